/*
 * Binds a list of home presenters into a RecyclerView whose first row is always a program carousel
 * and whose later rows are all content cards. The carousel row reads only the first presenter's
 * carousel: it shows a greeting page when that carousel is null, and otherwise a progress bar and
 * a horizontal session list. Card rows show or hide the header, media, title, description, tags
 * and call-to-action according to the presenter's section flags. Card text colours are picked by
 * contrast against the card's background colour. Card holders are kept from recycling once
 * attached, log a view event on each attach, and are reset on detach.
 */
package app.home.cards

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.home.listeners.HomeSearchCallback
import app.manager.AnalyticsTracker
import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R
import app.ongo.client.databinding.HomeCardBinding
import app.ongo.client.databinding.ListSwitcherBinding
import app.ui.home.cards.BaseHomeCardViewHolder
import app.ui.home.cards.CarouselCenterRunnable
import app.ui.home.cards.CarouselViewHolder
import app.ui.home.cards.HomeCardViewHolder
import app.ui.lists.HorizontalSpacingDecoration
import androidx.core.graphics.ColorUtils
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.idcache.IdCache
import life.ongo.android.app.lib.CenterZoomLayoutManager
import life.ongo.android.app.models.api.common.OGUser
import life.ongo.android.app.models.local.home.HomeCardMediaType
import life.ongo.android.app.models.local.home.HomeCardPresenter

class HomeCardAdapter(private val cards: List<HomeCardPresenter>) : RecyclerView.Adapter<BaseHomeCardViewHolder>() {
    /**
     * Handed to each card holder only when the holder is created, so setting it after holders
     * exist does not reach them.
     */
    var listener: HomeSearchCallback? = null
    private val itemIds = IdCache()

    override fun getItemCount(): Int {
        return cards.size
    }

    override fun getItemId(position: Int): Long {
        // An out-of-range position or a null entityId gives NO_ID. Otherwise each entityId keeps
        // one id of its own.
        val modelId = cards.getOrNull(position)?.entityId ?: return RecyclerView.NO_ID

        return itemIds.keyToId(modelId)
    }

    /**
     * Position 0 is the carousel even when the first presenter has no carousel, so the first
     * presenter is never drawn as a card.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            return VIEW_TYPE_COURSE
        }

        return VIEW_TYPE_CARD
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHomeCardViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any view type other than the two constants falls through to a holder with an empty view.
        when (viewType) {
            VIEW_TYPE_CARD -> {
                val binding: HomeCardBinding = DataBindingUtil.inflate(inflater, R.layout.view_home_card, parent, false)

                val holder = HomeCardViewHolder(binding)
                holder.listener = listener
                return holder
            }
            VIEW_TYPE_COURSE -> {
                val binding: ListSwitcherBinding = DataBindingUtil.inflate(inflater, R.layout.view_home_program_carousel, parent, false)

                return CarouselViewHolder(binding)
            }
        }

        return BaseHomeCardViewHolder(View(parent.context))
    }

    override fun onBindViewHolder(holder: BaseHomeCardViewHolder, position: Int) {
        // Row 0 is filled only when the holder really is a CarouselViewHolder; otherwise nothing
        // is set on it.
        if (position == 0) {
            val courseViewHolder = holder as? CarouselViewHolder
            val presenter = cards.firstOrNull()
            val carousel = presenter?.carousel

            if (courseViewHolder != null) {
                // With no carousel, child 1 of the switcher is shown, with the greeting in
                // loadingText and the enroll subtitle in emptyText.
                if (carousel == null) {
                    val user = OGUser.currentUser
                    val greeting = if (user?.firstName != null) "Welcome, ${user.firstName}!" else "Welcome!"
                    val subtitle = holder.itemView.context.getString(R.string.home_greeting_enroll_subtitle)
                    courseViewHolder.binding.loadingText.text = greeting
                    courseViewHolder.binding.emptyText.text = subtitle
                    courseViewHolder.binding.switcher.displayedChild = 1
                } else {
                    val user = OGUser.currentUser

                    val greeting = if (user?.firstName != null) {
                        "Keep it going, ${user.firstName}!"
                    } else {
                        "Keep it going!"
                    }

                    courseViewHolder.binding.secondFooterText.text = greeting
                    courseViewHolder.binding.firstFooterText.text = carousel.title

                    // A missing itemCount makes the bar's max 0.
                    val total = carousel.itemCount ?: 0
                    val currentSessionId: String? = carousel.currentItem

                    // selection counts the items that come before the one whose objectId equals
                    // currentItem. For items a, b, c with currentItem b it ends at 1; if no item
                    // matches, it ends at the list size, 3.
                    var selection = 0

                    for (carouselSession in carousel.items.orEmpty()) {
                        if (carouselSession.objectId == currentSessionId) {
                            break
                        }

                        selection++
                    }

                    // The bar is filled to the current item's zero-based index, so the first
                    // session shows no progress.
                    courseViewHolder.binding.progressBar.max = total
                    courseViewHolder.binding.progressBar.progress = selection


                    // A fresh adapter and layout manager are set on every bind, so the inner list
                    // always starts from this presenter's data.
                    val adapter = HomeCardCarouselAdapter()
                    adapter.sessions = carousel.items
                    adapter.selectedSessionId = carousel.currentItem

                    val context = courseViewHolder.binding.root.context

                    val layout = CenterZoomLayoutManager(context, RecyclerView.HORIZONTAL, false)

                    courseViewHolder.binding.switcher.displayedChild = 0

                    val carouselRecycler = courseViewHolder.binding.list
                    carouselRecycler.layoutManager = layout
                    carouselRecycler.adapter = adapter
                    carouselRecycler.scrollToPosition(selection)

                    // A reused holder keeps its decorations, so spacing is added only while the
                    // list has none, which keeps gaps from doubling.
                    if (carouselRecycler.itemDecorationCount < 1) {
                        val spacing = courseViewHolder.binding.root.resources.getDimensionPixelSize(R.dimen.very_small_margin)
                        carouselRecycler.addItemDecoration(HorizontalSpacingDecoration(spacing))
                    }

                    // Posted to the view's message queue, so the centring runs after this bind has
                    // returned.
                    carouselRecycler.post(CarouselCenterRunnable(carouselRecycler, courseViewHolder))
                }
            }
        } else {
            val cardHolder = holder as? HomeCardViewHolder
            if (cardHolder != null) {
                val presenter = cards.get(position)
                cardHolder.presenter = presenter

                val background = cardHolder.presenter?.sectionFlags?.background

                // A null background flag counts as shown; only an explicit false skips this, and
                // boundPosition then keeps whatever colour it already held. When shown, a null
                // bgColor falls back to white. boundPosition is the background for every contrast
                // check below.
                if (background != false) {
                    cardHolder.boundPosition = (cardHolder.presenter?.bgColor ?: Color.WHITE)

                    cardHolder.binding.itemCardHeaderContainer.setCardBackgroundColor(cardHolder.presenter?.bgColor ?: Color.WHITE)
                }

                // Called before any view below is made visible, so this bind's visibility settings
                // come after the reset.
                cardHolder.resetLayout()

                var view: View? = null
                val mediaType = cardHolder.presenter?.mediaType

                // Any media type other than IMAGE, null included, shows the content container.
                if (mediaType == HomeCardMediaType.IMAGE) {
                    view = cardHolder.binding.itemCardHeaderImageCardContainer
                } else {
                    view = cardHolder.binding.itemCardHeaderContentContainer
                }

                view?.visibility = View.VISIBLE

                // Unlike the other section flags, foregroundMedia must be exactly true; null hides
                // the media.
                val showMedia = cardHolder.presenter?.sectionFlags?.foregroundMedia == true
                val context = cardHolder.itemView.context
                val imageUrl = cardHolder.presenter?.cardContentResourceFile?.imageUrl

                if (mediaType == HomeCardMediaType.IMAGE) {
                    if (imageUrl != null && showMedia == true) {
                        cardHolder.binding.itemCardHeaderImageView.visibility = View.VISIBLE
                        cardHolder.loadImage(context, imageUrl, cardHolder.binding.itemCardHeaderImageView)
                    }
                } else if (mediaType == HomeCardMediaType.CUSTOM) {
                    val item = cardHolder.presenter?.cardContentCatalogItem

                    if (imageUrl != null && showMedia == true) {
                        cardHolder.binding.itemCardHeaderMedia.visibility = View.VISIBLE
                        cardHolder.loadImage(context, imageUrl, cardHolder.binding.itemCardHeaderMedia)
                    } else if (item != null) {
                        cardHolder.binding.itemCardHeaderCarousel.visibility = View.VISIBLE

                        val cardAdapter = CatalogCardAdapter()
                        cardAdapter.item = item
                        cardAdapter.clickListener = cardHolder.cardClickListener

                        cardHolder.binding.itemCardHeaderCarousel.setHasFixedSize(true)
                        cardHolder.binding.itemCardHeaderCarousel.adapter = cardAdapter
                        cardHolder.binding.itemCardHeaderCarousel.layoutManager = LinearLayoutManager(cardHolder.itemView.context)
                    }
                }

                val header = cardHolder.presenter?.header
                cardHolder.setTextOrHide(cardHolder.binding.itemCardHeader, header, cardHolder.presenter?.sectionFlags?.header)

                val title = cardHolder.presenter?.title
                cardHolder.setTextOrHide(cardHolder.binding.itemCardHeaderTitle, title, cardHolder.presenter?.sectionFlags?.title)

                val titleColor1 = ContextCompat.getColor(cardHolder.binding.root.context, R.color.white)
                val titleColor2 = ContextCompat.getColor(cardHolder.binding.root.context, R.color.black)
                // White and black are scored by contrast ratio against the background, and the
                // higher score wins, with ties going to white. On the default white background,
                // white scores 1 and black 21, so the title is black. ColorUtils.calculateContrast
                // requires an opaque background and throws for a translucent one.
                val withWhite = ColorUtils.calculateContrast(titleColor1, cardHolder.boundPosition)
                val withBlack = ColorUtils.calculateContrast(titleColor2, cardHolder.boundPosition)
                val useTitleColor = if (withWhite >= withBlack) titleColor1 else titleColor2

                cardHolder.binding.itemCardHeaderTitle.setTextColor(useTitleColor)

                val description = cardHolder.presenter?.description
                // The description has no section flag of its own; null is passed in its place.
                cardHolder.setTextOrHide(cardHolder.binding.itemCardHeaderDescription, description, null)

                val descriptionColor1 = ContextCompat.getColor(cardHolder.binding.root.context, R.color.ogGray3)
                val descriptionColor2 = ContextCompat.getColor(cardHolder.binding.root.context, R.color.ogGray6)
                // This is the same choice as for the title, made between the two grays; a tie goes
                // to ogGray3.
                val withWhite2 = ColorUtils.calculateContrast(descriptionColor1, cardHolder.boundPosition)
                val withBlack2 = ColorUtils.calculateContrast(descriptionColor2, cardHolder.boundPosition)
                val useDescriptionColor = if (withWhite2 >= withBlack2) descriptionColor1 else descriptionColor2

                cardHolder.binding.itemCardHeaderDescription.setTextColor(useDescriptionColor)

                val tags = cardHolder.presenter?.tags.orEmpty()
                val showTags = cardHolder.presenter?.sectionFlags?.tags
                val tagAdapter = cardHolder.tagAdapter
                // The tag adapter gets the card background as minContrast and a whole new tag
                // list, so the full data-set notify is used.
                tagAdapter.minContrast = cardHolder.boundPosition
                tagAdapter.tags = tags
                tagAdapter.notifyDataSetChanged()

                val tagLayout = LinearLayoutManager(cardHolder.itemView.context, RecyclerView.HORIZONTAL, false)
                val tagRecycler = cardHolder.binding.itemCardHeaderTagsRecyclerView
                // Tags show only when there is at least one and the tags flag is not explicitly
                // false.
                tagRecycler.visibility = if (tags.isNotEmpty() && showTags != false) View.VISIBLE else View.GONE
                tagRecycler.setHasFixedSize(false)
                tagRecycler.layoutManager = tagLayout
                tagRecycler.adapter = cardHolder.tagAdapter

                // As with the carousel, spacing is added only once per recycler.
                if (tagRecycler.itemDecorationCount < 1) {
                    val spacing = cardHolder.binding.root.resources.getDimensionPixelSize(R.dimen.tiny_margin)
                    tagRecycler.addItemDecoration(HorizontalSpacingDecoration(spacing))
                }

                cardHolder.binding.itemCardHeaderCTA.text = cardHolder.presenter?.ctaText
                val showCta = cardHolder.presenter?.sectionFlags?.cta
                // The CTA shows only with non-empty text and a cta flag that is not explicitly
                // false.
                cardHolder.binding.itemCardHeaderCTA.visibility = if ((showCta != false && cardHolder.presenter?.ctaText.isNullOrEmpty() == false)) View.VISIBLE else View.GONE
                // Tapping the button or anywhere on the card container goes to the same
                // cardClickListener.
                cardHolder.binding.itemCardHeaderCTA.setOnClickListener(cardHolder.cardClickListener)
                cardHolder.binding.itemCardHeaderContainer.setOnClickListener(cardHolder.cardClickListener)
            }
        }
    }

    override fun onViewAttachedToWindow(holder: BaseHomeCardViewHolder) {
        if (holder is HomeCardViewHolder) {
            // Once attached, the holder is kept out of the recycled pool, so it is not handed to
            // another position after it scrolls away.
            holder.setIsRecyclable(false)

            val entityId = (holder as HomeCardViewHolder).presenter?.entityId
            val properties = if (entityId.isNullOrBlank()) emptyMap<String, String>() else mapOf("entity" to entityId)

            // Fires on every attach, so a card scrolled out and back in is logged again. The
            // entity key is sent only for a non-blank entityId.
            AnalyticsTracker.track("layout-card-viewed", properties)
        }

        super.onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: BaseHomeCardViewHolder) {
        if (holder is HomeCardViewHolder) {
            // The views are reset as soon as the card leaves the window, not at its next bind.
            holder.resetLayout()
        }

        super.onViewDetachedFromWindow(holder)
    }

    companion object {
        /**
         * The two values only need to differ from each other.
         */
        private const val VIEW_TYPE_CARD = 3
        private const val VIEW_TYPE_COURSE = 2
    }
}
