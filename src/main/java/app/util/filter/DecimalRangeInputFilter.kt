package app.util.filter

import android.text.InputFilter
import android.text.Spanned
import kotlin.math.pow
import kotlin.math.roundToInt

class DecimalRangeInputFilter(
    private val min: Double,
    private val max: Double
) : InputFilter {

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        try {
            // Builds the text as it would read after the edit. It removes dest[dstart, dend) and
            // then inserts source[start, end) at dstart.
            var input = dest.substring(0, dstart) + dest.substring(dend, dest.length)
            input = input.substring(0, dstart) + source.subSequence(start, end) + input.substring(dstart, input.length)

            // Round to two decimal places before the range check
            val factor = 10.0.pow(2)
            // For example, "3.456" becomes 345.6, which rounds to 346, giving 3.46.
            val value = (input.toDouble() * factor).roundToInt() / factor

            // Either order is accepted, so min and max may be passed swapped. Returning null keeps
            // the edit and "" rejects it. Unparsable text, such as an emptied field, is rejected
            // too.
            if (value in min..max || value in max..min)
                return null
        } catch (ignored: NumberFormatException) {
        }
        return ""
    }

}
