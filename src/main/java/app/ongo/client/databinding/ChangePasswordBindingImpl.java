/*
 * Binds a password-change layout of a progress indicator, two password fields, a button and an
 * image, and sets no values on them. The constructor looks the views up once through mapBindings,
 * hands them to the superclass and sets one dirty bit so that a first rebind is scheduled.
 * executeBindings only clears that bit, and hasPendingBindings reports whether it is still set.
 */
package app.ongo.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R;

import com.google.android.material.textfield.TextInputEditText;

public class ChangePasswordBindingImpl extends AuthFormBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 holds the root,
     * so the array needs six entries.
     */
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R.id.changePasswordProgressIndicator, 1);
        viewsWithIds.put(app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R.id.changePasswordCurrentPasswordEditText, 2);
        viewsWithIds.put(app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R.id.changePasswordNewPasswordEditText, 3);
        viewsWithIds.put(app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R.id.changePasswordCTAButton, 4);
        viewsWithIds.put(app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R.id.onboardingChangePasswordPoweredByOngo, 5);
    }

    public final FrameLayout rootLayout;

    /**
     * Bit 1 marks a full rebind as due and 0 means none is pending. The constructor replaces the
     * starting -1 with 1.
     */
    public long dirtyFlags = -1;

    // Collects the layout's views by index; index 0 is the root view
    public ChangePasswordBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewsWithIds));
    }

    private ChangePasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {

        // Each slot is cast to the widget type the superclass constructor takes, so a layout with
        // a different view type in a slot fails here with ClassCastException. A local field count
        // of 0 means no observable values are watched.
        super(bindingComponent, root, 0,
                (Button) views[4], (TextInputEditText) views[2], (TextInputEditText) views[3], (ProgressBar) views[1],
                (ImageView) views[5]);

        View frameLayout = (View) views[0];
        rootLayout = (FrameLayout) frameLayout;
        rootLayout.setTag(null);
        // Stores this binding on the root view so the library can find it from the view later.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();

    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1L;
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
}
