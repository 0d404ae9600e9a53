/*
 * On click, saves the value of whichever of the three binding fields has focus, then resets the
 * fields. The checks run in order: main input, then secondary, then notes. Only the first focused
 * field is saved, with code 0, 1 or 2 in that order. When no field has focus nothing is saved, but
 * resetFields still runs.
 */
package app.ui.session.strength;

import android.view.View;
import android.widget.EditText;

import app.ongo.client.databinding.UnitSwitchDialogBinding;

import kotlin.jvm.internal.Intrinsics;

public final class NextFieldClickListener implements View.OnClickListener {
    public final SessionStrengthFragment fragment;

    public NextFieldClickListener(SessionStrengthFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        SessionStrengthFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        UnitSwitchDialogBinding unitSwitchDialogBinding = fragment.getBinding();
        if (unitSwitchDialogBinding.inputEditText.isFocused()) {
            EditText editText = unitSwitchDialogBinding.inputEditText;
            Intrinsics.checkNotNullExpressionValue(editText, "it.inputEditText");
            fragment.updateFieldValue(editText, 0);
        } else if (unitSwitchDialogBinding.secondaryEditText.isFocused()) {
            EditText editText2 = unitSwitchDialogBinding.secondaryEditText;
            Intrinsics.checkNotNullExpressionValue(editText2, "it.secondaryEditText");
            fragment.updateFieldValue(editText2, 1);
        } else if (unitSwitchDialogBinding.notesEditText.isFocused()) {
            EditText editText3 = unitSwitchDialogBinding.notesEditText;
            Intrinsics.checkNotNullExpressionValue(editText3, "it.notesEditText");
            fragment.updateFieldValue(editText3, 2);
        }
        // Runs on every click, including when no field had focus.
        fragment.resetFields();
    }
}
