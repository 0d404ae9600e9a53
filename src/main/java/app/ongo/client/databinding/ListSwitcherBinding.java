package app.ongo.client.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Constructor arguments are positional. emptyText, loadingText and both footer texts are all
 * TextView, so passing them in the wrong order still compiles and shows text in the wrong place.
 */
public abstract class ListSwitcherBinding extends ViewDataBinding {
    public final ViewSwitcher switcher;
    public final TextView emptyText;
    public final TextView loadingText;
    public final ProgressBar progressBar;
    public final RecyclerView list;
    public final TextView firstFooterText;
    public final TextView secondFooterText;

    public ListSwitcherBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ViewSwitcher switcher
        , ImageView addIcon
        , FrameLayout footer
        , TextView emptyText
        , TextView loadingText
        , ProgressBar progressBar
        , RecyclerView list
        , TextView firstFooterText
        , TextView secondFooterText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.switcher = switcher;
        this.emptyText = emptyText;
        this.loadingText = loadingText;
        this.progressBar = progressBar;
        this.list = list;
        this.firstFooterText = firstFooterText;
        this.secondFooterText = secondFooterText;
    }

}
