/*
 * Binds a single Boolean, selected, to the texts of a message label and a second button in a
 * permission dialog. setSelected stores the value, sets bit 0x1, notifies observers and requests a
 * rebind; the constructor and invalidateAll set bit 0x2. When either bit is present,
 * executeBindings picks both string resources from the same value and writes them together.
 * Because of that, the label and the button always show a matching pair.
 */
package app.ongo.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;

import app.ongo.client.android.R;

public class DialogPermissionLocationBinding extends DualButtonBinding  {

    /**
     * Only the cancel button and the image are found by id. Slots 1 and 2 come from binding tags,
     * and slot 0 is the root, for 5 slots.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    static {
        viewIndexes.put(R.id.dialogPermissionLocationImage, 3);
        viewIndexes.put(R.id.dialogPermissionLocationButtonCancel, 4);
    }

    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;

    public long dirtyFlags = -1;
    public DialogPermissionLocationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIndexes));
    }
    private DialogPermissionLocationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass constructor's parameter list, which is not slot
        // order: slots 4, 2, 3, then 1.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Clears the binding tags that mapBindings read from these two views.
        this.secondButton.setTag(null);
        this.label.setTag(null);
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 30 matches the one setSelected notifies. A value that is not a Boolean fails the cast
        // with ClassCastException.
        if (30 == variableId) {
            setSelected((Boolean) variable);
        }
        else {
            variableSet = false;
        }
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
    public void setSelected(Boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Boolean selected = this.selected;
        java.lang.String javaLangStringDialogPermissionLocationTextMessage = null;
        java.lang.String javaLangStringDialogPermissionLocationButtonSettingJavaLangStringDialogPermissionLocationButtonAllow = null;
        boolean javaLangBooleanTrue = false;

        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox turns a null selected into false. An unset value therefore shows the
            // second message and the allow button text.
            javaLangBooleanTrue = ViewDataBinding.safeUnbox(selected);
            // Bits 0x4 to 0x20 go only into the local copy. The test below still masks with 0x3,
            // so they do not change which views are written.
            if((dirtyFlags & 0x3L) != 0) {
                if(javaLangBooleanTrue) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }

            // Example: selected = true gives message_1 and button_setting, while false or null
            // gives message_2 and button_allow. Each string is looked up through its own view's
            // Resources.
            javaLangStringDialogPermissionLocationTextMessage = this.label.getResources().getString(javaLangBooleanTrue ? R.string.dialog_permission_location_message_1 : R.string.dialog_permission_location_message_2);
            javaLangStringDialogPermissionLocationButtonSettingJavaLangStringDialogPermissionLocationButtonAllow = this.secondButton.getResources().getString(javaLangBooleanTrue ? R.string.dialog_permission_location_button_setting : R.string.dialog_permission_location_button_allow);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // bind the texts to the views
            TextViewBindingAdapter.setText(this.secondButton, javaLangStringDialogPermissionLocationButtonSettingJavaLangStringDialogPermissionLocationButtonAllow);
            TextViewBindingAdapter.setText(this.label, javaLangStringDialogPermissionLocationTextMessage);
        }
    }
}
