/*
 * Maps Variance ordinals to switch case numbers: IN_VARIANCE 1, INVARIANT 2, and every other entry
 * Java's default 0.
 */
package metadata.serialization;

import kotlin.reflect.jvm.internal.impl.types.Variance;

public final class VarianceSwitchMap {
	public static final int[] $SwitchMap$kotlin$reflect$jvm$internal$impl$types$Variance = new int[Variance.values().length];

	static {
		$SwitchMap$kotlin$reflect$jvm$internal$impl$types$Variance[Variance.IN_VARIANCE.ordinal()] = 1;
		$SwitchMap$kotlin$reflect$jvm$internal$impl$types$Variance[Variance.INVARIANT.ordinal()] = 2;
	}
}
