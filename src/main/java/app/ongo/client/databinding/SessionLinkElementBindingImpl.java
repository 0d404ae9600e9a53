/*
 * Binds the title and subtitle strings of a link element to its two text views. Each setter
 * records the value, sets its dirty bit under the object lock, notifies listeners and requests a
 * rebind. executeBindings clears the bits and writes only the views whose bits, or the full-rebind
 * bit, are set.
 */
package app.ongo.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;

import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R;

public class SessionLinkElementBindingImpl extends SessionLinkElementBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The preview and button have fixed slots 3 and 4; slots 0 to 2 are the root layout and
        // the two text views.
        sViewsWithIds.put(R.id.sessionLinkElementPreview, 3);
        sViewsWithIds.put(R.id.sessionLinkElementButton, 4);
    }

    // Dirty bits: 0x1 title, 0x2 subtitle, 0x4 full rebind.
    public long mDirtyFlags = -1;

    public final ConstraintLayout mboundView0;

    public SessionLinkElementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots cover indices 0 to 4, which the casts below use.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private SessionLinkElementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The bound views have their tags cleared after mapping, and then the root is tagged with
        // this binding under R.id.dataBinding.
        this.sessionLinkElementSubtitle.setTag(null);
        this.sessionLinkElementTitle.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Here subtitle is matched by 73 and title by 9, each the id its setter passes to
        // notifyPropertyChanged; other ids return false.
        if (73 == variableId) {
            setSubtitle((String) variable);
        }
        else if (9 == variableId) {
            setTitle((String) variable);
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
    public void setSubtitle(String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    @Override
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked block keeps a concurrent setter's bit for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String subtitle = mSubtitle;
        String title = mTitle;
        // 0x5 passes on a title change or a full rebind, and 0x6 below passes on a subtitle change
        // or a full rebind. Example: setSubtitle alone leaves 0x2, so only the second write runs.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.sessionLinkElementSubtitle, title);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.sessionLinkElementTitle, subtitle);
        }
    }
}
