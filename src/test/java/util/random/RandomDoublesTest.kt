package util.random

import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Random

class RandomDoublesTest {
    /** java.util.Random builds nextDouble from a 26-bit and a 27-bit half: fed the same halves, toUnitDouble gives the same double. */
    @Test
    fun toUnitDoubleMatchesJavaRandom() {
        for (seed in listOf(0L, 42L, -7L, 123456789L)) {
            val halves = mutableListOf<Int>()
            val random = object : Random(seed) {
                override fun next(bits: Int): Int = super.next(bits).also { halves += it }
            }
            val expected = random.nextDouble()
            assertEquals(2, halves.size)
            assertEquals(expected, RandomDoubles.toUnitDouble(halves[0], halves[1]), 0.0)
        }
    }
}
