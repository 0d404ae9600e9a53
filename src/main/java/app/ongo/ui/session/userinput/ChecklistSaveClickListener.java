/*
 * Saves a checklist step and moves the session on. Each tap hands the fragment's item variables to
 * an UpdateAllInstancesAction, which runs on a scope built from the IO dispatcher. The listener
 * then asks the fragment's session listener for the next step.
 */
package app.ongo.ui.session.userinput;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlinx.coroutines.Dispatchers;

import kotlin.collections.EmptyList;
import kotlinx.coroutines.CoroutineScopeKt;

import app.session.ui.SessionView;

import life.ongo.android.app.fragments.session.userInput.UpdateAllInstancesAction;

public final class ChecklistSaveClickListener implements View.OnClickListener {
    public final ChecklistElementFragment fragment;

    public ChecklistSaveClickListener(ChecklistElementFragment checklistElementFragment) {
        this.fragment = checklistElementFragment;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        ChecklistElementFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        List<String> list = fragment.itemVariables;
        if (list == null) {
            // A null itemVariables list is replaced by the shared empty list, so the action always
            // receives a non-null list.
            list = EmptyList.INSTANCE;
        }
        new UpdateAllInstancesAction(list, fragment).run(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()));
        SessionView sessionView = fragment.getSessionCompleteListener();
        if (sessionView != null) {
            // Without a session listener the action still runs, but the session does not advance.
            sessionView.next();
        }
    }
}
