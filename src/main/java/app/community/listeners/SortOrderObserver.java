/*
 * Keeps the sort button's label in step with the sort order held by the search view model, mapping
 * each known order number to its label string.
 */
package app.community.listeners;

import androidx.lifecycle.Observer;

import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R;

import life.ongo.android.app.fragments.community.CommunitySearchFragment;

public final class SortOrderObserver implements Observer {
    public final CommunitySearchFragment fragment;

    public SortOrderObserver(CommunitySearchFragment communitySearchFragment) {
        this.fragment = communitySearchFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Integer order = (Integer) obj;
        // 1 = latest, 2 = popular, 3 = most commented; other values leave the label unchanged
        int label;
        // Each null check comes before the unboxing, so a null order takes the same early return
        // as an unknown number such as 0 or 4.
        if (order == null || order.intValue() != 1) {
            if (order == null || order.intValue() != 2) {
                if (order == null || order.intValue() != 3) {
                    return;
                }
                label = R.string.community_search_commented;
            } else {
                label = R.string.community_search_popular;
            }
        } else {
            label = R.string.community_search_latest;
        }
        this.fragment.binding.sendButton.setText(label);
    }
}
