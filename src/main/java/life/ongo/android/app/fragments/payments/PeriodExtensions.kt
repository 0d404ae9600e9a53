package life.ongo.android.app.fragments.payments

import org.threeten.bp.Period

/**
 * The length of a subscription period in words, for example "1 year", "3 months" or
 * "1 year 6 months". A zero period gives an empty text.
 */
fun Period.toSpanString(): String? {
    val parts = listOf(years to "year", months to "month", days to "day")
        .filter { (amount, _) -> amount != 0 }
        .map { (amount, unit) -> if (amount == 1) "$amount $unit" else "$amount ${unit}s" }
    return parts.joinToString(" ")
}
