package app.serialization

import kotlinx.serialization.KSerializer
import org.threeten.bp.ZonedDateTime

/**
 * The shared ZonedDateTimeSerializer as a Kotlin object, the form @Serializable(with = …) takes.
 */
object ZonedDateTimeStringSerializer : KSerializer<ZonedDateTime> by ZonedDateTimeSerializer.INSTANCE
