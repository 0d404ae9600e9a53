/*
 * Wires the 22 views of a strength exercise row into the superclass constructor; no values are
 * data-bound. The views include a player, edit texts for reps, rpe and weight, and a kilogram and
 * pound selector. mapBindings fills a 22-slot array from the id map, the constructor casts each
 * slot in the superclass's parameter order, and this class keeps the root. Dirty state is one bit,
 * 0x1, set on construction and by invalidateAll and cleared by executeBindings, which writes to no
 * view.
 */
package app.ongo.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ongo.client.android.R;

public class SessionStrengthElementBinding extends UnitSwitchDialogBinding  {

    /**
     * Slots 1 to 21 come from view ids and slot 0 is the root, which has no entry here. That gives
     * the size 22 passed to mapBindings.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    /**
     * The constructor replaces this initial -1 with 0x1.
     */
    public long dirtyFlags = -1;

    public final ConstraintLayout rootLayout;

    static {
        viewIndexes.put(R.id.sessionStrengthElementPlayer, 1);
        viewIndexes.put(R.id.sessionStrengthElementImage, 2);
        viewIndexes.put(R.id.sessionStrengthProgressBar, 3);
        viewIndexes.put(R.id.sessionStrengthElementOverlay, 4);
        viewIndexes.put(R.id.sessionStrengthElementInfoContainer, 5);
        viewIndexes.put(R.id.sessionStrengthElementActivityTitle, 6);
        viewIndexes.put(R.id.sessionStrengthElementRepsContainer, 7);
        viewIndexes.put(R.id.sessionStrengthRepsEditText, 8);
        viewIndexes.put(R.id.sessionStrengthElementRpeContainer, 9);
        viewIndexes.put(R.id.sessionStrengthRpeEditText, 10);
        viewIndexes.put(R.id.sessionStrengthElementWeightContainer, 11);
        viewIndexes.put(R.id.sessionStrengthWeightEditText, 12);
        viewIndexes.put(R.id.sessionStrengthElementWeightUnit, 13);
        viewIndexes.put(R.id.sessionStrengthElementButtonSwitcher, 14);
        viewIndexes.put(R.id.sessionStrengthSelectorCancel, 15);
        viewIndexes.put(R.id.sessionStrengthSelectorWeightContainer, 16);
        viewIndexes.put(R.id.sessionStrengthSelectorKg, 17);
        viewIndexes.put(R.id.sessionStrengthSelectorWeightSwitch, 18);
        viewIndexes.put(R.id.sessionStrengthSelectorLbs, 19);
        viewIndexes.put(R.id.sessionStrengthSelectorDone, 20);
        viewIndexes.put(R.id.sessionStrengthElementLogButton, 21);
    }

    public SessionStrengthElementBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, null, viewIndexes));
    }

    private SessionStrengthElementBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, which is not slot order. The three
        // EditTexts (slots 8, 10, 12) and the six LinearLayouts share types, so a misordered
        // argument still compiles.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.ViewSwitcher) bindings[14]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[21]
            , (android.view.View) bindings[4]
            , (com.google.android.exoplayer2.ui.SimpleExoPlayerView) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[10]
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.appcompat.widget.SwitchCompat) bindings[18]
            , (android.widget.EditText) bindings[12]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tags the root with this binding under the dataBinding id, so code holding only the view
        // can reach the binding.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // 0x1 keeps hasPendingBindings true until the pass that requestRebind schedules runs
            // executeBindings.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Returns true for every id while keeping nothing.
            return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing under the same lock that guards every other write of dirtyFlags keeps
        // hasPendingBindings consistent across threads.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
