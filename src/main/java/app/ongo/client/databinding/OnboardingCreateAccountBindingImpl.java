/*
 * Binds the create-account layout. The public constructor has mapBindings collect the root and
 * eleven id-matched views into a twelve-slot array. The private constructor casts each slot into
 * BaseOnboardingCreateAccountBinding's parameters, keeps the root FrameLayout, registers this
 * binding on the root view and requests a first pass. After that, mDirtyFlags only records through
 * bit 0x1 whether a pass is pending.
 */
package app.ongo.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.ongo.client.android.R;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Binding for the create-account screen. The layout binds no expressions, so executeBindings() only clears flags
 * and onFieldChange() never reports a change.
 */
public class OnboardingCreateAccountBindingImpl extends BaseOnboardingCreateAccountBinding  {

    /**
     * Ids map to slots 1 to 11 in layout order. Slot 0 holds the root, so the array size passed to
     * mapBindings is one more than the number of ids.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.onboardingCreateAccountProgressBar, 1);
        sViewsWithIds.put(R.id.onboardingCreateAccountScrollView, 2);
        sViewsWithIds.put(R.id.onboardingCreateAccountFirstNameField, 3);
        sViewsWithIds.put(R.id.onboardingCreateAccountLastNameField, 4);
        sViewsWithIds.put(R.id.onboardingCreateAccountEmailField, 5);
        sViewsWithIds.put(R.id.onboardingCreateAccountPasswordField, 6);
        sViewsWithIds.put(R.id.onboardingCreateAccountCTAButton, 7);
        sViewsWithIds.put(R.id.onboardingCreateAccountDisclaimer, 8);
        sViewsWithIds.put(R.id.onboardingCreateAccountTos, 9);
        sViewsWithIds.put(R.id.onboardingCreateAccountPrivacy, 10);
        sViewsWithIds.put(R.id.onboardingCreateAccountPoweredByOngo, 11);
    }
    @NonNull
    public final FrameLayout rootLayout;

    public long mDirtyFlags = -1L;

    public OnboardingCreateAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private OnboardingCreateAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order: slot 7, the
        // call-to-action button, comes first, then 8, 5, 3, 4 and so on. A cast to the wrong
        // widget type throws ClassCastException during construction.
        super(bindingComponent, root, 0
            , (Button) bindings[7]
            , (TextView) bindings[8]
            , (EditText) bindings[5]
            , (EditText) bindings[3]
            , (EditText) bindings[4]
            , (TextInputEditText) bindings[6]
            , (ImageView) bindings[11]
            , (TextView) bindings[10]
            , (ProgressBar) bindings[1]
            , (ScrollView) bindings[2]
            , (TextView) bindings[9]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root under R.id.dataBinding so the binding can be retrieved
        // from the inflated view.
        root.setTag(R.id.dataBinding, this);
        // Replaces the -1 field value with the single initial bit, which hasPendingBindings() still reports as
        // pending.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        // Assigns the initial bit rather than ORing it, since 0x1 is the only bit this class uses.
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
        // The read is done under the lock because a non-volatile long may otherwise be read
        // non-atomically. Any nonzero value, including the initial -1, counts as pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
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
        // After this, hasPendingBindings() returns false until invalidateAll() sets the bit again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
