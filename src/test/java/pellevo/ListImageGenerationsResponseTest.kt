/*
 * Checks the ListImageGenerationsResponse adapter. A list of nested generations, one with a
 * timestamp and one with only some fields, must survive encoding and decoding in order. Bytes for
 * a field the message does not declare must be kept as unknown fields and written back unchanged.
 */
package pellevo

import java.time.Instant
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test

class ListImageGenerationsResponseTest {
    @Test
    fun repeatedNestedGenerationsRoundTripThroughAdapter() {
        val response = ListImageGenerationsResponse(
            generations = listOf(
                ImageGeneration(image_url = "a.png", response_id = "r1", conversation_id = "c1",
                    create_time = Instant.ofEpochSecond(1_700_000_000)),
                ImageGeneration(image_url = "b.png", response_id = "r2"),
            ),
        )
        val decoded = ListImageGenerationsResponse.ADAPTER.decode(ListImageGenerationsResponse.ADAPTER.encode(response))
        assertEquals(response, decoded)
        assertEquals(listOf("a.png", "b.png"), decoded.generations.map { it.image_url })
    }

    @Test
    fun unknownFieldsSurviveReEncoding() {
        val known = ListImageGenerationsResponse.ADAPTER.encode(
            ListImageGenerationsResponse(listOf(ImageGeneration(image_url = "a.png"))))
        // Tag 9, varint 5: a field this message does not declare.
        val bytes = Buffer().write(known).writeByte(9 shl 3).writeByte(5).readByteArray()
        val decoded = ListImageGenerationsResponse.ADAPTER.decode(bytes)
        // The unknown bytes are the key byte 72 (9 shl 3, varint wire type 0) and the value 5, two
        // in all.
        assertEquals(2, decoded.unknownFields.size)
        // The unknown bytes were appended after the known field, and re-encoding writes them in
        // the same place, so the output matches the input byte for byte.
        assertEquals(bytes.toList(), ListImageGenerationsResponse.ADAPTER.encode(decoded).toList())
    }
}
