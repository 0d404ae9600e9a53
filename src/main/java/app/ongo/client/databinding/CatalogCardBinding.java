/*
 * Holds typed references to the five views of a catalog card layout, two images and three text
 * views, for subclasses that find those views and pass them in.
 */
package app.ongo.client.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CatalogCardBinding extends ViewDataBinding {
    // views
    public final ImageView catalogCardImage;
    public final TextView catalogCardPremiumBadge;
    public final ImageView catalogCardProgramIcon;
    public final TextView catalogCardSubtitleLabel;
    public final TextView catalogCardTitleLabel;

    /**
     * Each argument is stored as given; the superclass receives the binding component, root and
     * local field count before any view field is set.
     */
    public CatalogCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView catalogCardImage, TextView catalogCardPremiumBadge, ImageView catalogCardProgramIcon, TextView catalogCardSubtitleLabel
        , TextView catalogCardTitleLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.catalogCardImage = catalogCardImage;
        this.catalogCardPremiumBadge = catalogCardPremiumBadge;
        this.catalogCardProgramIcon = catalogCardProgramIcon;
        this.catalogCardSubtitleLabel = catalogCardSubtitleLabel;
        this.catalogCardTitleLabel = catalogCardTitleLabel;
    }

}
