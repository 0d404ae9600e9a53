/*
 * Shows a fixed list of comments in a RecyclerView using one view type. Each holder is created
 * with the adapter's maxLines and action listener. On bind, a holder receives the view-holder
 * listener before its comment is bound.
 */
package app.ui.lists.community;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import androidx.recyclerview.widget.RecyclerView;

import app.ongo.client.android.R;


import java.util.List;

import app.community.feed.CommunityEntityViewHolder;
import app.ongo.client.databinding.CommunityResponseBindingBase;

import life.ongo.android.app.adapters.community.CommunityViewHolderListener;
import life.ongo.android.app.adapters.community.holder.CommunityCommentViewHolder;
import life.ongo.android.app.models.api.community.OGCommunityComment;

public final class CommunityCommentsAdapter extends RecyclerView.Adapter {
   public final CommunityActionListener actionListener;
   public final List<OGCommunityComment> comments;
   public final int maxLines;
   public final CommunityViewHolderListener viewHolderListener;

   public CommunityCommentsAdapter(List<OGCommunityComment> comments, CommunityActionListener actionListener, CommunityViewHolderListener viewHolderListener, int maxLines) {
      this.comments = comments;
      this.actionListener = actionListener;
      this.viewHolderListener = viewHolderListener;
      this.maxLines = maxLines;
   }

   @Override
   public int getItemCount() {
      List<OGCommunityComment> comments = this.comments;
      // A null list shows as empty instead of failing.
      return comments == null ? 0 : comments.size();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      // The cast holds because onCreateViewHolder only ever creates CommunityCommentViewHolder.
      CommunityEntityViewHolder holder = (CommunityCommentViewHolder)viewHolder;
      List<OGCommunityComment> comments = this.comments;
      OGCommunityComment comment;
      if (comments == null) {
         comment = null;
      } else {
         comment = comments.get(position);
      }

      // A null list or a null entry skips binding, which leaves the holder's views as they were
      // last set.
      if (comment != null) {
         holder.listener = this.viewHolderListener;
         // Mask 2: the boolean argument takes its declared default.
         holder.bind(comment, false);
      }

   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      CommunityResponseBindingBase binding = (CommunityResponseBindingBase)DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.view_community_response, parent, false);
      // maxLines and actionListener reach the holder once, at creation, so they apply to every
      // comment it later shows.
      return new CommunityCommentViewHolder(binding, this.maxLines, this.actionListener);
   }
}
