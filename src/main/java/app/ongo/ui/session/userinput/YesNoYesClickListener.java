/*
 * Forwards a tap on the "yes" answer of a yes/no step to the fragment by calling saveVariable with
 * true. It mirrors YesNoNoClickListener and differs only in the value passed.
 */
package app.ongo.ui.session.userinput;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import life.ongo.android.app.fragments.session.userInput.YesNoElementFragment;

public final class YesNoYesClickListener implements View.OnClickListener {
    public final YesNoElementFragment fragment;

    public YesNoYesClickListener(YesNoElementFragment yesNoElementFragment) {
        this.fragment = yesNoElementFragment;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        YesNoElementFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.saveVariable(true);
    }
}
