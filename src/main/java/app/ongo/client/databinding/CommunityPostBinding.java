/*
 * Abstract binding for a community post card. It exposes six views under generic names and holds
 * one item of type CommunityReportBottomDialog. The constructor maps post-specific views onto
 * those names. The item is read through getItem and is meant to be written through the subclass's
 * setItem.
 */
package app.ongo.client.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.community.listeners.CommunityReportBottomDialog;

public abstract class CommunityPostBinding extends ViewDataBinding {
    public final AppCompatTextView priceText;
    /**
     * mItem is not final and holds whatever setItem last stored, so it may be null.
     */
    public CommunityReportBottomDialog mItem;
    public final AppCompatImageView icon;
    public final AppCompatTextView dateText;
    public final AppCompatTextView statusText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView titleText;


    /**
     * Parameters are renamed when stored: sharePostImage becomes icon, postTitle becomes
     * titleText, postDescription becomes subtitleText, postCategory becomes dateText and
     * postSubcategory becomes statusText. The argument order must match the subclass's call.
     */
    public CommunityPostBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView sharePostImage, AppCompatTextView postTitle, AppCompatTextView postDescription, AppCompatTextView postLocation, AppCompatTextView postCategory, AppCompatTextView postSubcategory, AppCompatTextView priceText, AppCompatTextView postTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = sharePostImage;
        this.titleText = postTitle;
        this.subtitleText = postDescription;
        this.dateText = postCategory;
        this.statusText = postSubcategory;
        this.priceText = priceText;
    }
    /**
     * Returns whatever mItem currently holds, with no copy or check.
     */
    public CommunityReportBottomDialog getItem() {
        return mItem;
    }

    public abstract void setItem(CommunityReportBottomDialog item);
}
