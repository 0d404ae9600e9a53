/*
 * Shows the user's communities, binding each one to a CommunityItemBinding. A tap on a row passes
 * that row's community to the updateCommunity callback through MyCommunityClickListener.
 */
package app.ui.lists.community;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import androidx.recyclerview.widget.RecyclerView;

import app.ongo.client.android.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.List;

import app.ongo.client.databinding.CommunityItemBinding;


import life.ongo.android.app.models.api.community.OGCommunity;

public final class MyCommunitiesAdapter extends RecyclerView.Adapter {
   public final List<OGCommunity> communities;
   public final Function1<OGCommunity, Unit> updateCommunity;

   public MyCommunitiesAdapter(List<OGCommunity> communities, Function1<? super OGCommunity, Unit> updateCommunity) {
      super();
      this.communities = communities;
      // The unchecked cast narrows the wildcard type so the callback can be stored and invoked
      // with an OGCommunity.
      this.updateCommunity = (Function1<OGCommunity, Unit>)updateCommunity;
   }

   @Override
   public int getItemCount() {
      // communities must not be null, because size and get are called on it without a check.
      return this.communities.size();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      MyCommunitiesAdapter.MyCommunityViewHolder holder = (MyCommunitiesAdapter.MyCommunityViewHolder)viewHolder;
      OGCommunity community = this.communities.get(position);
      holder.binding.setCommunity(community);
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      CommunityItemBinding binding = (CommunityItemBinding)DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.view_my_community, parent, false);
      // The click listener is attached once per holder and reads the binding's community at click
      // time, so after recycling it reports whichever community was bound last.
      binding.getRoot().setOnClickListener(new MyCommunityClickListener(binding, this));
      return new MyCommunitiesAdapter.MyCommunityViewHolder(binding);
   }

   public static final class MyCommunityViewHolder extends RecyclerView.ViewHolder {
      public final CommunityItemBinding binding;

      public MyCommunityViewHolder(CommunityItemBinding binding) {
         super(binding.getRoot());
         this.binding = binding;
      }
   }
}
