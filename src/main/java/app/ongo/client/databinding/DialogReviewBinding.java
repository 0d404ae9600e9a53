/*
 * Binds the review dialog's texts and rating bar through data binding. Callers set values through
 * the five setters or through setVariable(). Each setter stores its value in the
 * FeedbackDialogBaseBinding field, ORs its own bit into mDirtyFlags, notifies observers and
 * requests a rebind. executeBindings() then takes and clears the collected bits and writes only
 * the views whose mask matches, so several setter calls made before a pass merge into one update.
 */
package app.ongo.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;

import app.ongo.client.android.R;

/**
 * Binding for the review dialog. Each setter owns one bit from 0x1 to 0x10. 0x20 is the initial
 * bit; every mask in executeBindings() includes it, so the first pass writes all views.
 */
public class DialogReviewBinding extends FeedbackDialogBaseBinding  {

    /**
     * Only the image is looked up by id, at slot 6. Slots 1 to 5 are not listed, so mapBindings
     * fills them from the views' binding tags, and slot 0 holds the root LinearLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.dialogReviewImage, 6);
    }
    @NonNull
    public final TextView bodyText;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final LinearLayout rootLayout;

    public long mDirtyFlags = -1L;

    public DialogReviewBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private DialogReviewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[6]
            , (Button) bindings[4]
            , (RatingBar) bindings[3]
            , (Button) bindings[5]
            );
        this.bodyText = (TextView) bindings[1];
        this.bodyText.setTag(null);
        this.cancelButton.setTag(null);
        this.confirmButton.setTag(null);
        this.footerText = (TextView) bindings[2];
        this.footerText.setTag(null);
        this.ratingBar.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Dispatches by variable id to the matching setter. Any other id returns false and leaves
        // state untouched, and a value of the wrong type for its id fails at the cast with
        // ClassCastException.
        boolean variableSet = true;
        if (51 == variableId) {
            setDialogTitle((java.lang.String) variable);
        }
        else if (29 == variableId) {
            setOpenSettings((java.lang.Boolean) variable);
        }
        else if (73 == variableId) {
            setButtonText((java.lang.String) variable);
        }
        else if (32 == variableId) {
            setMessage((java.lang.String) variable);
        }
        else if (68 == variableId) {
            setSecondaryButtonText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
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

    /**
     * Bit 0x1 is tested only by the 0x21 mask, so a new title rewrites the confirmButton text and
     * nothing else.
     */
    @Override
    public void setDialogTitle(@Nullable java.lang.String DialogTitle) {
        this.mDialogTitle = DialogTitle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The bit is already set when observers are told, so hasPendingBindings() reports pending work to anything
        // reacting to the notification.
        notifyPropertyChanged(51);
        requestRebind();
    }
    /**
     * Bit 0x2 feeds only the 0x22 masks. A new value recomputes the rating bar's indicator mode
     * and leaves every text view alone.
     */
    @Override
    public void setOpenSettings(@Nullable java.lang.Boolean OpenSettings) {
        this.mOpenSettings = OpenSettings;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        requestRebind();
    }
    /**
     * Bit 0x4 matches only the 0x24 mask, which writes bodyText.
     */
    @Override
    public void setButtonText(@Nullable java.lang.String ButtonText) {
        this.mButtonText = ButtonText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(73);
        requestRebind();
    }
    /**
     * Bit 0x8 matches only the 0x28 mask, which writes cancelButton.
     */
    @Override
    public void setMessage(@Nullable java.lang.String Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(32);
        requestRebind();
    }
    /**
     * The parameter is named Subtitle but is stored in mSecondaryButtonText. Its bit 0x10 matches
     * only the 0x30 mask, which writes footerText.
     */
    @Override
    public void setSecondaryButtonText(@Nullable java.lang.String Subtitle) {
        this.mSecondaryButtonText = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(68);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step. A setter that runs after this sets its
        // bit again and requests another pass, so its change is not lost even though the fields
        // below are read outside the lock.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dialogTitle = mDialogTitle;
        java.lang.Boolean openSettings = mOpenSettings;
        boolean ratingBarIsIndicator = false;
        java.lang.String buttonText = mButtonText;
        java.lang.String message = mMessage;
        java.lang.String subtitle = mSecondaryButtonText;

        // Example: after setOpenSettings(null) the flags are 0x2. Since 0x2 & 0x22 is nonzero, the
        // block runs, safeUnbox turns null into false, and ratingBarIsIndicator becomes true.
        if ((dirtyFlags & 0x22L) != 0) {
            // the rating is read-only unless settings are opened
            ratingBarIsIndicator = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(openSettings));
        }

        // Example: after setMessage and setButtonText the flags are 0xC. Only the 0x28 and 0x24
        // tests match, so two views are written and the rest keep their text.
        if ((dirtyFlags & 0x28L) != 0) {
            TextViewBindingAdapter.setText(this.cancelButton, message);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.ratingBar.setIsIndicator(ratingBarIsIndicator);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            TextViewBindingAdapter.setText(this.confirmButton, dialogTitle);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            TextViewBindingAdapter.setText(this.bodyText, buttonText);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            TextViewBindingAdapter.setText(this.footerText, subtitle);
        }
    }
}
