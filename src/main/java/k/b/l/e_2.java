package k.b.l;

import kotlin.collections.ArraysKt___ArraysJvmKt;

public final class e_2 {
	/**
	 * One shared instance, built once when this class loads, from four o() results.
	 */
	public static final d_2 a = new c_2(ArraysKt___ArraysJvmKt.o(), ArraysKt___ArraysJvmKt.o(), ArraysKt___ArraysJvmKt.o(), ArraysKt___ArraysJvmKt.o());
}
