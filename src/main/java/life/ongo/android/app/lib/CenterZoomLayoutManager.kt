/*
 * LinearLayoutManager that rescales every attached child by its distance from the list's center
 * after each layout pass and each scroll along its orientation. onLayoutChildren issues a
 * zero-distance scroll, so scales are applied even when the user has not scrolled. Each scroll
 * override first lets the superclass move the views. It then interpolates each child's scale
 * linearly, from 1 at the center down to 1 - maxShrink at zoomFalloff times half the extent.
 */
package life.ongo.android.app.lib

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.min

/**
 * A linear layout manager that scales children down the further they are from the center,
 * from full size at the center to (1 - maxShrink) at the falloff distance and beyond.
 */
class CenterZoomLayoutManager(
    context: Context,
    orientation: Int,
    reverseLayout: Boolean,
) : LinearLayoutManager(
    context,
    orientation,
    reverseLayout,
) {
    /**
     * Children at or beyond the falloff distance end up at 0.825 of their size.
     */
    private val maxShrink = 0.175f
    /**
     * Fraction of half the width or height over which the shrink ramps from none to full.
     */
    private val zoomFalloff = 0.825f

    override fun onLayoutChildren(
        recycler: RecyclerView.Recycler?,
        state: RecyclerView.State?
    ) {
        super.onLayoutChildren(
            recycler,
            state,
        )

        // Without both arguments there is nothing to rescale with, so layout ends after the
        // superclass pass.
        recycler ?: return
        state ?: return

        when (
            orientation
        ) {
            // Scrolling by 0 moves nothing but runs the scaling loop over the freshly laid-out
            // children.
            HORIZONTAL ->
                scrollHorizontallyBy(
                    0,
                    recycler,
                    state,
                )

            VERTICAL -> scrollVerticallyBy(
                0,
                recycler,
                state,
            )
        }
    }

    override fun scrollHorizontallyBy(
        dx: Int,
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State,
    ): Int {
        // Only the axis matching the orientation scrolls. The other axis returns 0 and leaves
        // scales untouched.
        if (orientation == HORIZONTAL) {
            val scrolled = super.scrollHorizontallyBy(
                dx,
                recycler,
                state,
            )
            val midpoint: Float = (width / 2.0f).toFloat()
            val d0: Float = 0.0F
            val d1 = zoomFalloff * midpoint
            val s0 = 1.0F
            val s1 = 1.0F - maxShrink
            val childCount = this.childCount

            if (childCount > 0) {
                for (i in 0 until childCount) {
                    val child = getChildAt(i) ?: continue
                    // Decorated bounds include item decoration insets, so the center accounts for
                    // them.
                    val childMidpoint: Float = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2.0f
                    // Clamping to d1 keeps the scale from ever falling below s1.
                    val d: Float = min(
                        d1,
                        abs(midpoint - childMidpoint)
                    ).toFloat()
                    // Example: width 800 gives midpoint 400 and d1 330. A child centered at 235 is
                    // 165 away, half of d1, so its scale is 1 - 0.175 * 0.5 = 0.9125.
                    val scale: Float = s0 + (s1 - s0) * (d - d0) / (d1 - d0)
                    child.scaleX = scale
                    child.scaleY = scale
                }

                return scrolled
            }

            return scrolled
        }

        return 0
    }

    override fun scrollVerticallyBy(
        dy: Int,
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State,
    ): Int {
        if (orientation == VERTICAL) {
            val scrolled = super.scrollVerticallyBy(
                dy,
                recycler,
                state,
            )
            // Same interpolation as the horizontal path, using height and decorated top and
            // bottom.
            val midpoint: Float = (height / 2.0f).toFloat()
            val d0: Float = 0.0F
            val d1 = zoomFalloff * midpoint
            val s0 = 1.0F
            val s1 = 1.0F - maxShrink
            val childCount = this.childCount

            if (childCount > 0) {
                for (i in 0 until childCount) {
                    val child = getChildAt(i) ?: continue
                    val childMidpoint: Float = (getDecoratedTop(child) + getDecoratedBottom(child)) / 2.0f
                    val d: Float = min(
                        d1,
                        abs(midpoint - childMidpoint)
                    ).toFloat()
                    val scale: Float = s0 + (s1 - s0) * (d - d0) / (d1 - d0)
                    child.scaleX = scale
                    child.scaleY = scale
                }

                return scrolled
            }

            return scrolled
        }

        return 0
    }
}
