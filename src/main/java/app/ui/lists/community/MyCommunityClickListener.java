/*
 * Forwards a row tap to the adapter's updateCommunity callback, with the community currently set
 * on the row's binding.
 */
package app.ui.lists.community;

import android.view.View;

import app.ongo.client.databinding.CommunityItemBinding;

import life.ongo.android.app.models.api.community.OGCommunity;

public final class MyCommunityClickListener implements View.OnClickListener {
   public final MyCommunitiesAdapter adapter;
   public final CommunityItemBinding binding;

   public MyCommunityClickListener(CommunityItemBinding binding, MyCommunitiesAdapter adapter) {
      this.binding = binding;
      this.adapter = adapter;
   }

   @Override
   public final void onClick(View view) {
      CommunityItemBinding binding = this.binding;
      MyCommunitiesAdapter adapter = this.adapter;
      OGCommunity community = binding.mCommunity;
      // A binding with no community set ignores the tap.
      if (community != null) {
         adapter.updateCommunity.invoke(community);
      }
   }
}
