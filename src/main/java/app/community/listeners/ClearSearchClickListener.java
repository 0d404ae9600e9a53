/*
 * Clears the community search when its clear control is tapped. It empties the input field, sets
 * the search view model's query to null, and then hides the keyboard.
 */
package app.community.listeners;

import android.view.View;


import life.ongo.android.app.fragments.community.CommunitySearchFragment;

public final class ClearSearchClickListener implements View.OnClickListener {
    public final CommunitySearchFragment fragment;

    public ClearSearchClickListener(CommunitySearchFragment communitySearchFragment) {
        this.fragment = communitySearchFragment;
    }

    @Override
    public final void onClick(View view) {
        CommunitySearchFragment fragment = this.fragment;
        fragment.binding.input.getText().clear();
        fragment.getViewModel().setQuery(null);
        life.ongo.android.app.extensions.FragmentKt.hideKeyboard(fragment);
    }
}
