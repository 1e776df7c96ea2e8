/*
 * Checks the protobuf wire form that SetEmailAddressRequest's adapter writes and reads.
 */
package cyvovel

import org.junit.Assert.assertEquals
import org.junit.Assert.assertArrayEquals
import org.junit.Test

class SetEmailAddressRequestTest {
    @Test
    fun encodesAndDecodesThroughItsAdapter() {
        val request = SetEmailAddressRequest(new_email = "a@b.example")
        val bytes = SetEmailAddressRequest.ADAPTER.encode(request)
        assertArrayEquals(byteArrayOf(10, 11) + "a@b.example".toByteArray(), bytes)
        assertEquals(request, SetEmailAddressRequest.ADAPTER.decode(bytes))
    }

    @Test
    fun emptyAddressIsNotWrittenAndDecodesToEmpty() {
        // An empty string is the proto3 default, so the field is left out and the message encodes
        // to zero bytes; decoding zero bytes gives the empty string back.
        assertEquals(0, SetEmailAddressRequest.ADAPTER.encode(SetEmailAddressRequest()).size)
        assertEquals("", SetEmailAddressRequest.ADAPTER.decode(ByteArray(0)).new_email)
    }
}
