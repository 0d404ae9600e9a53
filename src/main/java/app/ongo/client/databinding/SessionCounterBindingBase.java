/*
 * Holds the session counter's seven views and its counter text, exposes that text through a
 * getter, and leaves the setter abstract for the subclass to implement with a dirty bit and
 * rebind. The constructor passes the binding component, root and local field count to
 * ViewDataBinding before storing each view.
 */
package app.ongo.client.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.exoplayer2.ui.PlayerView;

public abstract class SessionCounterBindingBase extends ViewDataBinding {
    public final ImageView counterImage;
    public final ImageButton leftButton;
    public final PlayerView counterPlayer;
    public final ProgressBar counterProgressBar;
    public final ImageButton rightButton;
    public final TextView counterLabel;
    public final ViewPager2 counterViewPager;

    /**
     * Read by executeBindings. A direct write bypasses the dirty bit and stays off screen until
     * some other change triggers a pass.
     */
    public String mCounterText;

    public SessionCounterBindingBase(final Object bindingComponent, final View root, final int localFieldCount,
        final ImageView counterImage, final ImageButton leftButton, final PlayerView counterPlayer,
        final ProgressBar counterProgressBar, final ImageButton rightButton, final TextView counterLabel,
        final ViewPager2 counterViewPager) {
        super(bindingComponent, root, localFieldCount);
        this.counterImage = counterImage;
        this.leftButton = leftButton;
        this.counterPlayer = counterPlayer;
        this.counterProgressBar = counterProgressBar;
        this.rightButton = rightButton;
        this.counterLabel = counterLabel;
        this.counterViewPager = counterViewPager;
    }
    /**
     * Returns the last stored text, which can differ from what counterLabel shows while a pass is
     * still pending.
     */
    public String getCounterText() {
        return mCounterText;
    }


    public abstract void setCounterText(String counterText);
}
