package app.community.listeners;

import android.app.Activity;

import app.ongo.client.databinding.CommunityEntityDetailBinding;
import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R;

import kotlin.Pair;

import life.ongo.android.app.activities.OGActivity;
import life.ongo.android.app.fragments.community.CommunityEntityDetailFragment;
import life.ongo.android.app.models.local.community.CommunityEntityType;

/** Sets the title and input hint for the observed entity type */
public final class CommunityEntityTitleObserver implements androidx.lifecycle.Observer {
    public final CommunityEntityDetailFragment fragment;

    public CommunityEntityTitleObserver(CommunityEntityDetailFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Maps the entity type to a title and a reply hint. A null type, or one outside the two switch
     * cases, leaves pair null and changes nothing.
     */
    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        OGActivity oGActivity;
        CommunityEntityDetailFragment fragment = this.fragment;
        CommunityEntityType communityEntityType = (CommunityEntityType) obj;
        int i = CommunityEntityDetailFragment.ZERO;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        Pair<Integer, Integer> pair = null;
        if (communityEntityType != null) {
            switch (communityEntityType) {
                case POST:
                    pair = new Pair<>(Integer.valueOf(R.string.community_entity_title_comments), Integer.valueOf(R.string.community_comment_label));
                    break;
                case QUESTION:
                    pair = new Pair<>(Integer.valueOf(R.string.community_entity_title_answers), Integer.valueOf(R.string.community_respond_label));
                    break;
            }
        }
        if (pair != null) {
            // The title is set only when the host activity is an OGActivity; otherwise it is
            // skipped but the hint is still applied. It goes on the action bar, as the screens'
            // labels do: once a label is set there, the activity's title no longer reaches it.
            androidx.fragment.app.FragmentActivity activity = fragment.getActivity();
            if (activity instanceof OGActivity) {
                oGActivity = (OGActivity) activity;
            } else {
                oGActivity = null;
            }
            if (oGActivity != null && oGActivity.getSupportActionBar() != null) {
                oGActivity.getSupportActionBar().setTitle(fragment.getString(pair.getFirst().intValue()));
            }
            // Unlike the title, a missing binding here ends in a throw.
            CommunityEntityDetailBinding communityEntityDetailBinding = fragment.binding;
            if (communityEntityDetailBinding != null) {
                communityEntityDetailBinding.setHint(fragment.getString(pair.getSecond().intValue()));
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
}
