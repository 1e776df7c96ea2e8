/*
 * Tests two AppUtils helpers: folding ResponseSteps into response content, and reading a
 * length-prefixed UTF-8 string from a byte array, where a length past the array or a cut character
 * throws.
 */
package util

import chat.TaskStep
import chat.ThinkingSegment
import com.google.android.gms.internal.play_billing.A0_2
import com.google.android.gms.internal.play_billing.i0_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import pellevo.ResponseStep
import util.AppUtils.Companion.toResponseContent

class AppUtilsTest {
    @Test
    fun toolCallThenAnswerMakeOneSegment() {
        val step = ResponseStep(text = listOf("find x", " Done "), tags = listOf("tool_call", "answer"))
        val summary = listOf(step).toResponseContent()!!
        // The answer text is trimmed from " Done " to "Done", and the tool call's "find x" becomes
        // the task step's only entry.
        assertEquals(listOf(ThinkingSegment("Done", listOf(TaskStep("toString(...)", listOf("find x"))))), summary.segments)
        // No steps give null content, not an empty summary.
        assertNull(emptyList<ResponseStep>().toResponseContent())
    }

    @Test
    fun readsUtf8AndRejectsTruncatedBytes() {
        val state = i0_2()
        // Length 6, then "a", U+00E9 and U+20AC.
        val bytes = byteArrayOf(6, 0x61, 0xC3.toByte(), 0xA9.toByte(), 0xE2.toByte(), 0x82.toByte(), 0xAC.toByte())
        // The result 7 is the index just past the string: from offset 0, one length byte plus six
        // payload bytes.
        assertEquals(7, AppUtils.readStringUtf8(bytes, 0, state))
        assertEquals("a\u00e9\u20ac", state.c)
        // A length past the end of the array fails the bounds check; a cut multi-byte sequence is invalid UTF-8.
        val past = assertThrows(ArrayIndexOutOfBoundsException::class.java) { AppUtils.readStringUtf8(byteArrayOf(3, 0x61), 0, i0_2()) }
        // The string would start at index 1 and need 3 bytes, but the array holds only 2.
        assertEquals("buffer length=2, index=1, size=3", past.message)
        assertThrows(A0_2::class.java) { AppUtils.readStringUtf8(byteArrayOf(2, 0x61, 0xC3.toByte()), 0, i0_2()) }
    }
}
