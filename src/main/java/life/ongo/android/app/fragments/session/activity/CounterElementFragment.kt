/*
 * Shows a horizontally swiping number picker for a counter element, with previous and next buttons
 * and the selected number drawn in white. The chosen page index is kept in selectedNumber. It is
 * read in onCreate from the strength state bundle for elementId and written back there in
 * onSaveInstanceState. setupBindingViews has to run before onResume and onSaveInstanceState,
 * because both read the lateinit viewPager that it assigns. The element has no timed progress, so
 * updateProgress does nothing.
 */
package life.ongo.android.app.fragments.session.activity

import android.os.Bundle
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.viewpager2.widget.ViewPager2
import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R
import com.google.android.exoplayer2.SimpleExoPlayer
import life.ongo.android.app.extensions.dpToPx
import app.di.AppComponent
import app.idcache.CounterAdapter
import app.ongo.client.databinding.SessionCounterBindingBase
import app.ui.session.strength.CounterNextClickListener
import app.ui.session.strength.CounterPreviousClickListener
import app.ui.session.strength.MediaElementFragment
import app.ui.session.strength.PageSelection
import life.ongo.android.app.OGApplication

class CounterElementFragment : MediaElementFragment<SessionCounterBindingBase>() {

    /**
     * getPlayer dereferences this with !!, so it throws while the player is null.
     */
    internal var player: SimpleExoPlayer? = null

    private lateinit var binding: SessionCounterBindingBase

    /**
     * Assigned in setupBindingViews; reading it earlier throws because it is lateinit.
     */
    lateinit var viewPager: ViewPager2

    /**
     * Holds the label highlighted last, so the next selection can dim it to gray.
     */
    var selectedLabel: TextView? = null

    private val whiteColor: Int by lazy { resources.getColor(R.color.white, null) }

    private val grayColor: Int by lazy { resources.getColor(R.color.white_50a, null) }

    /**
     * Null until a saved bundle is found; it holds the page index applied at setup and again on
     * resume.
     */
    var selectedNumber: Int? = null

    override fun setBinding(binding: SessionCounterBindingBase) {
        this.binding = binding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        OGApplication.ogComponent.fileStoreProvider.get()

        super.onCreate(savedInstanceState)

        val strengthState = sessionCompleteListener?.getStrengthState()

        val bundle = strengthState?.getBundle(this.elementId)

        if (bundle != null) {
            // A bundle without the key restores page 0.
            selectedNumber = bundle.getInt("selectedNumber", 0)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Page 0 is saved too, so returning to it replaces any earlier saved number.
        if (viewPager.currentItem >= 0) {
            val bundle = Bundle();

            bundle.putInt("selectedNumber", viewPager.currentItem)

            sessionCompleteListener?.getStrengthState()?.putBundle(this.elementId, bundle)
        }

        super.onSaveInstanceState(outState)
    }

    override fun getPlayer(): SimpleExoPlayer {
        return this.player!!
    }

    override fun updateProgress() {

    }

    override fun setupBindingViews() {
        // Width and margin are converted from dp and passed to PageSelection, which transforms
        // each page.
        val pagerWidth = 90.dpToPx(requireContext())

        val pagerMargin = 26.dpToPx(requireContext())

        val viewPager2 = binding.counterViewPager

        viewPager2.orientation = ViewPager2.ORIENTATION_HORIZONTAL

        viewPager2.adapter = CounterAdapter()

        // Turning off clipping lets neighbouring numbers draw beside the current page, and
        // offscreenPageLimit 4 keeps up to four pages on each side laid out.
        viewPager2.clipToPadding = false

        viewPager2.clipChildren = false

        viewPager2.offscreenPageLimit = 4

        viewPager2.setCurrentItem(selectedNumber ?: 0)

        viewPager2.setPageTransformer(PageSelection(pagerWidth, pagerMargin))

        viewPager2.registerOnPageChangeCallback(pageChangeListener)

        this.viewPager = viewPager2

        binding.setCounterText(arguments?.getString("title"))

        binding.leftButton.setOnClickListener(CounterPreviousClickListener(this))

        binding.rightButton.setOnClickListener(CounterNextClickListener(this))
    }

    override fun getBinding(): SessionCounterBindingBase {
        return this.binding
    }

    override fun onResume() {
        super.onResume()

        // A saved positive index is applied again, and page 0 is skipped because the pager already
        // opens on it.
        val number = selectedNumber

        if (number != null && number > 0)
            viewPager.setCurrentItem(number);
    }

    // Dims the previously selected number and highlights the new one.
    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {

        override fun onPageSelected(position: Int) {

            if (selectedLabel != null)
                selectedLabel!!.setTextColor(grayColor)

            // Page views are looked up by a tag equal to their position.
            val view = viewPager.findViewWithTag<TextView>(position)

            view.setTextColor(whiteColor)

            selectedLabel = view
        }
    }

    companion object {

    }

}
