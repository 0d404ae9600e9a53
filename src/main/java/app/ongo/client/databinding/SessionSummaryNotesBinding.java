/*
 * Holds the session summary notes views, a character count text, a notes edit text and a save
 * button, as final fields. A subclass finds the views and passes them in through the constructor,
 * after the ViewDataBinding base is built from the binding component, root and local field count.
 */
package app.ongo.client.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SessionSummaryNotesBinding extends ViewDataBinding {

    public final android.widget.TextView charCountText;
    public final androidx.appcompat.widget.AppCompatEditText notesEditText;
    public final android.widget.Button saveButton;

    public SessionSummaryNotesBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView charCountText
            , androidx.appcompat.widget.AppCompatEditText notesEditText
            , android.widget.Button saveButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.charCountText = charCountText;
        this.notesEditText = notesEditText;
        this.saveButton = saveButton;
    }

}
