/*
 * Watches focus on the notes field of the strength dialog binding. Each focus change calls
 * showInputState with true as the second argument, while the reps and RPE listeners pass false.
 * When the field loses focus, the notes text is saved with code 5.
 */
package app.ui.session.strength;

import android.view.View;
import android.widget.EditText;

import app.ongo.client.databinding.UnitSwitchDialogBinding;

import kotlin.jvm.internal.Intrinsics;

public final class WeightFocusChangeListener implements View.OnFocusChangeListener {
    public final UnitSwitchDialogBinding binding;
    public final SessionStrengthFragment fragment;

    public WeightFocusChangeListener(SessionStrengthFragment sessionStrengthFragment,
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
        fragment.showInputState(z, true);
        // Code 5 is also what StrengthValidateClickListener uses for the notes field, while
        // NextFieldClickListener saves it with code 2.
        if (!z) {
            EditText editText = unitSwitchDialogBinding.notesEditText;
            Intrinsics.checkNotNullExpressionValue(editText, "it.notesEditText");
            fragment.updateFieldValue(editText, 5);
        }
    }
}
