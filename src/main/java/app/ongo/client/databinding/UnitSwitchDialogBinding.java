/*
 * Abstract binding for a dialog with a metric/imperial unit switch. It holds header text, a close
 * image and a media player; an input title with two edit fields and a notes field; a progress bar;
 * the metric and imperial labels and containers, the unit switch with its layouts and a
 * ViewSwitcher; a divider; and cancel and done buttons. A subclass finds the views and passes them
 * to the constructor, which stores them in final public fields that callers read and update
 * directly. No bindable variables or setters are declared, so no rebind pass changes these views.
 */
package app.ongo.client.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.SimpleExoPlayerView;

public abstract class UnitSwitchDialogBinding extends ViewDataBinding {

    // views
    public final Button cancelButton;
    public final LinearLayout controlsContainer;
    public final Button doneButton;
    public final TextView headerText;
    public final TextView inputTitle;
    public final EditText inputEditText;
    public final TextView imperialLabel;
    public final TextView metricLabel;
    public final LinearLayout imperialContainer;
    public final ProgressBar progressBar;
    public final SwitchCompat unitSwitch;
    public final LinearLayout unitContainer;
    public final LinearLayout unitLayout;
    public final ViewSwitcher unitViewSwitcher;
    public final EditText secondaryEditText;
    public final LinearLayout metricContainer;
    public final View dividerView;
    // images
    public final ImageView closeImage;
    // media
    public final SimpleExoPlayerView mediaPlayer;
    public final EditText notesEditText;

    /**
     * The long parameter list is positional, so a subclass must pass each view in exactly this
     * order. For example, the two buttons come after both edit texts and before the two unit
     * labels, and swapping same-typed views would silently exchange their fields.
     */
    public UnitSwitchDialogBinding(Object bindingComponent,
                                   View root,
                                   int bindingIndex,
                                   TextView headerText,
                                   ViewSwitcher unitViewSwitcher,
                                   ImageView closeImage,
                                   LinearLayout headerContainer,
                                   LinearLayout controlsContainer,
                                   View dividerView,
                                   SimpleExoPlayerView mediaPlayer,
                                   LinearLayout imperialContainer,
                                   LinearLayout metricContainer,
                                   LinearLayout unitContainer,
                                   TextView inputTitle,
                                   ProgressBar progressBar,
                                   EditText inputEditText,
                                   EditText secondaryEditText,
                                   Button cancelButton,
                                   Button doneButton,
                                   TextView imperialLabel,
                                   TextView metricLabel,
                                   LinearLayout unitLayout,
                                   SwitchCompat unitSwitch,
                                   EditText notesEditText) {
        // Each stored view goes to the field with its parameter's name, whatever its position in
        // the list.
        super(bindingComponent, root, bindingIndex);
        this.headerText = headerText;
        this.unitViewSwitcher = unitViewSwitcher;
        this.closeImage = closeImage;
        this.controlsContainer = controlsContainer;
        this.dividerView = dividerView;
        this.mediaPlayer = mediaPlayer;
        this.imperialContainer = imperialContainer;
        this.metricContainer = metricContainer;
        this.unitContainer = unitContainer;
        this.inputTitle = inputTitle;
        this.progressBar = progressBar;
        this.inputEditText = inputEditText;
        this.secondaryEditText = secondaryEditText;
        this.cancelButton = cancelButton;
        this.doneButton = doneButton;
        this.imperialLabel = imperialLabel;
        this.metricLabel = metricLabel;
        this.unitLayout = unitLayout;
        this.unitSwitch = unitSwitch;
        this.notesEditText = notesEditText;
    }
}
