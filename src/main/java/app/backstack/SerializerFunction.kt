/*
 * Converts values to and from state-keeper containers, choosing the conversion by kind. Kinds 0, 2
 * and 4 encode: a plain list, a page stack and any single value wrapped in ValueWrapper. Kind 1,
 * kind 3 and every other kind decode those same shapes back. Each branch builds a list, page-stack
 * or wrapper serializer around the element serializer, and it returns null when no element
 * serializer was given.
 */
package app.backstack

import app.grok.compose.PageStack
import app.grok.compose.SerializablePageStack
import app.ui3.AppHelpers
import kotlinx.serialization.builtins.ListSerializer
import com.arkivanov.essenty.statekeeper.SerializableContainer as ContainerInfo
import grok.ui.history.ValueWrapper
import kotlinx.serialization.KSerializer

class SerializerFunction(serializer: KSerializer<Any?>?, kind: Int) : Function1<Any?, Any?> {
    /**
     * Selects the branch in invoke. Any value other than 0 to 4, including negatives, takes the
     * final decode branch.
     */
    @JvmField
    val kind: Int = kind

    /**
     * When this is null, every kind returns null. Kinds other than 4 still cast their input first,
     * so an input of the wrong type throws even without a serializer.
     */
    @JvmField
    val serializer: KSerializer<Any?>? = serializer

    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                val stack = value as List<Any?>
                val elementSerializer = serializer
                if (elementSerializer != null) AppHelpers.createSerializedValue(stack, ListSerializer(elementSerializer)) else null
            }
            1 -> {
                val container = value as ContainerInfo
                val elementSerializer = serializer
                if (elementSerializer != null) AppHelpers.decodeRequired(container, ListSerializer(elementSerializer)) else null
            }
            2 -> {
                // A PageStack is not encoded directly. Its index and pages are copied into a
                // SerializablePageStack, which the serializer built from the element serializer
                // writes.
                val stack = value as PageStack
                val elementSerializer = serializer
                if (elementSerializer != null) {
                    AppHelpers.createSerializedValue(
                        SerializablePageStack(stack.index, stack.pages),
                        SerializablePageStack.Companion.serializer(elementSerializer)
                    )
                } else {
                    null
                }
            }
            3 -> {
                val container = value as ContainerInfo
                val elementSerializer = serializer
                if (elementSerializer != null) {
                    // This reverses kind 2. The decoded SerializablePageStack is rebuilt as a
                    // PageStack with the same index and pages, so encoding with 2 and decoding
                    // with 3 round-trips the stack.
                    val stack = AppHelpers.decodeRequired(container, SerializablePageStack.Companion.serializer(elementSerializer)) as SerializablePageStack<*>
                    PageStack(stack.index, stack.pages)
                } else {
                    null
                }
            }
            4 -> {
                val elementSerializer = serializer
                // Any value, null included, is wrapped in ValueWrapper, so it does not need to be
                // a list or stack. The last branch decodes the wrapper and returns only its inner
                // value.
                if (elementSerializer != null) AppHelpers.createSerializedValue(ValueWrapper(value), ValueWrapper.Companion.serializer(elementSerializer)) else null
            }
            else -> {
                val container = value as ContainerInfo
                val elementSerializer = serializer
                if (elementSerializer != null) (AppHelpers.decodeRequired(container, ValueWrapper.Companion.serializer(elementSerializer)) as ValueWrapper<*>).value else null
            }
        }
    }
}
