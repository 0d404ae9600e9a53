/*
 * Forwards a tap on the "no" answer of a yes/no step to the fragment by calling saveVariable with
 * false. The tapped view is ignored, and the only state is the fragment.
 */
package app.ongo.ui.session.userinput;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import life.ongo.android.app.fragments.session.userInput.YesNoElementFragment;

public final class YesNoNoClickListener implements View.OnClickListener {
    public final YesNoElementFragment fragment;

    public YesNoNoClickListener(YesNoElementFragment yesNoElementFragment) {
        this.fragment = yesNoElementFragment;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        YesNoElementFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.saveVariable(false);
    }
}
