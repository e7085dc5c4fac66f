/*
 * Pins the bytes that PrefixConstants.getPrefix produces by comparing its toByteArray result with
 * a fixed five-byte array.
 */
package app.bytes

import org.junit.Assert.assertArrayEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PrefixConstantsTest {
    @Test
    fun prefixIsDecodedHex() {
        assertArrayEquals(byteArrayOf(0, 0, 0, -1, -1), PrefixConstants.getPrefix().toByteArray())
    }
}
