/*
 * Runtime-retained Moshi qualifier for fields, visible to adapters that look it up by reflection.
 */
package life.ongo.android.app.lib

import com.squareup.moshi.JsonQualifier

@JsonQualifier
@Target(
    AnnotationTarget.FIELD,
)
@Retention(
    AnnotationRetention.RUNTIME,
)
annotation class SingleToArray
