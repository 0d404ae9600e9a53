/*
 * Binds paged search results into one row layout with an avatar, a title and a subtitle, and sets
 * a click listener carrying the holder and the item. The branch is chosen by the entity type's
 * ordinal: 0 is read as a post and 1 as a question. Any other ordinal returns without touching the
 * row.
 */
package app.ui.lists.community;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.ongo.client.android.R;

import androidx.paging.PagedListAdapter;



import app.community.feed.CommunitySearchClickListener;
import app.community.feed.StubViewHolder;
import app.ongo.client.databinding.CommunitySearchResultBinding;

import life.ongo.android.app.models.api.common.OGUser;
import life.ongo.android.app.models.api.community.OGCommunityPost;
import life.ongo.android.app.models.api.community.OGCommunityQuestion;

import app.community.entities.CommunityEntity;

public final class CommunitySearchAdapter extends PagedListAdapter<CommunityEntity, RecyclerView.ViewHolder> {
   public CommunitySearchAdapter() {
      super(CommunityEntity.Companion.getDIFF_CALLBACK());
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      StubViewHolder holder = (StubViewHolder)viewHolder;
      CommunityEntity item = getItem(position);
      if (item != null) {
         // Raw ordinals are compared, so reordering the entity type's constants changes which
         // branch runs.
         int ordinal = item.getCommunityEntityType().ordinal();
         String subtitle = null;
         String title;
         if (ordinal != 0) {
            if (ordinal != 1) {
               return;
            }

            OGCommunityQuestion question;
            if (item instanceof OGCommunityQuestion) {
               question = (OGCommunityQuestion)item;
            } else {
               question = null;
            }

            int answerCount = 0;
            Boolean hasAcceptedAnswer;
            boolean answered;
            // A null accepted-answer flag, or an item that is not a question, counts as not
            // answered.
            if (question != null && (hasAcceptedAnswer = question.getHasAcceptedAnswer()) != null) {
               answered = hasAcceptedAnswer;
            } else {
               answered = false;
            }

            if (question != null) {
               answerCount = question.getAnswerCount();
            }

            // Questions show a fixed icon rather than the owner's avatar.
            holder.binding.communitySearchResultAvatar.setImageResource(R.drawable.ic_community_question);
            title = question == null ? null : question.getTitle();
            // Answered takes precedence over the count; otherwise 0 gives "Unanswered", 1 gives "1
            // response" and 3 gives "3 responses", while a negative count leaves subtitle null.
            if (answered) {
               subtitle = "\u2713 Answered";
            } else if (answerCount == 0) {
               subtitle = "Unanswered";
            } else if (answerCount == 1) {
               subtitle = "1 response";
            } else if (answerCount > 1) {
               subtitle = answerCount + " responses";
            }
         } else {
            OGUser owner = item.getCommunityEntityOwner();
            // A missing owner passes a null URL to loadAvatar and leaves the subtitle null.
            String avatarUrl = owner == null ? null : owner.getAvatarUrlWithFallback();
            ImageView avatar = holder.binding.communitySearchResultAvatar;
            app.client.mobile.core.extensions.ImageViewExtensionsKt.loadAvatar(avatar, avatarUrl);
            OGCommunityPost post;
            if (item instanceof OGCommunityPost) {
               post = (OGCommunityPost)item;
            } else {
               post = null;
            }

            // An item with ordinal 0 that is not an OGCommunityPost gets a null title.
            title = post == null ? null : post.getText();
            if (owner != null) {
               subtitle = owner.getFullName();
            }
         }

         // Clipping to the outline keeps the avatar image within the view's outline shape.
         holder.binding.communitySearchResultAvatar.setClipToOutline(true);
         holder.binding.setTitle(title);
         holder.binding.setSubtitle(subtitle);
         // A new listener is made on every bind so it carries the current holder and item.
         holder.binding.getRoot().setOnClickListener(new CommunitySearchClickListener(holder, item));
      }

   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      CommunitySearchResultBinding binding = (CommunitySearchResultBinding)DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.view_community_search_result, parent, false);
      return new StubViewHolder(binding);
   }
}
