package app.client.mobile.core.extensions

import app.format.UnitFormatter
import org.threeten.bp.ZonedDateTime

/**
 * This date as an ISO-8601 text, through [UnitFormatter.formatIso8601]. A null date gives null.
 */
fun ZonedDateTime?.formatIso8601(): String? = this?.let { UnitFormatter.instance.formatIso8601(it) }
