/*
 * Passes each new paged list from the detail view model to the detail fragment's adapter, but only
 * while the selected entity type is QUESTION. For any other type, or when no type is set, the list
 * is dropped and the adapter keeps its previous content.
 */
package app.community.listeners;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;

import life.ongo.android.app.fragments.community.CommunityEntityDetailFragment;
import life.ongo.android.app.models.local.community.CommunityEntityType;

public final class EntityListObserver implements Observer {
    public final CommunityEntityDetailFragment fragment;

    public EntityListObserver(CommunityEntityDetailFragment communityEntityDetailFragment) {
        this.fragment = communityEntityDetailFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        PagedList entities = (PagedList) obj;
        // only questions show this list
        if (this.fragment.getViewModel().getEntityType().getValue() == CommunityEntityType.QUESTION) {
            this.fragment.getAdapter().submitList(entities);
        }
    }
}
