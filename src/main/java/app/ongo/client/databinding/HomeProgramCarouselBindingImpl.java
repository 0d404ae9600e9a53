/*
 * Binds a home screen layout whose root is a ViewSwitcher, handing that switcher and eight views
 * inside it to ListSwitcherBinding. The layout defines no variables, so the only state is the
 * dirty bit. The constructor and invalidateAll set 0x1 and request a rebind, and executeBindings
 * clears the bit without changing any view.
 */
package app.ongo.client.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R;

import androidx.databinding.DataBindingComponent;

public class HomeProgramCarouselBindingImpl extends ListSwitcherBinding  {

    /**
     * Maps view ids to slots 1 to 8 of the binding array; slot 0 is the root switcher itself,
     * which is why the array has 9 entries.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.homeProgramCarouselTitle, 1);
        sViewsWithIds.put(R.id.homeProgramCarouselSubtitle, 2);
        sViewsWithIds.put(R.id.homeProgramCarouselProgressBar, 3);
        sViewsWithIds.put(R.id.homeProgramCarouselRecyclerView, 4);
        sViewsWithIds.put(R.id.homeGreetingContainer, 5);
        sViewsWithIds.put(R.id.homeGreetingBackgroundImage, 6);
        sViewsWithIds.put(R.id.homeGreetingTitle, 7);
        sViewsWithIds.put(R.id.homeGreetingSubtitle, 8);
    }

    public HomeProgramCarouselBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private HomeProgramCarouselBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root switcher goes first, then the other views in the superclass parameter order, so
        // slot 6, the greeting image, comes before slot 5, its container.
        super(bindingComponent, root, 0
            , (android.widget.ViewSwitcher) bindings[0]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The root is the switcher field itself, so its tag is cleared through that field rather
        // than through a separate root view field.
        this.switcher.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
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
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind here.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
