/*
 * Connects the onboarding forgot layout to its views, with the ScrollView root also serving as the
 * parent's scrollView field. The constructor maps the tree into seven slots, passes every view up
 * to OnboardingForgotBinding, stores itself on the root and schedules a pass. Nothing is bound, so
 * executeBindings only clears the bit 0x1 that the constructor and invalidateAll set.
 */
package app.ongo.client.databinding;

import androidx.databinding.ViewDataBinding;

import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R;

public class OnboardingForgotBindingImpl extends OnboardingForgotBinding {

    /**
     * Title 1, subtitle 2, label 3, email field 4, button 5 and powered-by image 6. Slot 0 is the
     * root, for 7 slots in all.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    /**
     * Starts at -1, with every bit set, until the constructor narrows it to 0x1.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.onboardingForgotTitle, 1);
        sViewsWithIds.put(R.id.onboardingForgotSubtitle, 2);
        sViewsWithIds.put(R.id.onboardingForgotEmailFieldLabel, 3);
        sViewsWithIds.put(R.id.onboardingForgotEmailField, 4);
        sViewsWithIds.put(R.id.onboardingForgotCTAButton, 5);
        sViewsWithIds.put(R.id.onboardingForgotPoweredByOngo, 6);
    }

    public OnboardingForgotBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private OnboardingForgotBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The parent order is button, field, label, image, scroll view, subtitle, title, so the
        // slots are read as 5, 4, 3, 6, 0, 2, 1.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[5]
                , (android.widget.EditText) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ScrollView) bindings[0]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        // The root ScrollView is reached through the parent's field, and its tag is cleared after
        // mapping.
        this.scrollView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // No variables exist, so a pass only resets the bits, leaving hasPendingBindings false
        // until invalidateAll runs.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
