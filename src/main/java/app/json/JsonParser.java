/*
 * A single-method contract for turning the tokens at a JsonReader's current position into an
 * object.
 */
package app.json;

import android.util.JsonReader;

import java.io.IOException;

public interface JsonParser {
    Object parse(JsonReader reader) throws IOException;
}
