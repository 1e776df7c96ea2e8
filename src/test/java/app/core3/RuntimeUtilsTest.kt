/*
 * Checks two RuntimeUtils helpers: parseJson reads a source leniently and afterwards restores the
 * source's earlier mode, and toErrorCode maps ErrorCode values to ImageRequestError by enum
 * position.
 */
package app.core3

import app.image.feed.ImageRequestError
import app.protocol.JsonSource
import app.ui4.ErrorCode
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test

class RuntimeUtilsTest {
    @Test
    fun strictSourcesAreParsedLenientlyAndGetTheirModeBack() {
        val source = JsonSource("""{"a": 1}""", 2)
        val element = RuntimeUtils.parseJson(source)
        assertEquals(1, (element.value as JSONObject).getInt("a"))
        // The source was built with 2 and holds 2 again after parsing.
        assertEquals(2, source.peekedToken)
    }

    @Test
    fun errorCodesMapByPosition() {
        // The entry at index 3 maps to RATE_LIMIT_EXCEEDED; reordering either enum changes the
        // result.
        assertEquals(ImageRequestError.RATE_LIMIT_EXCEEDED, RuntimeUtils.toErrorCode(ErrorCode.entries[3]))
    }
}
