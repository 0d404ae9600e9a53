/*
 * Row click handler for an options list: it reads the option text from the row's binding at click
 * time and passes it to the adapter's listener function; a row whose text is null is ignored.
 */
package app.community.listeners;

import android.view.View;

import app.ongo.client.databinding.TitleTextBinding;

public final class CommunityPostLinkClickListener implements View.OnClickListener {
    public final TitleTextBinding binding;
    public final OptionsAdapter target;

    public CommunityPostLinkClickListener(TitleTextBinding titleTextBinding, OptionsAdapter optionsAdapter) {
        this.binding = titleTextBinding;
        this.target = optionsAdapter;
    }

    @Override
    public final void onClick(View view) {
        String option = this.binding.text;
        if (option != null) {
            this.target.listener.invoke(option);
        }
    }
}
