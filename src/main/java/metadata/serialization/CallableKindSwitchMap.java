/*
 * Gives switch code a fixed case number for each AnnotatedCallableKind ordinal, so the cases do
 * not depend on the enum's declaration order. The three property kinds get 1 to 3, and every other
 * kind keeps Java's default 0.
 */
package metadata.serialization;

import kotlin.reflect.jvm.internal.impl.serialization.deserialization.AnnotatedCallableKind;

public final class CallableKindSwitchMap {
	public static final int[] $SwitchMap$kotlin$reflect$jvm$internal$impl$serialization$deserialization$AnnotatedCallableKind = new int[AnnotatedCallableKind.values().length];

	static {
		$SwitchMap$kotlin$reflect$jvm$internal$impl$serialization$deserialization$AnnotatedCallableKind[AnnotatedCallableKind.PROPERTY_GETTER.ordinal()] = 1;
		$SwitchMap$kotlin$reflect$jvm$internal$impl$serialization$deserialization$AnnotatedCallableKind[AnnotatedCallableKind.PROPERTY_SETTER.ordinal()] = 2;
		$SwitchMap$kotlin$reflect$jvm$internal$impl$serialization$deserialization$AnnotatedCallableKind[AnnotatedCallableKind.PROPERTY.ordinal()] = 3;
	}
}
