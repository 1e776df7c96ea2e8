/*
 * Round-trips a PageStack: the SerializerFunction built with 2 turns it into a saved form, and the
 * one built with 3 turns that back into an equal PageStack.
 */
package app.backstack

import app.grok.compose.PageStack
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import org.junit.Assert.assertEquals
import org.junit.Test

class SerializerFunctionTest {
    @Suppress("UNCHECKED_CAST")
    @Test
    fun pagesSurviveSaving() {
        val serializer = String.serializer() as KSerializer<Any?>
        val pages = PageStack(1, listOf("home", "history"))
        val saved = SerializerFunction(serializer, 2).invoke(pages)
        assertEquals(pages, SerializerFunction(serializer, 3).invoke(saved))
    }
}
