/*
 * Maps the onboarding login layout's fourteen views into slots and hands thirteen of them to the
 * base class, keeping only the root FrameLayout here. No variables are bound. The dirty word holds
 * one bit that the constructor and invalidateAll set and executeBindings clears, so
 * hasPendingBindings is true only between those calls. setVariable stores nothing, and
 * onFieldChange returns false.
 */
package app.ongo.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import app.ongo.client.android.R;

import androidx.databinding.DataBindingComponent;

public class OnboardingLoginBinding extends OnboardingLoginBindingBase {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    static {
        // Slots 1 to 13 come from this table; slot 0 is the root FrameLayout, which the
        // constructor reads separately.
        viewIds.put(R.id.onboardingLoginProgressBar, 1);
        viewIds.put(R.id.onboardingCreateAccountScrollView, 2);
        viewIds.put(R.id.onboardingLoginEmailField, 3);
        viewIds.put(R.id.onboardingLoginPasswordField, 4);
        viewIds.put(R.id.onboardingLoginForgotPasswordButton, 5);
        viewIds.put(R.id.onboardingLoginCTAButton, 6);
        viewIds.put(R.id.onboardingLoginFacebookButton, 7);
        viewIds.put(R.id.onboardingLoginRegisterContainer, 8);
        viewIds.put(R.id.onboardingLoginRegisterButton, 9);
        viewIds.put(R.id.onboardingLoginDisclaimer, 10);
        viewIds.put(R.id.onboardingLoginTos, 11);
        viewIds.put(R.id.onboardingLoginPrivacy, 12);
        viewIds.put(R.id.onboardingLoginPoweredByOngo, 13);
    }
    // views
    public final FrameLayout rootLayout;

    public OnboardingLoginBinding(final DataBindingComponent bindingComponent, final View root) {
        // The 14 is the array length, covering slots 0 to 13.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, viewIds));
    }

    // Receives the views already mapped from the layout
    private OnboardingLoginBinding(final DataBindingComponent bindingComponent, final View root,
        final Object[] bindings) {
        // The order follows the base constructor's parameters, not slot numbers: slot 2 first,
        // then 6, 10, 3 and so on. Reordering one side without the other gives a
        // ClassCastException where types differ, and silently swapped fields where they match.
        super(bindingComponent, root, 0
            , (android.widget.ScrollView) bindings[2]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.EditText) bindings[3]
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[11]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Only the root's mapping tag is cleared here; every other view is located through the
        // viewIds table.
        this.rootLayout.setTag(null);
        // Lets the binding be recovered from the root view under R.id.dataBinding.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // Nothing is bound here, so this single bit only keeps hasPendingBindings() true until the first
                // pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * There is nothing to write, so a pass only clears the pending bit.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Accepts any id without storing a value.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * The local field count is 0, so no field change can schedule a rebind.
     */
    @Override
    public boolean onFieldChange(final int localFieldId, final Object variable, final int fieldId) {
        return false;
    }

}
