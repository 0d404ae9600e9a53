/*
 * Holds a session summary header's views as final fields: the header image, the timestamp and
 * title texts, the duration and volume value texts, the volume container and a Space named
 * volumeBuffer. A subclass finds the twelve views the constructor takes and passes them in, and
 * the ViewDataBinding base receives the binding component, root and local field count.
 */
package app.ongo.client.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SessionSummaryHeaderBinding extends ViewDataBinding {

    public final android.widget.ImageView headerImage;
    public final android.widget.TextView timestampText;
    public final android.widget.TextView titleText;
    public final android.widget.TextView durationValueText;
    public final android.widget.Space volumeBuffer;
    public final android.widget.FrameLayout volumeContainer;
    public final android.widget.TextView volumeValueText;

    /**
     * Views are matched by position only. Swapping two parameters of the same type, such as
     * headerIcon and headerImage, would compile but store the wrong view.
     */
    public SessionSummaryHeaderBinding(Object bindingComponent, View root, int localFieldCount, android.widget.ImageView headerIcon
            , android.widget.ImageView headerImage
            , android.widget.LinearLayout metricsContainer
            , android.widget.TextView timestampText
            , android.widget.TextView titleText
            , android.widget.FrameLayout durationContainer
            , android.widget.TextView durationLabel
            , android.widget.TextView durationValueText
            , android.widget.Space volumeBuffer
            , android.widget.FrameLayout volumeContainer
            , android.widget.TextView volumeLabel
            , android.widget.TextView volumeValueText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.headerImage = headerImage;
        this.timestampText = timestampText;
        this.titleText = titleText;
        this.durationValueText = durationValueText;
        this.volumeBuffer = volumeBuffer;
        this.volumeContainer = volumeContainer;
        this.volumeValueText = volumeValueText;
    }

}
