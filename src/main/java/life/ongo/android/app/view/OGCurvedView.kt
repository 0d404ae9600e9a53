/*
 * Fills a shape whose top edge is a quadratic curve that dips from the top corners down to the
 * bottom edge, colored from the view's OGCurvedView styleable attribute. The path is rebuilt on
 * every layout so it matches the current size, and onDraw only fills it.
 */
package life.ongo.android.app.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R

/**
 * OGCurvedView helps to create a curved rectangular path
 **/
class OGCurvedView(context: Context, attrs: AttributeSet) : View(context, attrs) {

    val paint = Paint().apply {
        style = Paint.Style.FILL
        strokeWidth = 0f
        strokeCap = Paint.Cap.ROUND
        color = context.getColor(R.color.default_bg_color)
        isAntiAlias = true
    }

    val path = Path()

    init {
        // The fill color falls back to default_bg_color when the attribute is unset.
        val a = context.obtainStyledAttributes(attrs, R.styleable.OGCurvedView)

        try {
            // first attribute of the OGCurvedView styleable is the fill color
            paint.color = a.getColor(0, paint.color)
        } finally {
            a.recycle()
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        with(path) {
            reset()
            moveTo(0f, 0f)
            // The control point at twice the height puts the curve's midpoint exactly on the
            // bottom edge: for height 100, y = 0.5 × 200 = 100.
            quadTo(width / 2f, height * 2f, width.toFloat(), 0f)
            lineTo(width.toFloat(), height.toFloat())
            lineTo(0f, height.toFloat())
            lineTo(0f, 0f)
            close()
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.drawPath(path, paint)
    }
}
