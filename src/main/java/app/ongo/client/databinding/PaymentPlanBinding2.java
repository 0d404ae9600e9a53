/*
 * Binds a payment plan layout made of six text views and a plan container. The constructor maps
 * eight slots, hands slot 7 to LayoutBaseBinding, keeps slots 0 to 6 as fields, registers the
 * binding on the root and requests a pass. After construction, 0x40 is the only nonzero value this
 * class stores in mDirtyFlags, set by the constructor and by invalidateAll(). Each pass with
 * pending work therefore runs all six text writes and the visibility update together.
 */
package app.ongo.client.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;

import app.ongo.client.android.R;

/**
 * Binding for a payment plan layout. Bits 0x1 to 0x20 each guard one text view. 0x40 is the
 * initial bit and is part of every mask in executeBindings(), so the first pass refreshes all six.
 */
public class PaymentPlanBinding2 extends LayoutBaseBinding  {

    /**
     * Only the container is looked up by id. The six text views in slots 1 to 6 are found by
     * mapBindings from their binding tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.paymentPlanContainer, 7);
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView planNameText;
    @NonNull
    public final TextView planPriceText;
    @NonNull
    public final TextView planPeriodText;
    @NonNull
    public final TextView planDescriptionText;
    @NonNull
    public final TextView planBadgeText;
    @NonNull
    public final TextView planDetailsText;

    public long mDirtyFlags = -1L;

    public PaymentPlanBinding2(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private PaymentPlanBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[7]
            );
        this.planNameText = (TextView) bindings[1];
        this.planNameText.setTag(null);
        this.planPriceText = (TextView) bindings[2];
        this.planPriceText.setTag(null);
        this.planPeriodText = (TextView) bindings[3];
        this.planPeriodText.setTag(null);
        this.planDescriptionText = (TextView) bindings[4];
        this.planDescriptionText.setTag(null);
        this.planBadgeText = (TextView) bindings[5];
        this.planBadgeText.setTag(null);
        this.planDetailsText = (TextView) bindings[6];
        this.planDetailsText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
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
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a concurrent invalidateAll() either lands
        // before the copy or schedules its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int planDetailsVisibility = 0;

        // Example: after invalidateAll() the flags are 0x40, and 0x40 & 0x60 is nonzero, so this
        // block runs.
        if ((dirtyFlags & 0x60L) != 0) {
            // TextUtils.isEmpty treats null as empty, so this is true on every run and the
            // visibility below becomes View.GONE.
            boolean planDetailsEmpty = TextUtils.isEmpty(null);
            if ((dirtyFlags & 0x60L) != 0) {
                if (planDetailsEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // details are hidden when empty
            if (planDetailsEmpty) {
                planDetailsVisibility = View.GONE;
            }
        }

        // Each test pairs one bit with 0x40, so with the flags at 0x40 all five text writes run,
        // each setting its text to null.
        if ((dirtyFlags & 0x41L) != 0) {
            TextViewBindingAdapter.setText(this.planNameText, null);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            TextViewBindingAdapter.setText(this.planPriceText, null);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            TextViewBindingAdapter.setText(this.planPeriodText, null);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            TextViewBindingAdapter.setText(this.planDescriptionText, null);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            TextViewBindingAdapter.setText(this.planBadgeText, null);
        }
        // The details view gets both its text and its visibility here; with the values computed
        // above, it is emptied and hidden.
        if ((dirtyFlags & 0x60L) != 0) {
            TextViewBindingAdapter.setText(this.planDetailsText, null);
            this.planDetailsText.setVisibility(planDetailsVisibility);
        }
    }
}
