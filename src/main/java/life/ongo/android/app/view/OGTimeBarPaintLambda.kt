/*
 * Acts as a () -> Paint function building a new white Paint on every call, other settings left
 * default.
 */
package life.ongo.android.app.view

import android.content.Context
import android.graphics.Paint
import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R

class OGTimeBarPaintLambda(val context: Context) : () -> Paint {
    override fun invoke(): Paint {
        val color = context.getColor(R.color.white)
        return Paint().apply {
            this.color = color
        }
    }
}
