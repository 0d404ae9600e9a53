package app.client.mobile.core.extensions

import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * This date as a label: its ISO-8601 calendar date in its own zone (2024-05-03), as the profile
 * timeline shows its days and items; a day separator at local midnight keeps its day. A null date gives null.
 */
fun ZonedDateTime?.formatIso8601(): String? = this?.format(DateTimeFormatter.ISO_LOCAL_DATE)
