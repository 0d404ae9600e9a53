/*
 * Finds the views of a plan element preview layout by id and hands them to its superclass
 * constructor; no values are bound. The constructor and invalidateAll mark the binding dirty and
 * request a rebind. executeBindings only clears the mark, so the binding reports pending work
 * until the scheduled bind pass has run.
 */
package app.ongo.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import app.ongo.client.android.R;

/**
 * No bound variables. This class only wires views to CardImageBinding and
 * tracks a single dirty bit, 0x1.
 */
public class SessionPreviewPlanElementBinding extends CardImageBinding  {

    /**
     * Ids map to slots 1 to 5 and slot 0 is the root, so mapBindings is asked for 6 slots. Adding
     * a view means updating both this map and that count.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    static {
        viewIndexes.put(R.id.sessionPreviewPlanElementPreviewContainer, 1);
        viewIndexes.put(R.id.sessionPreviewPlanElementPreviewBackground, 2);
        viewIndexes.put(R.id.sessionPreviewPlanElementPreview, 3);
        viewIndexes.put(R.id.sessionPreviewPlanElementTitle, 4);
        viewIndexes.put(R.id.sessionPreviewPlanElementDescription, 5);
    }

    public final android.widget.LinearLayout rootLayout;

    public long dirtyFlags = -1;
    public SessionPreviewPlanElementBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIndexes));
    }
    private SessionPreviewPlanElementBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in the superclass's parameter order, not slot order: description (5),
        // preview (3), background (2), container (1), title (4).
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Returns true for any id; with no variables there is nothing to store.
            return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
