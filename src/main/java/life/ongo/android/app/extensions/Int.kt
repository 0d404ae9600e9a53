package life.ongo.android.app.extensions

import android.content.Context
import android.util.TypedValue

/**
 * Converts a size in dp to whole pixels for the context's screen density.
 */
fun Int.dpToPx(context: Context): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(), context.resources.displayMetrics).toInt()
