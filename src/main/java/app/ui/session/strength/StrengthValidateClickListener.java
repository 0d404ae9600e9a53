/*
 * On click, saves all three fields of the strength dialog binding whether or not they have focus:
 * main input as code 3, secondary as 4 and notes as 5, the same codes the focus listeners use.
 * Then it resets the fields.
 */
package app.ui.session.strength;

import android.view.View;
import android.widget.EditText;

import app.ongo.client.databinding.UnitSwitchDialogBinding;

import kotlin.jvm.internal.Intrinsics;

public final class StrengthValidateClickListener implements View.OnClickListener {
    public final SessionStrengthFragment fragment;

    public StrengthValidateClickListener(SessionStrengthFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        SessionStrengthFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        UnitSwitchDialogBinding unitSwitchDialogBinding = fragment.getBinding();
        EditText editText = unitSwitchDialogBinding.inputEditText;
        Intrinsics.checkNotNullExpressionValue(editText, "it.inputEditText");
        // Fields are saved in the order main, secondary, notes, and resetFields runs only after
        // all three have been read.
        fragment.updateFieldValue(editText, 3);
        EditText editText2 = unitSwitchDialogBinding.secondaryEditText;
        Intrinsics.checkNotNullExpressionValue(editText2, "it.secondaryEditText");
        fragment.updateFieldValue(editText2, 4);
        EditText editText3 = unitSwitchDialogBinding.notesEditText;
        Intrinsics.checkNotNullExpressionValue(editText3, "it.notesEditText");
        fragment.updateFieldValue(editText3, 5);
        fragment.resetFields();
    }
}
