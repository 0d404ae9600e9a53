/*
 * Abstract data-binding base for the catalog toolbar layout, built on ViewDataBinding.
 * CatalogToolbarBindingImpl extends it and feeds this constructor from its mapped view array, so
 * the parameter order here decides which array slot each toolbar control is read from.
 */
package app.ongo.client.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.databinding.ViewDataBinding;

public abstract class BaseCatalogToolbarBinding extends ViewDataBinding {

    /**
     * CatalogToolbarBindingImpl supplies slots 3 to 7 for the five duration toggles in this order,
     * then slots 1, 10, 9, 2 and 8.
     */
    public BaseCatalogToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ToggleButton catalogToolbarTenMinsButton
        , ToggleButton catalogToolbarTwentyMinsButton
        , ToggleButton catalogToolbarThirtyMinsButton
        , ToggleButton catalogToolbarFortyFiveMinsButton
        , ToggleButton catalogToolbarSixtyMinsButton
        , ImageButton catalogToolbarDownloadButton
        , ToggleButton catalogToolbarProgramTypeButton
        , ToggleButton catalogToolbarSingleTypeButton
        , ToggleButton catalogToolbarTypeButton
        , LinearLayout catalogToolbarTypeContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
