package life.ongo.android.app

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.core.graphics.ColorUtils

/** On screen as a person sees it: shown, of non-zero size and wholly inside its parents and the window. */
fun onScreen(v: View): Boolean {
    val r = Rect()
    return v.isShown && v.width > 0 && v.height > 0 && v.getGlobalVisibleRect(r) && r.width() == v.width && r.height() == v.height
}

/**
 * Contrast of [color] (a text or icon colour) with what the window draws behind [v]: the colour most of
 * its area shows once drawn, as a screenshot would (the test runs with GraphicsMode NATIVE).
 */
fun contrast(v: View, color: Int): Double {
    val root = v.rootView
    val shot = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }
    val r = Rect().also { v.getGlobalVisibleRect(it) }
    val behind = (r.left until r.right).flatMap { x -> (r.top until r.bottom).map { y -> shot.getPixel(x, y) } }
        .groupingBy { it }.eachCount().maxByOrNull { it.value }!!.key
    return ColorUtils.calculateContrast(ColorUtils.compositeColors(color, behind), behind)
}
