package common

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import pellevo.FileMetadata
import pellevo.Response

/** A conversation's responses become its turns (issue #3). */
class GrokHelpersTest {
    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun followsTheLatestBranchAndPairsPromptsWithTheirLatestReply() {
        val card = """{"id":"c1","type":"citation_card","summary":"s","title":"t"}"""
        val responses = listOf(
            Response(response_id = "u1", message = "hi", sender = "human",
                file_attachments_metadata = listOf(FileMetadata(file_metadata_id = "f1", file_uri = "users/f1.png"))),
            Response(response_id = "a1", message = "old", parent_response_id = "u1", sender = "assistant"),
            Response(response_id = "a2", message = "hello", parent_response_id = "u1", sender = "assistant",
                card_attachments_json = listOf(card, """{"id":"x"}""")),
            Response(response_id = "u2", message = "more", parent_response_id = "a2", sender = "human"),
        )

        val turns = GrokHelpers.mapResponsesToTurns(json, "conv", null, responses)

        // a1 is a sibling branch: the chain from the last response runs u2 -> a2 -> u1.
        assertEquals(listOf("u1_a2", "u2"), turns.map { it.id })
        assertEquals("https://assets.example/users/f1.png", turns[0].user.attachments.single().url)
        val reply = turns[0].assistant!!
        assertEquals("hello", reply.content)
        assertEquals(4f / 3f, reply.aspectRatio)
        assertEquals(listOf("s"), reply.citationCards.values.map { it.summary })
        assertNull(turns[1].assistant)
    }
}
