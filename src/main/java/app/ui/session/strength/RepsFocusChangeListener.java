/*
 * Watches focus on the main input field of the strength dialog binding. Every focus change is
 * passed to showInputState with false as the second argument. When the field loses focus, its text
 * is saved through updateFieldValue with code 3; gaining focus saves nothing.
 */
package app.ui.session.strength;

import android.view.View;
import android.widget.EditText;

import app.ongo.client.databinding.UnitSwitchDialogBinding;

import kotlin.jvm.internal.Intrinsics;

public final class RepsFocusChangeListener implements View.OnFocusChangeListener {
    public final UnitSwitchDialogBinding binding;
    public final SessionStrengthFragment fragment;

    public RepsFocusChangeListener(SessionStrengthFragment sessionStrengthFragment,
                                   UnitSwitchDialogBinding unitSwitchDialogBinding) {
        this.fragment = sessionStrengthFragment;
        this.binding = unitSwitchDialogBinding;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        SessionStrengthFragment fragment = this.fragment;
        UnitSwitchDialogBinding unitSwitchDialogBinding = this.binding;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(unitSwitchDialogBinding, "$it");
        fragment.showInputState(z, false);
        // Code 3 is also what StrengthValidateClickListener uses for this field, while
        // NextFieldClickListener saves it with code 0.
        if (!z) {
            EditText editText = unitSwitchDialogBinding.inputEditText;
            Intrinsics.checkNotNullExpressionValue(editText, "it.inputEditText");
            fragment.updateFieldValue(editText, 3);
        }
    }
}
