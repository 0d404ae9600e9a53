/*
 * Abstract method: given type-argument serializers, returns a KSerializer.
 */
package k.b.l;

import java.util.List;

import kotlinx.serialization.KSerializer;

public abstract class a {
	public abstract KSerializer<?> a(List<? extends KSerializer<?>> typeArgumentsSerializers);
}
