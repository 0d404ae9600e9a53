/*
 * Abstract data-binding base for a session checklist element, exposing its action button,
 * checklist RecyclerView and title text. The title lives in mChecklistTitle.
 * SessionChecklistElementBindingImpl implements setChecklistTitle to store the title and schedule
 * a rebind that writes it into titleText.
 */
package app.ongo.client.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseSessionChecklistElementBinding extends ViewDataBinding {

    @NonNull
    public final Button actionButton;

    @NonNull
    public final RecyclerView checklistRecyclerView;

    /**
     * Null until a title is set; the getter returns it unchanged.
     */
    @Nullable
    public String mChecklistTitle;
    @NonNull
    public final TextView titleText;

    public BaseSessionChecklistElementBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button actionButton
        , RecyclerView checklistRecyclerView
        , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.checklistRecyclerView = checklistRecyclerView;
        this.titleText = titleText;
    }
    public String getChecklistTitle() {
        return mChecklistTitle;
    }

    /**
     * Implementations must store the value in mChecklistTitle, since getChecklistTitle reads only
     * that field.
     */
    public abstract void setChecklistTitle(@Nullable String ChecklistTitle);

}
