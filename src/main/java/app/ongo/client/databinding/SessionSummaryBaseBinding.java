/*
 * Abstract binding that keeps final references to a session summary screen's views. These are a
 * result list, a loading indicator, an offline container with a reload button, and a done button.
 * It has no bound variables, and the constructor stores exactly the five views it receives.
 */
package app.ongo.client.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SessionSummaryBaseBinding extends ViewDataBinding {
    public final android.widget.Button sessionSummaryDoneButton;
    public final android.widget.ProgressBar sessionSummaryLoadingIndicator;
    public final android.widget.LinearLayout sessionSummaryOfflineContainer;
    public final androidx.recyclerview.widget.RecyclerView sessionSummaryRecyclerView;
    public final android.widget.Button sessionSummaryReloadButton;

/**
 * Of these parameters only the two Buttons share a type, done first and reload last. They are the
 * one pair a caller could swap without a compile error.
 */
public SessionSummaryBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button sessionSummaryDoneButton
        , android.widget.ProgressBar sessionSummaryLoadingIndicator
        , android.widget.LinearLayout sessionSummaryOfflineContainer
        , androidx.recyclerview.widget.RecyclerView sessionSummaryRecyclerView
        , android.widget.Button sessionSummaryReloadButton
        ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sessionSummaryDoneButton = sessionSummaryDoneButton;
    this.sessionSummaryLoadingIndicator = sessionSummaryLoadingIndicator;
    this.sessionSummaryOfflineContainer = sessionSummaryOfflineContainer;
    this.sessionSummaryRecyclerView = sessionSummaryRecyclerView;
    this.sessionSummaryReloadButton = sessionSummaryReloadButton;
}
}
