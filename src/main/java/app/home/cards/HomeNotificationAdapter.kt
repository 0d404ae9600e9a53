/*
 * Feeds a paged list to a RecyclerView in which each entry is either a section header, carrying a
 * label, or a notification row. getItemViewType sorts entries into types 1 and 2.
 * onCreateViewHolder inflates the matching holder, and onBindViewHolder fills it in. A null entry,
 * or one with neither a label nor a notification, gets an empty placeholder view. DIFF_CALLBACK
 * decides which rows PagedListAdapter animates or rebinds when a new page list arrives.
 */
package app.home.cards

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R
import android.text.format.DateUtils
import app.ui.home.cards.BaseHomeCardViewHolder
import life.ongo.android.app.adapters.home.holder.HomeNotificationSectionViewHolder
import app.ui.home.cards.HomeRepositoryCardViewHolder
import app.ui.home.cards.NotificationClickListener
import app.ongo.client.databinding.ItemIconTitleBinding
import life.ongo.android.app.repositories.OGHomeRepository

class HomeNotificationAdapter(
    val homeRepository: OGHomeRepository
) : PagedListAdapter<NotificationItem, BaseHomeCardViewHolder>(DIFF_CALLBACK) {
    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<NotificationItem>() {
            // Two entries count as the same when they share a non-null notification objectId or a
            // non-null label. Two entries that have neither never match.
            override fun areItemsTheSame(
                oldItem: NotificationItem,
                newItem: NotificationItem
            ): Boolean = (oldItem.notification?.objectId != null
                    && oldItem.notification?.objectId == newItem.notification?.objectId)
                    || (oldItem.label != null && oldItem.label == newItem.label)

            // Contents compare the bound fields, so a change in any of them causes a rebind.
            override fun areContentsTheSame(
                oldItem: NotificationItem,
                newItem: NotificationItem
            ): Boolean = oldItem.label == newItem.label
                    && oldItem.notification?.objectId == newItem.notification?.objectId
                    && oldItem.notification?.unread == newItem.notification?.unread
                    && oldItem.notification?.text == newItem.notification?.text
                    && oldItem.notification?.createdAt == newItem.notification?.createdAt
        }
    }

    /**
     * The label is checked first, so an entry with both a label and a notification is shown as a
     * header. A null item from getItem ends up as -1.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when {
            item?.label != null -> 1
            item?.notification != null -> 2
            else -> -1
        }
    }

    override fun onBindViewHolder(holder: BaseHomeCardViewHolder, position: Int) {
        val item = getItem(position)

        if (item?.label != null) {
            (holder as? HomeNotificationSectionViewHolder)?.textView?.text = item.label
        } else if (item?.notification != null) {
            // The branch condition has just checked that notification is non-null.
            val notificationItem = item.notification!!
            // If the holder is not a notification holder, the row is left unbound.
            val viewHolder = holder as? HomeRepositoryCardViewHolder ?: return

            // Only unread == true gives a white background. False and null both fall through to
            // ogGray2.
            viewHolder.binding.root.setBackgroundResource(
                if (notificationItem.unread == true)
                    R.color.white
                else
                    R.color.ogGray2
            )
            viewHolder.binding.icon.clipToOutline = true
            // createdAt is turned into epoch milliseconds and shown as a span relative to the
            // current time.
            viewHolder.binding.subtitleText.text =
                DateUtils.getRelativeTimeSpanString(notificationItem.createdAt.toInstant().toEpochMilli()).toString()
            viewHolder.binding.titleText.text = notificationItem.text
            // A new listener is built on each bind so that a recycled holder acts on the
            // notification it is currently showing.
            viewHolder.binding.root.setOnClickListener(
                NotificationClickListener(viewHolder, notificationItem)
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHomeCardViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            1 -> {
                val view = inflater.inflate(
                    R.layout.view_home_notification_header, parent, false
                )
                HomeNotificationSectionViewHolder(view)
            }

            2 -> {
                val binding = DataBindingUtil.inflate<ItemIconTitleBinding>(
                    inflater,
                    R.layout.view_home_notification,
                    parent,
                    false
                )
                // The repository is passed to each notification holder.
                HomeRepositoryCardViewHolder(binding, homeRepository)
            }

            else -> {
                // Unknown types and null placeholders get a bare View that has no layout or
                // content.
                BaseHomeCardViewHolder(View(parent.context))
            }
        }
    }
}
