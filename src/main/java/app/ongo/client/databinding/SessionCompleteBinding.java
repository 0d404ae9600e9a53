/*
 * Exposes the session complete layout's header text view. A subclass passes in the views it found,
 * and the ViewDataBinding base receives the binding component, root and local field count.
 */
package app.ongo.client.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SessionCompleteBinding extends ViewDataBinding {

    public final android.widget.TextView headerText;

    public SessionCompleteBinding(Object bindingComponent, View root, int localFieldCount, android.widget.FrameLayout frameLayout
            , android.widget.TextView headerText
            , android.widget.Button sessionCompleteDoneButton
            , android.widget.LinearLayout sessionCompleteStatsContainer
    ) {
        super(bindingComponent, root, localFieldCount);
        this.headerText = headerText;
    }

}
