/*
 * Unchecked exception for schema errors, built from a message with an optional int or cause.
 */
package app.serialization;

public class SchemaException extends IllegalArgumentException {
    public SchemaException(String str) {
        super(str);
    }

    public SchemaException(String str, int i) {
        this(str);
    }

    public SchemaException(String str, Throwable th) {
        super(str, th);
    }
}
