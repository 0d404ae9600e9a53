package k.b.l;

import kotlinx.serialization.modules.SerializersModule;
import kotlinx.serialization.modules.SerializersModuleBuildersKt;

public final class e_2 {
	/**
	 * One shared instance, built once when this class loads: the empty module.
	 */
	public static final SerializersModule a = SerializersModuleBuildersKt.EmptySerializersModule();
}
