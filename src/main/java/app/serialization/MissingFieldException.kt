package app.serialization

/**
 * Thrown when a field required for a type with the given serial name was missing.
 */
public class MissingFieldException(
    public val missingFields: List<String>,
    message: String,
    cause: Throwable? = null
) : SchemaException(message, cause) {

    /**
     * Single-field form; builds the message from the missing field and the type's serial name.
     */
    public constructor(
        missingField: String,
        serialName: String
    ) : this(
        listOf(missingField),
        "Field '$missingField' is required for type with serial name '$serialName', but it was missing"
    )
}
