package util.random

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RandomDoublesTest {
    @Test
    fun toUnitDouble() {
        val scale = (1L shl 53).toDouble()
        assertEquals(0.0, RandomDoubles.toUnitDouble(0, 0), 0.0)
        // largest 26-bit high and 27-bit low: just under 1
        assertEquals(((1L shl 53) - 1) / scale, RandomDoubles.toUnitDouble((1 shl 26) - 1, (1 shl 27) - 1), 0.0)
        assertEquals(((12345L shl 27) + 678) / scale, RandomDoubles.toUnitDouble(12345, 678), 0.0)
    }
}
