/*
 * Base binding for two EditText views plus a Boolean flag variable. Subclasses implement setFlag,
 * while getFlag returns whatever is in mFlag, which starts as null until something assigns it.
 */
package app.ongo.client.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

public abstract class EditTextPairBinding extends ViewDataBinding {
    public final EditText firstEditText;
    public final EditText secondEditText;

    public Boolean mFlag;

    public EditTextPairBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText firstEditText
        , EditText secondEditText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstEditText = firstEditText;
        this.secondEditText = secondEditText;
    }
    public Boolean getFlag() {
        return mFlag;
    }


    public abstract void setFlag(Boolean Flag);
}
