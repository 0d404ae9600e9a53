/*
 * Abstract binding that keeps final references to a plan element preview: its container, title,
 * image, description and a progress bar. It declares no bound variables, and the constructor only
 * stores the views a subclass passes in.
 */
package app.ongo.client.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SessionPreviewBaseBinding extends ViewDataBinding {
    public final android.widget.ImageView sessionPreviewPlanElementPreview;
    public final android.widget.LinearLayout sessionPreviewPlanElementPreviewContainer;
    public final android.widget.TextView sessionPreviewPlanElementDescription;
    public final android.widget.ProgressBar sessionPreviewProgressBar;
    public final android.widget.TextView sessionPreviewPlanElementTitle;

/**
 * The parameter order differs from the field order. The two TextView parameters, title then
 * description, could be swapped by a caller without a compile error, so casts must follow this
 * list exactly.
 */
public SessionPreviewBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout sessionPreviewPlanElementPreviewContainer
        , android.widget.TextView sessionPreviewPlanElementTitle
        , android.widget.ImageView sessionPreviewPlanElementPreview
        , android.widget.TextView sessionPreviewPlanElementDescription
        , android.widget.ProgressBar sessionPreviewProgressBar
        ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sessionPreviewPlanElementPreview = sessionPreviewPlanElementPreview;
    this.sessionPreviewPlanElementPreviewContainer = sessionPreviewPlanElementPreviewContainer;
    this.sessionPreviewPlanElementDescription = sessionPreviewPlanElementDescription;
    this.sessionPreviewProgressBar = sessionPreviewProgressBar;
    this.sessionPreviewPlanElementTitle = sessionPreviewPlanElementTitle;
}
}
