/*
 * Binds one session card in a home carousel. It maps the root, title, image and play icon but has
 * no bindable variables. executeBindings only clears the dirty flags and never touches a view, so
 * the card's content is set through the inherited view fields.
 */
package app.ongo.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R;

public class HomeProgramCarouselSessionBinding extends TwoImageTextBinding {

    /**
     * Title, image and play icon take slots 1 to 3; slot 0 is the root, found by its binding tag.
     */
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout mRoot;
    /**
     * Only bit 1 is used, meaning a refresh is pending; hasPendingBindings reports it until the
     * next pass clears it.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.homeProgramCarouselSessionTitle, 1);
        sViewsWithIds.put(R.id.homeProgramCarouselSessionImage, 2);
        sViewsWithIds.put(R.id.homeProgramCarouselSessionPlayIcon, 3);
    }

    public HomeProgramCarouselSessionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private HomeProgramCarouselSessionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the image, play icon and title slots in that order.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (ImageView) bindings[3], (TextView) bindings[1]);
        this.mDirtyFlags = -1L;
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to write, so a pass only resets the flags.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                this.mDirtyFlags = 1L;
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
            if (this.mDirtyFlags != 0L) {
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
