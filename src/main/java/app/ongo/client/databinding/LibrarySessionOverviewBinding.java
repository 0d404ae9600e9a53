/*
 * Abstract binding for a library session overview screen. It keeps the views a subclass locates
 * (overview and hero images, title and subtitle texts, a download button with its icon and
 * progress, a list and a loading bar) and declares six bindable values. Each value has an abstract
 * setter. The implementing class stores the value in the matching public field, marks it dirty and
 * applies it to the views on the next rebind pass.
 */
package app.ongo.client.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LibrarySessionOverviewBinding extends ViewDataBinding {

    public final android.widget.ImageView overviewImage;
    public final TextView titleText;
    public final TextView subtitleText;
    public final Button downloadButton;
    public final ImageView downloadIcon;
    public final ProgressBar downloadProgress;
    public final FrameLayout heroContainer;
    public final RecyclerView recyclerView;
    public final ImageView heroImage;
    public final ProgressBar loadingBar;

    /**
     * Current values of the bindable variables, written only through the setters. When the
     * implementation applies them, a null Boolean counts as false.
     */
    public String title;
    public String description;
    public String heroImageUrl;
    public Boolean enabled;
    public Boolean downloading;
    public Boolean finished;

    /**
     * Each kept view is assigned to the field with its parameter's name, so a subclass's super
     * call must follow this exact positional order.
     */
    public LibrarySessionOverviewBinding(Object bindingComponent, View root, int bindingIndex,
                                         ImageView overviewImage,
                                         androidx.constraintlayout.widget.ConstraintLayout hContainer,
                                         TextView titleText,
                                         Button downloadButton,
                                         ImageView downloadIcon,
                                         ProgressBar downloadProgress,
                                         LinearLayout heroLayout,
                                         ImageView heroImage,
                                         RecyclerView recyclerView,
                                         FrameLayout heroContainer,
                                         TextView subtitleText,
                                         ProgressBar progressBar) {
        super(bindingComponent, root, bindingIndex);
        this.overviewImage = overviewImage;
        this.titleText = titleText;
        this.downloadButton = downloadButton;
        this.downloadIcon = downloadIcon;
        this.downloadProgress = downloadProgress;
        this.heroImage = heroImage;
        this.recyclerView = recyclerView;
        this.heroContainer = heroContainer;
        this.subtitleText = subtitleText;
        this.loadingBar = progressBar;
    }

    /**
     * Each setter is implemented to store its value, mark it dirty and request a rebind; none of
     * them changes the views at once.
     */
    public abstract void setEnabled(Boolean enabled);

    public abstract void setTitle(String title);

    public abstract void setDownloading(Boolean downloading);

    public abstract void setFinished(Boolean finished);

    public abstract void setDescription(String description);

    public abstract void setHeroImageUrl(String heroImageUrl);
}
