/*
 * Feeds a RecyclerView with a session preview made of a fixed block of leading rows followed by
 * one row per entry of presenter.planner.graphPlan. getItemViewType turns a position into a
 * SessionPreviewPresenter.Type, onCreateViewHolder inflates the matching data-binding layout and
 * holder, and onBindViewHolder fills that holder from the presenter's current state. Leading
 * positions are slots 0 to 5, each governed by a flag in presenter.estimateVisibilityFlags; later
 * positions are offset by the flag count into graphPlan. No data is cached here, so every call
 * reads the presenter again, and the presenter's lists must stay in step with what the
 * RecyclerView was last told.
 */
package app.session.preview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.ColorUtils
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ongo.client.databinding.BaseSessionPreviewSetHeaderBinding
import app.ongo.client.databinding.CardImageBinding
import app.ongo.client.databinding.CatalogCardBinding
import app.ongo.client.databinding.ExpectationsListBinding
import app.ongo.client.databinding.RecyclerEmptyBinding
import app.ongo.client.databinding.SessionPreviewBaseBinding
import app.ongo.client.databinding.TwoLineIconBinding
import app.downloads.SessionDownloadDataSource
import app.format.UnitFormatter
import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R
import app.ui.lists.HorizontalSpacingDecoration
import app.session.preview.holder.BindingViewHolder
import app.session.preview.holder.ContentViewHolder
import app.session.preview.holder.DownloadViewHolder
import app.session.preview.holder.ExpandDescriptionListener
import app.session.preview.holder.FooterViewHolder
import app.session.preview.holder.HeaderViewHolder
import app.session.preview.holder.HorizontalListViewHolder
import app.session.preview.holder.PreviewViewHolderBase
import app.session.preview.holder.SummaryViewHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import java.util.Locale
import jp.wasabeef.glide.transformations.BlurTransformation
import life.ongo.android.app.extensions.dpToPx
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import life.ongo.android.app.adapters.session_preview.SessionPreviewPresenter
import life.ongo.android.app.adapters.session_preview.bindSessionDownload
import life.ongo.android.app.models.api.catalog.OGCatalogItem
import life.ongo.android.app.models.api.catalog.OGCatalogItemType
import life.ongo.android.app.utils.AuthUtil

/**
 * The presenter supplies all row data; downloadManager is only handed to the DownloadViewHolder
 * built for the plan header row.
 */
class SessionPreviewAdapter(val downloadManager: SessionDownloadDataSource, val presenter: SessionPreviewPresenter) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * One row per flag, whether true or false, plus one per plan entry. With 6 flags and 10 plan
     * entries this gives 16 rows, and a false flag yields an EMPTY row rather than removing it.
     */
    override fun getItemCount(): Int {
        return presenter.planner.graphPlan.size + presenter.estimateVisibilityFlags.size
    }

    override fun getItemViewType(position: Int): Int {
        // The index into graphPlan is negative for leading positions. It is only used after an
        // indices check, so a negative value can never select a plan entry.
        val index = position - presenter.estimateVisibilityFlags.size

        val type = when {
            (presenter.estimateVisibilityFlags.indices.contains(position) && presenter.estimateVisibilityFlags[position]) -> {
                // Fixed slot layout: 0 header card, 1 and 2 horizontal lists, 3 description, 4
                // element info, 5 plan header. A flag beyond slot 5 gives EMPTY. A false flag
                // fails the first branch, then fails the plan check because its index is negative,
                // so it also ends as EMPTY.
                when (position) {
                    0 -> SessionPreviewPresenter.Type.HEADER
                    1, 2 -> SessionPreviewPresenter.Type.LIST
                    3 -> SessionPreviewPresenter.Type.DESCRIPTION
                    4 -> SessionPreviewPresenter.Type.ELEMENT_INFO
                    5 -> SessionPreviewPresenter.Type.SESSION_PLAN_HEADER
                    else -> SessionPreviewPresenter.Type.EMPTY
                }
            }
            (presenter.planner.graphPlan.indices.contains(index)) -> {
                // A plan entry with an element is shown as an element row even if it also has a
                // set; an entry with neither becomes EMPTY. For example, with 6 flags, position 8
                // reads graphPlan[2].
                val type = presenter.planner.graphPlan[index]

                when {
                    (type.element != null) -> SessionPreviewPresenter.Type.SESSION_PLAN_ELEMENT
                    (type.set != null) -> SessionPreviewPresenter.Type.SESSION_SET_HEADER
                    else -> SessionPreviewPresenter.Type.EMPTY
                }
            }
            else -> SessionPreviewPresenter.Type.EMPTY
        }

        // Only the enum's int value is returned; the create and bind methods turn it back with
        // fromValue.
        return type.value
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type is computed again from the position rather than taken from the holder. Each
        // branch casts the holder to the class it expects and returns without binding if the cast
        // fails.
        when (SessionPreviewPresenter.Type.fromValue(getItemViewType(position))) {
            SessionPreviewPresenter.Type.HEADER -> {
                holder as? ContentViewHolder ?: return

                val session = presenter.session
                val hideHeader = presenter.hideHeader
                // Both session and hideHeader must be non-null. Otherwise the method returns and
                // the card keeps whatever a recycled holder last showed.
                session ?: return
                hideHeader ?: return

                // The session is copied into a catalog item so the card fields can be filled the
                // same way. Only type "og.program" maps to Program; every other value, null
                // included, becomes Single.
                val item = OGCatalogItem().apply {
                    title = session.title
                    durationMinutes = session.estimatedTime
                    coverUrl = session.coverImage?.imageUrl
                    type = if (session.type == "og.program") OGCatalogItemType.Program else OGCatalogItemType.Single
                    isPremium = session.isPremium
                }

                // Cover image is loaded into the card image view with a centered crop.
                Glide
                        .with(holder.itemView.context)
                        .load(item.coverUrl)
                        .centerCrop()
                        .into(holder.binding.catalogCardImage)

                holder.binding.root.context.apply {
                    // sidePadding is 8 dp converted to pixels. It offsets the premium badge and
                    // pads the icon and subtitle, and its double is used for the title margins.
                    val sidePadding = 8.dpToPx(this)
                    val doublePadding = sidePadding * 2

                    holder.binding.catalogCardPremiumBadge.apply {
                        translationX = sidePadding.toFloat()
                        translationY = sidePadding.toFloat()
                    }

                    holder.binding.catalogCardTitleLabel.apply {
                        // Assumes the title sits in a parent that gives margin layout params.
                        // Assigning layoutParams back makes the view request a new layout with the
                        // new margins.
                        val params = layoutParams as ViewGroup.MarginLayoutParams
                        params.marginStart = doublePadding
                        params.marginEnd = doublePadding
                        layoutParams = params
                    }

                    holder.binding.catalogCardProgramIcon.setPadding(sidePadding, 0, 0, sidePadding)
                    // The subtitle gets a start padding only when hideHeader is true, which is
                    // also when the program icon beside it is hidden.
                    holder.binding.catalogCardSubtitleLabel.setPadding(if (hideHeader) sidePadding else 0, 0, sidePadding, sidePadding)

                    // When coverImageHideOverlays is set, the gradient foreground is removed and
                    // the title is hidden, leaving the bare cover image.
                    holder.binding.catalogCardImage.foreground = if (item.coverImageHideOverlays) null else getDrawable(R.drawable.fg_session_preview_catalog_card)
                    holder.binding.catalogCardTitleLabel.text = item.title
                    holder.binding.catalogCardTitleLabel.visibility = if (item.coverImageHideOverlays) View.GONE else View.VISIBLE
                    // Duration followed by the tag names: "<n> min - first, second, ..."
                    val text = StringBuilder().apply {
                        // For 20 minutes and tags "Yoga" and "Calm" this gives "20 min - Yoga,
                        // Calm". Null names are dropped first, so the next name follows the " - ".
                        append("${item.durationMinutes} min")
                        item.tags?.apply {
                            if (isNotEmpty()) {
                                mapNotNull { it.name }.apply {
                                    if (isNotEmpty()) {
                                        firstOrNull()?.apply {
                                            append(" - $this")
                                        }

                                        // Names after the first are appended with ", " separators.
                                        // subList(1, size) skips the first name, which was already
                                        // appended after the " - ".
                                        if (size > 1) subList(1, size).forEach { name ->
                                            name?.apply {
                                                append(", $this")
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }


                    holder.binding.catalogCardSubtitleLabel.text = text
                    // The premium badge shows only for premium items when the user is not logged
                    // in. A null loggedIn value counts as logged out, because the check is !=
                    // true.
                    holder.binding.catalogCardPremiumBadge.visibility = if (item.isPremium && AuthUtil.loggedIn.value != true) View.VISIBLE else View.GONE
                    // The program icon is hidden whenever hideHeader is true.
                    holder.binding.catalogCardProgramIcon.visibility = if (hideHeader) View.GONE else View.VISIBLE
                }
            }
            SessionPreviewPresenter.Type.LIST -> {
                holder as? HorizontalListViewHolder ?: return
                // Position 1 pairs the "what you need" title with presenter.descriptions, and
                // position 2 pairs the "focused on" title with presenter.tags. Any other LIST
                // position, or a null list, leaves the row unbound.
                val list = when {
                    position == 1 -> {
                        R.string.session_preview_what_you_need to presenter.descriptions
                    }
                    position == 2 -> {
                        R.string.session_preview_focused_on to presenter.tags
                    }
                    else -> {
                        null
                    }
                }

                list ?: return
                val items = list.second ?: return
                holder.bindSection(list.first, items)
            }
            SessionPreviewPresenter.Type.DESCRIPTION -> {
                holder as? BindingViewHolder ?: return
                // The description row shows presenter.sessionName; a null name leaves the row
                // unbound.
                val name = presenter.sessionName
                name ?: return

                // Pick whichever text color contrasts better with the primary background
                val color: Int = holder.itemView.context.let { context ->
                    val background = context.getColor(R.color.colorPrimary)
                    val primary = context.getColor(R.color.white_80a)
                    val secondary = context.getColor(R.color.ogGray6)

                    val contrast1 = ColorUtils.calculateContrast(primary, background)
                    val contrast2 = ColorUtils.calculateContrast(secondary, background)

                    when {
                        // A tie keeps the white_80a color; ogGray6 is used only when it contrasts
                        // strictly better with colorPrimary.
                        contrast1 < contrast2 -> {
                            secondary
                        }
                        else -> {
                            primary
                        }
                    }
                }

                holder.binding.secondaryText.setTextColor(color)
                val image = holder.binding.iconView
                val description = holder.binding.primaryText
                description.setTextColor(color)
                description.text = name

                // A new listener is set on each bind and replaces the previous one. It receives
                // the description text and icon views so a tap can expand the text.
                holder.binding.root.setOnClickListener(ExpandDescriptionListener(description, image))
            }
            SessionPreviewPresenter.Type.ELEMENT_INFO -> {
                holder as? FooterViewHolder ?: return
                // A null presenter.whatToExpectElements leaves the row unbound. The label color is
                // chosen by the same contrast rule as the description row.
                val elements = presenter.whatToExpectElements
                elements ?: return

                val color: Int = holder.itemView.context.let { context ->
                    val background = context.getColor(R.color.colorPrimary)
                    val primary = context.getColor(R.color.white_80a)
                    val secondary = context.getColor(R.color.ogGray6)

                    val contrast1 = ColorUtils.calculateContrast(primary, background)
                    val contrast2 = ColorUtils.calculateContrast(secondary, background)

                    when {
                        contrast1 < contrast2 -> {
                            secondary
                        }
                        else -> {
                            primary
                        }
                    }
                }

                holder.binding.textView.setTextColor(color)
                // A new inner adapter is built from the elements on every bind, so the inner list
                // always reflects the current presenter list.
                val adapter = SessionPreviewAdapter2(elements)
                val iList = holder.binding.recyclerView
                iList.setHasFixedSize(true)
                // Horizontal, non-reversed layout.
                iList.layoutManager = LinearLayoutManager(iList.context, RecyclerView.HORIZONTAL, false)
                iList.adapter = adapter

                // Add the spacing only once, the view may be rebound
                if (iList.itemDecorationCount < 1) {
                    iList.addItemDecoration(HorizontalSpacingDecoration(holder.binding.root.context.resources.getDimensionPixelSize(R.dimen.very_small_margin)))
                }
            }
            SessionPreviewPresenter.Type.SESSION_PLAN_HEADER -> {
                // Unlike the other branches, this is a soft cast whose result may be null. It is
                // passed on as is, so bindSessionDownload must accept a null holder.
                val downloadHolder = holder as? DownloadViewHolder
                val session = presenter.session
                val hideHeader = presenter.hideHeader
                session ?: return
                hideHeader ?: return

                // The download binding runs in a coroutine on the main dispatcher. It therefore
                // completes after onBindViewHolder returns, not during it.
                CoroutineScope(Dispatchers.Main).launch {
                    bindSessionDownload(this@SessionPreviewAdapter, session, downloadHolder, hideHeader)
                }
            }
            SessionPreviewPresenter.Type.SESSION_PLAN_ELEMENT -> {
                holder as? SummaryViewHolder ?: return
                // Uses the same offset as getItemViewType. getOrNull returns without binding if
                // the plan has shrunk since the type was computed.
                val element = presenter.planner.graphPlan.getOrNull(position - presenter.estimateVisibilityFlags.size)?.element
                ?: return

                // Produces (subtitle color, title color) paired with the row background. If white
                // contrasts at least as well as ogGray6 on colorPrimary, secondary becomes white,
                // so the title uses the accent color and the background is white_10a. Otherwise
                // the subtitle is ogGray6, the title is white, and the background is ogGray6_10a.
                val color: Pair<Pair<Int, Int>, Int> = holder.itemView.context.let { context ->
                    val background = context.getColor(R.color.colorPrimary)
                    val primary = context.getColor(R.color.white)
                    var secondary = context.getColor(R.color.ogGray6)
                    val tertiary = context.getColor(R.color.colorPrimaryAccent)

                    val contrast1 = ColorUtils.calculateContrast(primary, background)
                    val contrast2 = ColorUtils.calculateContrast(secondary, background)

                    val useDark = contrast1 < contrast2

                    if (!useDark) {
                        secondary = primary
                    }

                    val final = when {
                        (secondary != primary) -> {
                            primary
                        }
                        else -> {
                            tertiary
                        }
                    }

                    val backgroundAlpha = when {
                        (secondary != primary) -> {
                            context.getColor(R.color.ogGray6_10a)
                        }
                        else -> {
                            context.getColor(R.color.white_10a)
                        }
                    }

                    Pair(secondary, final) to backgroundAlpha
                }

                val context = holder.itemView.context

                holder.binding.apply {
                    root.setBackgroundColor(color.second)
                    subtitleText.setTextColor(color.first.first)
                    titleText.setTextColor(color.first.second)

                    // Clips the children to the container's outline, so the images follow its
                    // background shape.
                    container.clipToOutline = true

                    val image = element.resourceFile?.thumbnailUrl

                    // Because the subject is when(true), the first branch matches only when the
                    // thumbnail URL is non-null and not blank. A null or blank URL goes to the
                    // else branch.
                    val glide = when (true) {
                        image?.isNotBlank() -> {
                            leftIcon.apply {
                                colorFilter = null
                                setPadding(0, 0, 0, 0)
                            }

                            // A blurred copy of the thumbnail fills the right icon, with a blur
                            // radius of 12 and a sampling of 2. The tint and padding are cleared
                            // first, because a recycled holder may still carry them from the icon
                            // case.
                            Glide
                                    .with(context)
                                    .load(image)
                                    .transform(BlurTransformation(12, 2))
                                    .into(rightIcon)

                            // This request is only built here; it is started at the shared
                            // into(leftIcon) call below, with a cross-fade.
                            Glide
                                    .with(context)
                                    .load(image)
                                    .transition(DrawableTransitionOptions.withCrossFade())
                        }
                        else -> {
                            // Without a thumbnail, the left icon is tinted with the accent color,
                            // padded by 16 dp, and given a drawable chosen by element.type. Any
                            // unlisted type gets the default icon.
                            leftIcon.apply {
                                setColorFilter(context.getColor(R.color.colorPrimaryAccent))
                                val padding16 = 16.dpToPx(context)
                                setPadding(padding16, padding16, padding16, padding16)
                            }

                            Glide
                                    .with(context)
                                    .load(when(element.type) {
                                        "og.stopwatch" -> R.drawable.ic_element_activity
                                        "og.audio" -> R.drawable.ic_element_audio
                                        "og.photo" -> R.drawable.ic_element_photo
                                        "og.video" -> R.drawable.ic_element_video
                                        "og.user-input.yes-no" -> R.drawable.ic_element_user_input
                                        "og.guided-meditation" -> R.drawable.ic_element_audio
                                        "og.user-input.multiple-choice" -> R.drawable.ic_element_user_input
                                        "og.activity" -> R.drawable.ic_element_activity
                                        "og.user-input.checklist" -> R.drawable.ic_element_user_input
                                        "og.countdown" -> R.drawable.ic_element_activity
                                        "og.counter" -> R.drawable.ic_element_activity
                                        "og.run-tracking" -> R.drawable.ic_element_run
                                        else -> R.drawable.ic_element_default
                                    })
                                    .centerCrop()
                        }
                    }

                    // Both branches end in one request, which loads either the thumbnail or the
                    // type icon into the left icon.
                    glide.into(leftIcon)

                    subtitleText.text = element.title

                    // Summary line: media duration, content duration and captured metrics
                    mutableListOf<String>().apply {
                        // Durations are added only when they are positive. The resource file
                        // duration goes through UnitFormatter, while the content duration is added
                        // as a bare number, so a content duration of 30 adds "30".
                        element.resourceFile?.duration?.takeIf { it > 0 }?.let { add(UnitFormatter.instance.formatDuration(it)) }

                        element.content?.duration?.toLong()?.takeIf { it > 0 }?.apply {
                            add(this.toString())
                        }

                        // rpe and repetitions add a label with their default value; weight adds
                        // only the current unit name, in upper case. Locale.ROOT keeps that
                        // upper-casing the same on every device locale, and other metric types add
                        // nothing.
                        element.captureMetrics?.forEach { captureMetric ->
                            when (captureMetric.type) {
                                "rpe" -> {
                                    add("RPE ${captureMetric.defaultValue}")
                                }
                                "repetitions" -> {
                                    add("REPS ${captureMetric.defaultValue}")
                                }
                                "weight" -> {
                                    add(UnitFormatter.instance.getWeightUnit(UnitFormatter.unitSystem).uppercase(Locale.ROOT))
                                }
                                else -> {
                                }
                            }
                        }
                    }.joinToString(" / ").apply {
                        // Parts are joined with " / ", for example "RPE 7 / REPS 10". With no
                        // parts the string is empty and the title line is hidden.
                        titleText.visibility = if (isNotBlank()) View.VISIBLE else View.GONE
                        titleText.text = this
                    }
                }
            }
            SessionPreviewPresenter.Type.SESSION_SET_HEADER -> {
                holder as? HeaderViewHolder ?: return
                // Set rows use the same offset and the same getOrNull guard as element rows.
                val set = presenter.planner.graphPlan.getOrNull(position - presenter.estimateVisibilityFlags.size)?.set
                        ?: return

                // Produces (title color, count and icon color). When white wins the contrast
                // check, the title is white and the count and icon use the accent color. When
                // ogGray6 wins, the title is ogGray6 and the count and icon are white.
                val texts = holder.itemView.context.run {
                    val background = getColor(R.color.colorPrimary)
                    val primary = getColor(R.color.white)
                    var secondary = getColor(R.color.ogGray6)
                    var tertiary = getColor(R.color.colorPrimaryAccent)

                    val contrast1 = ColorUtils.calculateContrast(primary, background)
                    val contrast2 = ColorUtils.calculateContrast(secondary, background)

                    val useDark = contrast1 < contrast2

                    if (!useDark) {
                        secondary = primary
                    }

                    if (secondary != primary) {
                        tertiary = primary
                    }

                    secondary to tertiary
                }

                // The background follows the same rule as plan element rows: white_10a when white
                // wins the contrast check, ogGray6_10a otherwise.
                val color = holder.itemView.context.run {
                    val background = getColor(R.color.colorPrimary)
                    val primary = getColor(R.color.white)
                    var secondary = getColor(R.color.ogGray6)

                    val contrast1 = ColorUtils.calculateContrast(primary, background)
                    val contrast2 = ColorUtils.calculateContrast(secondary, background)

                    val useDark = contrast1 < contrast2

                    if (!useDark) {
                        secondary = primary
                    }

                    val backgroundAlpha = when {
                        (secondary != primary) -> {
                            getColor(R.color.ogGray6_10a)
                        }
                        else -> {
                            getColor(R.color.white_10a)
                        }
                    }

                    backgroundAlpha
                }

                holder.binding.headerContainer.setBackgroundColor(color)

                holder.binding.headerTitleText.setTextColor(texts.first)
                holder.binding.headerCountText.setTextColor(texts.second)
                holder.binding.headerIconImage.setColorFilter(texts.second)

                holder.binding.headerTitleText.text = set.title
                // The header shows the set title and its round count as plain text.
                holder.binding.headerCountText.text = set.rounds.toString()
            }
            else -> { }
        }
    }

    /**
     * Every layout is inflated with attachToRoot false, because RecyclerView attaches item views
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val inflater = LayoutInflater.from(context)

        return when (SessionPreviewPresenter.Type.fromValue(viewType)) {
            SessionPreviewPresenter.Type.HEADER -> {
                val binding: CatalogCardBinding = DataBindingUtil.inflate(inflater, R.layout.view_catalog_card, parent, false)

                ContentViewHolder(binding).apply {
                    // The card spans the full list width and wraps its height.
                    binding.root.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)

                    // The 16:9 ratio is applied only when the image sits in a ConstraintLayout,
                    // since dimensionRatio exists only on those params.
                    if (binding.catalogCardImage.layoutParams is ConstraintLayout.LayoutParams) {
                        (binding.catalogCardImage.layoutParams as ConstraintLayout.LayoutParams).apply {
                            dimensionRatio = "16:9"
                        }
                    }
                }
            }
            SessionPreviewPresenter.Type.LIST -> {
                val binding: ExpectationsListBinding = DataBindingUtil.inflate(inflater, R.layout.view_session_preview_list, parent, false)

                HorizontalListViewHolder(binding)
            }
            SessionPreviewPresenter.Type.DESCRIPTION -> {
                val binding: TwoLineIconBinding = DataBindingUtil.inflate(inflater, R.layout.view_session_preview_description, parent, false)
                BindingViewHolder(binding)
            }
            SessionPreviewPresenter.Type.ELEMENT_INFO -> {
                val binding: RecyclerEmptyBinding = DataBindingUtil.inflate(inflater, R.layout.view_session_preview_expectations, parent, false)
                FooterViewHolder(binding)
            }
            SessionPreviewPresenter.Type.SESSION_PLAN_HEADER -> {
                val binding: SessionPreviewBaseBinding = DataBindingUtil.inflate(inflater, R.layout.view_session_preview_plan_header, parent, false)
                // The plan header holder is the only one that receives downloadManager.
                DownloadViewHolder(binding, downloadManager)
            }
            SessionPreviewPresenter.Type.SESSION_PLAN_ELEMENT -> {
                val binding: CardImageBinding = DataBindingUtil.inflate(inflater, R.layout.view_session_preview_plan_element, parent, false)
                SummaryViewHolder(binding)
            }
            SessionPreviewPresenter.Type.SESSION_SET_HEADER -> {
                val binding: BaseSessionPreviewSetHeaderBinding = DataBindingUtil.inflate(inflater, R.layout.view_session_preview_set_header, parent, false)
                HeaderViewHolder(binding)
            }
            else -> {
                // EMPTY and any unrecognized type get a plain View with no content, so hidden
                // slots still occupy a position.
                PreviewViewHolderBase(View(context))
            }
        }
    }
}
