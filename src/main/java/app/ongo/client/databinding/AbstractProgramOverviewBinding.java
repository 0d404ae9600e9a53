/*
 * Base binding for a program overview screen. It keeps the hero image, title, heading, list, play
 * icon, text and progress views, and declares setters for seven values. A subclass stores each
 * value in the public field of the same name and applies it to these views when it rebinds, so
 * each setter must write its field before scheduling the rebind.
 */
package app.ongo.client.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractProgramOverviewBinding extends ViewDataBinding {

    public AbstractProgramOverviewBinding(Object bindingComponent, View root, int localFieldCount, ImageView heroImage, ConstraintLayout constraintLayout, TextView titleView, LinearLayout heroContainer, TextView headingView, RecyclerView recyclerView, ImageView playIcon, TextView subtitleView, TextView detailView, ProgressBar progressBar) {

        super(bindingComponent, root, localFieldCount);

        this.mHeroImage = heroImage;

        this.mTitleView = titleView;

        this.mHeadingView = headingView;

        this.mRecyclerView = recyclerView;

        mPlayIcon = playIcon;

        mSubtitleView = subtitleView;

        mDetailView = detailView;

        mProgressBar = progressBar;

    }

    public final ImageView mHeroImage;

    public final TextView mTitleView;

    public final TextView mHeadingView;

    public final RecyclerView mRecyclerView;

    public final ImageView mPlayIcon;

    public final TextView mSubtitleView;

    public final TextView mDetailView;

    public final ProgressBar mProgressBar;

    /**
     * Each setter has a matching field below; LibraryProgramOverviewBinding marks one dirty bit
     * per setter, so a rebind touches only the views that depend on that value.
     */
    public abstract void setIsVisible(Boolean isVisible);
    public abstract void setShowProgress(Boolean showProgress);
    public abstract void setHeading(String heading);
    public abstract void setIsHidden(Boolean isHidden);
    public abstract void setDescription(String description);
    public abstract void setSessionTitle(String sessionTitle);
    public abstract void setSubtitle(String subtitle);

    /**
     * The boxed flags may be null; the subclass unboxes them with safeUnbox, so null acts as
     * false.
     */
    public Boolean mIsVisible;

    public Boolean mShowProgress;

    public String mHeading;

    public Boolean mIsHidden;

    public String mDescription;

    public String mSessionTitle;

    public String mSubtitle;
}
