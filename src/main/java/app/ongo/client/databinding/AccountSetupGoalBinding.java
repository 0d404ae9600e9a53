/*
 * Holds the account setup goal layout's header text, progress indicator, recycler view and
 * subheader as final fields, so screens can reach them without lookups. A concrete subclass finds
 * the views and passes them in through the constructor.
 */
package app.ongo.client.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AccountSetupGoalBinding extends ViewDataBinding {

    public final android.widget.TextView headerText;
    public final life.ongo.android.app.view.AccountSetupProgressIndicator progressIndicator;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.TextView subheaderText;

    /**
     * Builds the ViewDataBinding base first, with the local field count the subclass gives, then
     * keeps each view exactly as passed.
     */
    public AccountSetupGoalBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView accountSetupGoalHeader
            , life.ongo.android.app.view.AccountSetupProgressIndicator accountSetupGoalProgressIndicator
            , androidx.recyclerview.widget.RecyclerView accountSetupGoalRecyclerView
            , android.widget.TextView accountSetupGoalSubheader
    ) {
        super(bindingComponent, root, localFieldCount);
        this.headerText = accountSetupGoalHeader;
        this.progressIndicator = accountSetupGoalProgressIndicator;
        this.recyclerView = accountSetupGoalRecyclerView;
        this.subheaderText = accountSetupGoalSubheader;
    }

}
