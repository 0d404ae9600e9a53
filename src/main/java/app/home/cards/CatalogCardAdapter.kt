/*
 * Shows at most one catalog item as a single full-width card, 193dp tall. `item` supplies the
 * data, and the item count is 1 only while it is non-null. `clickListener` is handed to each
 * holder when the holder is created, and bind attaches the holder's own copy. That means the
 * listener has to be assigned before the views are created. Bind loads the cover with Glide, sets
 * spacing from an 8dp unit, and builds a subtitle from the item type and its tags.
 */
package app.home.cards

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R
import com.bumptech.glide.Glide
import life.ongo.android.app.extensions.dpToPx
import app.ui.home.cards.NotificationViewHolder
import app.ongo.client.databinding.CatalogCardBinding
import life.ongo.android.app.models.api.catalog.OGCatalogItem
import life.ongo.android.app.models.api.catalog.OGCatalogItemType
import life.ongo.android.app.utils.AuthUtil
import java.util.Locale

class CatalogCardAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Read only in onCreateViewHolder, so a holder keeps whatever value this had when that holder
     * was created.
     */
    var clickListener: View.OnClickListener? = null
    var item: OGCatalogItem? = null

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // The cast cannot fail here because onCreateViewHolder is the only source of holders and
        // it always builds a NotificationViewHolder.
        val binding = (holder as NotificationViewHolder).binding
        val item = item ?: return

        Glide
            .with(holder.itemView.context)
            .load(item.coverUrl)
            .centerCrop()
            .into(binding.catalogCardImage)

        // One 8dp unit converted to pixels. The badge offset, title margins and paddings below are
        // all derived from it, and the title margins use twice the unit.
        val pad = 8.dpToPx(holder.binding.root.context)

        binding.catalogCardPremiumBadge.translationY = pad.toFloat()
        binding.catalogCardPremiumBadge.translationX = pad.toFloat()
        (binding.catalogCardTitleLabel.layoutParams as ViewGroup.MarginLayoutParams).apply {
            marginStart = pad * 2
            marginEnd = pad * 2
            // The modified params are set back on the view so the new margins are applied.
            binding.catalogCardTitleLabel.layoutParams = this
        }
        binding.catalogCardProgramIcon.setPadding(pad, 0, 0, pad)

        var leftPad = pad
        // Program cards get no left padding on the subtitle. Every other type gets one unit on the
        // left.
        if (item.type == OGCatalogItemType.Program) {
            leftPad = 0
        }
        binding.catalogCardSubtitleLabel.setPadding(leftPad, 0, pad, pad)
        // When coverImageHideOverlays is true, both the foreground drawable and the title are
        // removed.
        binding.catalogCardImage.foreground =
            if (!item.coverImageHideOverlays) {
                ContextCompat
                    .getDrawable(holder.binding.root.context, R.drawable.catalog_card_fg)
            } else {
                null
            }
        binding.catalogCardTitleLabel.apply {
            text = item.title
            visibility = if (!item.coverImageHideOverlays) View.VISIBLE else View.GONE
        }
        // The base text depends on the type: a Program with itemCount 5 gives "5 sessions", a
        // Single with durationMinutes 10 gives "10 min", and any other type starts empty.
        val subTitle =
            StringBuilder(
                when (item.type) {
                    OGCatalogItemType.Program -> "${item.itemCount} sessions"
                    OGCatalogItemType.Single -> "${item.durationMinutes} min"
                    else -> ""
                },
            )
        // Tags are appended in upper case, the first after " - " and the rest after ", ". For
        // example, a Program with 5 items and tags calm and sleep ends up as "5 sessions - CALM,
        // SLEEP".
        if (!item.tags.isNullOrEmpty()) {
            val tags =
                item.tags!!
                    .mapNotNull {
                        // A tag with a null name maps to null here and is dropped before the
                        // subtitle is built.
                        it.name?.uppercase(Locale.getDefault())
                    }
            if (tags.isNotEmpty()) {
                val firstTag =
                    tags.first()?.uppercase(Locale.getDefault())
                if (firstTag != null) {
                    subTitle.append(" - ${firstTag}")
                }
                if (tags.count() > 1) {
                    for (tag in tags.subList(1, tags.size)) {
                        tag?.uppercase(Locale.getDefault())?.let {
                            subTitle.append(", $it")
                        }
                    }
                }
            }
        }
        binding.catalogCardSubtitleLabel.text = subTitle
        // The badge is visible only for premium items where loggedIn holds false or null.
        binding.catalogCardPremiumBadge.visibility =
            when {
                !item.isPremium -> View.GONE

                AuthUtil.loggedIn.value ?: false -> View.GONE
                else -> View.VISIBLE
            }
        binding.catalogCardProgramIcon.visibility =
            when (item.type) {
                OGCatalogItemType.Program -> View.VISIBLE
                else -> View.GONE
            }
        // This uses the listener stored in the holder, not the adapter's current clickListener.
        holder.binding.root.setOnClickListener(holder.clickListener)
        val height = 193.dpToPx(holder.itemView.context)
        // The layout params are replaced on every bind, which fixes each card at full width and
        // 193dp high no matter what the inflated layout declares.
        holder.binding.root.layoutParams =
            RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                height,
            )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val binding: CatalogCardBinding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.view_catalog_card, parent, false)
        return NotificationViewHolder(binding, clickListener)
    }

    override fun getItemCount(): Int = if (this.item != null) 1 else 0
}
