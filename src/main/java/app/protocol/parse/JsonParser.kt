/*
 * Reads a JsonSource's text with org.json's tokener and wraps the first value it finds as a tree
 * element.
 */
package app.protocol.parse

import app.protocol.JsonSource
import app.protocol.tree.JsonElement
import org.json.JSONObject
import org.json.JSONTokener

/** Parses JSON text into a tree. */
object JsonParser {
    @JvmStatic
    fun parse(source: JsonSource): JsonElement {
        val value = JSONTokener(source.text).nextValue()
        // The JSONObject.NULL sentinel becomes a Kotlin null.
        return JsonElement(if (value == JSONObject.NULL) null else value)
    }
}
