/*
 * Shows a fixed list of answers in a RecyclerView using one view type. Each holder is created with
 * the adapter's maxLines and action listener. On bind, a holder receives the view-holder listener
 * before its answer is bound.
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
import life.ongo.android.app.adapters.community.holder.CommunityAnswerViewHolder;
import life.ongo.android.app.models.api.community.OGCommunityAnswer;

public final class CommunityAnswersAdapter extends RecyclerView.Adapter {
   public final List<OGCommunityAnswer> answers;
   public final CommunityActionListener actionListener;
   public final CommunityViewHolderListener viewHolderListener;
   public final int maxLines;

   public CommunityAnswersAdapter(List<OGCommunityAnswer> answers, CommunityActionListener actionListener, CommunityViewHolderListener viewHolderListener, int maxLines) {
      this.answers = answers;
      this.actionListener = actionListener;
      this.viewHolderListener = viewHolderListener;
      this.maxLines = maxLines;
   }

   @Override
   public int getItemCount() {
      List<OGCommunityAnswer> answers = this.answers;
      // A null list shows as empty instead of failing.
      return answers == null ? 0 : answers.size();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      // The cast holds because onCreateViewHolder only ever creates CommunityAnswerViewHolder.
      CommunityEntityViewHolder holder = (CommunityAnswerViewHolder)viewHolder;
      List<OGCommunityAnswer> answers = this.answers;
      OGCommunityAnswer answer;
      if (answers == null) {
         answer = null;
      } else {
         answer = answers.get(position);
      }

      // A null list or a null entry skips binding, which leaves the holder's views as they were
      // last set.
      if (answer != null) {
         holder.listener = this.viewHolderListener;
         // Mask 2: the boolean argument takes its declared default.
         holder.bind(answer, false);
      }

   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      CommunityResponseBindingBase binding = (CommunityResponseBindingBase)DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.view_community_response, parent, false);
      // maxLines and actionListener reach the holder once, at creation, so they apply to every
      // answer it later shows.
      return new CommunityAnswerViewHolder(binding, this.maxLines, this.actionListener);
   }
}
