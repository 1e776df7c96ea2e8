/*
 * Holds a chat error entry that can be serialized, plus the hooks its generated serializer uses: a
 * constructor that takes a bitmask of which fields were read, and a table of field serializers.
 * The constructor checks the bitmask's required bits and otherwise falls back to each property's
 * default.
 */
package app.chat2

import app.navigation.deeplink.BaseRequest
import data.ErrorAction
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable
data class ErrorItem(
    val title: String? = null,
    val message: String,
    val showIcon: Boolean = true,
    val parentResponseId: String,
    val action: ErrorAction? = null,
    val loginRedirectSource: BaseRequest? = null,
) {
    // Used by ErrorItemSerializer: message (2) and parentResponseId (8) are required; the others
    // keep their defaults when they were not read.
    @OptIn(InternalSerializationApi::class)
    constructor(
        seen: Int,
        title: String?,
        message: String?,
        showIcon: Boolean,
        parentResponseId: String?,
        action: ErrorAction?,
        loginRedirectSource: BaseRequest?,
    ) : this(
        kotlin.run {
            // For example seen = 3 gives 3 and 10 = 2, not 10, so it throws because
            // parentResponseId is missing; seen = 11 passes.
            if (10 != (seen and 10)) {
                throwMissingFieldException(seen, 10, ErrorItemSerializer.descriptor)
            }
            // Bit 1 is title, 4 is showIcon, 16 is action and 32 is the login redirect source;
            // with seen = 11 the title is kept, showIcon becomes true and both others become null.
            if (seen and 1 != 0) title else null
        },
        message as String,
        if (seen and 4 != 0) showIcon else true,
        parentResponseId as String,
        if (seen and 16 != 0) action else null,
        if (seen and 32 != 0) loginRedirectSource else null,
    )

    companion object {
        // Aligned with ErrorItemSerializer's descriptor indexes: slot 4 is the action, slot 5 the
        // login redirect source.
        val lazySerializers: Array<Lazy<KSerializer<*>>> = Array(6) { index ->
            lazy(LazyThreadSafetyMode.PUBLICATION) {
                // Index i matches bit 1 shl i above; indexes 0, 1 and 3 are the three String
                // fields.
                when (index) {
                    2 -> Boolean.serializer()
                    4 -> ErrorAction.serializer()
                    5 -> BaseRequest.serializer()
                    else -> String.serializer()
                }
            }
        }
    }
}
