package app.ongo.client.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.community.listeners.CommunityReportBottomDialog;

/**
 * Holds a community post's views and one bindable item, typed as CommunityReportBottomDialog.
 */
public abstract class CommunityPostBinding extends ViewDataBinding {
    public final AppCompatTextView priceText;
    /**
     * item is not final and holds whatever setItem last stored, so it may be null.
     */
    public CommunityReportBottomDialog item;
    public final AppCompatImageView sharePostImage;
    public final AppCompatTextView postCategory;
    public final AppCompatTextView postSubcategory;
    public final AppCompatTextView postDescription;
    public final AppCompatTextView postTitle;


    /**
     * Callers pass views by position, so this parameter order is fixed.
     */
    public CommunityPostBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView sharePostImage, AppCompatTextView postTitle, AppCompatTextView postDescription, AppCompatTextView postLocation, AppCompatTextView postCategory, AppCompatTextView postSubcategory, AppCompatTextView priceText, AppCompatTextView postTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sharePostImage = sharePostImage;
        this.postTitle = postTitle;
        this.postDescription = postDescription;
        this.postCategory = postCategory;
        this.postSubcategory = postSubcategory;
        this.priceText = priceText;
    }
    public abstract void setItem(CommunityReportBottomDialog item);
}
