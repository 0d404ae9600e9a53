package app.ongo.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ongo.client.android.R;

/**
 * Binding for the tag selector layout. It binds no expressions, so its flags only record the
 * initial pass.
 */
public class CatalogTagSelectorBinding extends CatalogCollectionBaseBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.catalogTagSelectorRecyclerView, 1);
    }
    @NonNull
    public final FrameLayout rootLayout;

    public long mDirtyFlags = -1L;

    /**
     * The 2 sizes the views array: slot 0 holds the root layout and slot 1 the recycler view
     * registered in sViewsWithIds.
     */
    public CatalogTagSelectorBinding(d.l.e_2 bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.g(bindingComponent, root, 2, sViewsWithIds));
    }
    private CatalogTagSelectorBinding(d.l.e_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Replaces the -1 field value with the single initial bit, which d() still reports as
        // pending.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        l();
    }

    @Override
    public void a() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean d() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean h(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
