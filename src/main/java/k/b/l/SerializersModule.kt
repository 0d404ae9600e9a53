/*
 * Declares an abstract sealed type whose private constructor limits which subclasses can exist.
 * Subclasses supply three methods, each taking a KClass and returning a nullable serializer or
 * strategy.
 */
package k.b.l

import kotlin.reflect.KClass

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy

public sealed class SerializersModule private constructor() {

    public abstract fun <T : Any> a(
        kClass: KClass<T>,
        typeArgumentSerializers: List<KSerializer<*>>
    ): KSerializer<T>?

    public abstract fun <T : Any> b(
        baseClass: KClass<in T>,
        serializedClassName: String?
    ): DeserializationStrategy<out T>?

    public abstract fun <T : Any> c(baseClass: KClass<in T>, value: T): SerializationStrategy<T>?
}
