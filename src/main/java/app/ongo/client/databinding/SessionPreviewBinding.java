/*
 * Abstract binding for a session preview screen. It keeps a loading indicator, an offline
 * container, a list and reload and start buttons as public final fields, set once from constructor
 * arguments.
 */
package app.ongo.client.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SessionPreviewBinding extends ViewDataBinding {
    public final LinearLayout sessionPreviewOfflineContainer;
    public final Button sessionPreviewStartButton;
    public final ProgressBar sessionPreviewLoadingIndicator;
    public final Button sessionPreviewReloadButton;
    public final RecyclerView sessionPreviewRecyclerView;


    /**
     * Arguments are stored under the same names. The subclass must pass them in this order:
     * indicator, offline container, list, reload button, start button.
     */
    public SessionPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar sessionPreviewLoadingIndicator, LinearLayout sessionPreviewOfflineContainer, RecyclerView sessionPreviewRecyclerView, Button sessionPreviewReloadButton, Button sessionPreviewStartButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sessionPreviewLoadingIndicator = sessionPreviewLoadingIndicator;
        this.sessionPreviewOfflineContainer = sessionPreviewOfflineContainer;
        this.sessionPreviewRecyclerView = sessionPreviewRecyclerView;
        this.sessionPreviewReloadButton = sessionPreviewReloadButton;
        this.sessionPreviewStartButton = sessionPreviewStartButton;
    }
}
