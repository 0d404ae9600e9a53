/*
 * Feeds a paged list of mixed community entities into a RecyclerView. getItemViewType turns each
 * item's entity type into its ordinal, onCreateViewHolder maps that ordinal to a layout and holder
 * class, and onBindViewHolder switches on the same type to bind. Items not yet loaded, and items
 * with no type, use view type -1, which gets an empty holder. The type mapping in these three
 * methods must stay in step when an entity type is added.
 */
package app.ui.lists.community;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.ongo.client.android.R;

import androidx.paging.PagedListAdapter;

import app.community.entities.CommunityEntity;
import app.community.feed.CommunityEntityViewHolder;
import app.community.feed.CommunityFeedViewHolder;
import app.community.feed.QuestionViewHolder;
import app.ongo.client.databinding.CommunityPostBinding2;
import app.ongo.client.databinding.CommunityQuestionBinding;
import app.ongo.client.databinding.CommunityResponseBindingBase;

import life.ongo.android.app.adapters.community.CommunityViewHolderListener;
import life.ongo.android.app.adapters.community.holder.CommunityAnswerViewHolder;
import life.ongo.android.app.adapters.community.holder.CommunityCommentViewHolder;
import life.ongo.android.app.adapters.community.holder.CommunityPostViewHolder;
import life.ongo.android.app.models.local.community.CommunityEntityType;

public final class CommunityFeedAdapter extends PagedListAdapter<CommunityEntity, RecyclerView.ViewHolder> {
   /**
    * Not final: a new listener takes effect only for holders bound after the change.
    */
   public CommunityViewHolderListener viewHolderListener;

   public CommunityFeedAdapter(CommunityViewHolderListener viewHolderListener) {
      // The diff callback lets the adapter compare submitted lists item by item, so only changed
      // rows are rebound.
      super(CommunityEntity.Companion.getDIFF_CALLBACK());
      this.viewHolderListener = viewHolderListener;
   }

   @Override
   public int getItemViewType(int position) {
      // getItem returns null for a placeholder whose page has not loaded yet.
      CommunityEntity item = getItem(position);
      CommunityEntityType type;
      if (item == null) {
         type = null;
      } else {
         type = item.getCommunityEntityType();
      }

      // -1 matches no ordinal, so onCreateViewHolder falls through to the blank holder.
      return type == null ? -1 : type.ordinal();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      // Every holder from onCreateViewHolder must be a CommunityFeedViewHolder, or this cast
      // throws ClassCastException.
      CommunityFeedViewHolder holder = (CommunityFeedViewHolder)viewHolder;
      CommunityEntity item = getItem(position);
      CommunityEntityType type;
      if (item == null) {
         type = null;
      } else {
         type = item.getCommunityEntityType();
      }

      // Placeholders and items with no type are left unbound.
      if (type == null) {
         return;
      }

      switch(type) {
      case POST:
         CommunityPostViewHolder postHolder = null;
         // The instanceof check skips binding when the holder's class does not match the item's
         // type, instead of throwing.
         if (holder instanceof CommunityPostViewHolder) {
            postHolder = (CommunityPostViewHolder)holder;
         }

         if (postHolder != null) {
            postHolder.listener = this.viewHolderListener;
            // Posts and questions bind with true, whereas comments and answers use the default.
            postHolder.bind(item, true);
         }
         break;
      case QUESTION:
         QuestionViewHolder questionHolder = null;
         if (holder instanceof QuestionViewHolder) {
            questionHolder = (QuestionViewHolder)holder;
         }

         if (questionHolder != null) {
            questionHolder.listener = this.viewHolderListener;
            questionHolder.bind(item, true);
         }
         break;
      case COMMENT:
         CommunityEntityViewHolder commentHolder;
         if (holder instanceof CommunityCommentViewHolder) {
            commentHolder = (CommunityCommentViewHolder)holder;
         } else {
            commentHolder = null;
         }

         // Returning here has the same effect as break, since nothing follows the switch.
         if (commentHolder == null) {
            return;
         }

         commentHolder.listener = this.viewHolderListener;
         // Mask 2: the boolean argument takes its declared default.
         commentHolder.bind(item, false);
         break;
      case ANSWER:
         CommunityEntityViewHolder answerHolder;
         if (holder instanceof CommunityAnswerViewHolder) {
            answerHolder = (CommunityAnswerViewHolder)holder;
         } else {
            answerHolder = null;
         }

         if (answerHolder == null) {
            return;
         }

         answerHolder.listener = this.viewHolderListener;
         // Mask 2: the boolean argument takes its declared default.
         answerHolder.bind(item, false);
         break;
      default:
         break;
      }

   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      if (viewType == CommunityEntityType.POST.ordinal()) {
         CommunityPostBinding2 binding = (CommunityPostBinding2)DataBindingUtil.inflate(inflater, R.layout.view_community_post, parent, false);
         // Posts and questions pass true to their holders. The response holders below get no line
         // limit and no action listener, unlike those from CommunityAnswersAdapter and
         // CommunityCommentsAdapter.
         return new CommunityPostViewHolder(binding, true);
      } else if (viewType == CommunityEntityType.QUESTION.ordinal()) {
         CommunityQuestionBinding binding = (CommunityQuestionBinding)DataBindingUtil.inflate(inflater, R.layout.view_community_question, parent, false);
         return new QuestionViewHolder(binding, true);
      } else if (viewType == CommunityEntityType.COMMENT.ordinal()) {
         CommunityResponseBindingBase binding = (CommunityResponseBindingBase)DataBindingUtil.inflate(inflater, R.layout.view_community_response, parent, false);
         return new CommunityCommentViewHolder(binding, (Integer)null, (CommunityActionListener)null);
      } else if (viewType == CommunityEntityType.ANSWER.ordinal()) {
         CommunityResponseBindingBase binding = (CommunityResponseBindingBase)DataBindingUtil.inflate(inflater, R.layout.view_community_response, parent, false);
         return new CommunityAnswerViewHolder(binding, (Integer)null, (CommunityActionListener)null);
      } else {
         Context context = parent.getContext();
         // An empty View keeps placeholder and unknown rows blank, e.g. view type -1.
         return new CommunityFeedViewHolder(new View(context));
      }
   }
}
