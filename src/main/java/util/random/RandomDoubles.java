/*
 * Joins two ints into one long (high shifted left 27 bits, plus low) and scales it by 2^-53 into a
 * double.
 */
package util.random;

public final class RandomDoubles {

	public static final double toUnitDouble(final int high,
			final int low) {
		return ((((long) high) << 27) + low) / (double) (1L << 53);
	}
}
