/*
 * Wraps a set of small actions in one function object, choosing the action by a selector fixed at
 * construction. Each call casts its input to the type that action expects, then either returns a
 * value derived from it or changes the input in place and returns Unit. The actions cover
 * navigation parent lookup, navigation options, parse-error text, serialization descriptor
 * building, JSON entry text, fade transitions, title text and layout session begin and end. The
 * selector is the only state, and calls do not depend on each other's order.
 */
package app.navigation

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import app.common.LabeledItem
import app.core.ComposeDestination
import app.core.NavDestination
import app.format.ParseError
import app.json.JsonDescriptorProvider
import app.layout.LayoutSession
import app.resources.Strings
import app.search.ConversationTitleItem
import app.search.DefaultTitleItem
import app.search.TextTitleItem
import app.semantics.SemanticsProperties
import app.semantics.SemanticsReceiver
import app.serialization.descriptors.ClassDescriptorBuilder
import app.serialization.internal.IntSerializer
import app.serialization.internal.LongSerializer
import app.serialization.json.DeferredDescriptor
import app.serialization.json.JsonConfigBuilder
import app.serialization.text.StringOps
import app.task.ui.InternalState
import app.task.ui.TaskState
import app.text.StyledText
import app.text.TextSpan
import app.ui.ItemKind
import kotlinx.serialization.json.JsonElement

// Several single-argument lambdas merged into one class; the selector picks the body.
class ActionDispatcher(val selector: Int) : (Any?) -> Any? {
    /**
     * Any selector outside 0 to 28 runs the final branch, and an input of the wrong type fails its
     * cast with ClassCastException.
     */
    override fun invoke(input: Any?): Any? {
        val intValue = this.selector
        when (intValue) {
            0 -> {
                val extras = input as CreationExtras
                // Builds the view model around a SavedStateHandle created from the given creation
                // extras.
                val handle = extras.createSavedStateHandle()
                return HandleViewModel(handle)
            }

            1 -> {
                val destination = input as NavDestination
                val parent = destination.parent
                // Returns the parent only when this destination is the parent's start destination:
                // with parent start id 7, destination id 7 yields the parent and id 8 yields null,
                // as does a destination with no parent.
                if (parent != null && parent.graphImpl.startDestinationId == destination.impl.id) {
                    return parent
                }
                return null
            }

            2 -> {
                val destination = input as NavDestination
                val parent = destination.parent
                // Uses the same start-destination test as selector 1.
                if (parent != null && parent.graphImpl.startDestinationId == destination.impl.id) {
                    return parent
                }
                return null
            }

            3 -> {
                val options = input as ComposeDestination
                // Changes the caller's options object directly, so the caller sees the flag after
                // the call.
                options.launchSingleTop = true
                return Unit
            }

            4 -> {
                val destination = input as NavDestination
                // Returns the destination's numeric id from its impl.
                return destination.impl.id
            }

            5 -> {
                val error = input as ParseError
                // For position 12 and message text bad token, this gives position 12: 'bad token';
                // the message is a function and is called here.
                return "position ${error.position}: '${error.message.invoke()}'"
            }

            6 -> {
                val state = input as InternalState
                // hasChanges is true when changed is set or a replacement exists: changed false
                // with replacement null gives false, and changed false with any replacement gives
                // true.
                val hasChanges = !(!state.changed && state.replacement == null)
                return TaskState(state.text, state.entries, hasChanges)
            }

            7 -> {
                val span = input as TextSpan
                return span.item
            }

            8 -> {
                val receiver = input as SemanticsReceiver
                SemanticsProperties.setRole(receiver, 0)
                return Unit
            }

            9 -> {
                val builder = input as ClassDescriptorBuilder
                // Adds an Int element named days, with no annotations and the final flag false;
                // selectors 10 and 11 do the same for months as Int and nanoseconds as Long.
                builder.element("days", IntSerializer.descriptor, emptyList(), false)
                return Unit
            }

            10 -> {
                val builder = input as ClassDescriptorBuilder
                builder.element("months", IntSerializer.descriptor, emptyList(), false)
                return Unit
            }

            11 -> {
                val builder = input as ClassDescriptorBuilder
                builder.element("nanoseconds", LongSerializer.descriptor, emptyList(), false)
                return Unit
            }

            12 -> {
                val styled = input as StyledText
                return styled.text
            }

            13 -> {
                val config = input as JsonConfigBuilder
                config.ignoreUnknownKeys = true
                return Unit
            }

            14 -> {
                // Selectors 14, 15, 17, 20, 23 and 24 ignore their input and only return Unit.
                return Unit
            }

            15 -> {
                return Unit
            }

            16 -> {
                val item = input as LabeledItem
                // The item's value must be an ItemKind or the cast throws.
                return (item.value() as ItemKind).name
            }

            17 -> {
                return Unit
            }

            18 -> {
                // Ignores the input and returns a transform that fades the new content in while
                // the old content fades out.
                return fadeIn() togetherWith fadeOut()
            }

            19 -> {
                val title = input as ConversationTitleItem
                val chatName: String
                // A TextTitleItem gives its own title, a DefaultTitleItem gives the text from
                // Strings.resolve(null), and any other subtype throws
                // NoWhenBranchMatchedException.
                if (title is TextTitleItem) {
                    chatName = title.title
                } else {
                    if (title !is DefaultTitleItem) {
                        throw NoWhenBranchMatchedException()
                    }
                    chatName = Strings.resolve(null)
                }
                return chatName
            }

            20 -> {
                return Unit
            }

            21 -> {
                val builder = input as ClassDescriptorBuilder
                val primitive = JsonDescriptorProvider(1)
                // Registers the five JSON element kinds in this order, each behind a
                // DeferredDescriptor built around a JsonDescriptorProvider with its own number.
                builder.element("JsonPrimitive", DeferredDescriptor(primitive))
                val jsonNull = JsonDescriptorProvider(2)
                builder.element("JsonNull", DeferredDescriptor(jsonNull))
                val literal = JsonDescriptorProvider(3)
                builder.element("JsonLiteral", DeferredDescriptor(literal))
                val jsonObject = JsonDescriptorProvider(4)
                builder.element("JsonObject", DeferredDescriptor(jsonObject))
                val jsonArray = JsonDescriptorProvider(5)
                builder.element("JsonArray", DeferredDescriptor(jsonArray))
                return Unit
            }

            22 -> {
                val entry = input as Map.Entry<*, *>
                val key = entry.key as String
                val value = entry.value as JsonElement
                val sb = StringBuilder()
                // The key is written through StringOps.printQuoted, then a colon, then the value's
                // string form.
                StringOps.printQuoted(key, sb)
                sb.append(':')
                sb.append(value)
                return sb.toString()
            }

            23 -> {
                return Unit
            }

            24 -> {
                return Unit
            }

            25 -> {
                val session = input as LayoutSession
                // Selector 25 only begins the session and selector 26 only ends it.
                session.begin()
                return Unit
            }

            26 -> {
                val session = input as LayoutSession
                session.end()
                return Unit
            }

            27 -> {
                // Returns the input unchanged.
                return input
            }

            28 -> {
                val s = input as String
                // True for any non-empty string and false for the empty string.
                return s.length > 0
            }

            else -> {
                // Returns true for every String input; the lookup's result is not used.
                val s = input as String
                emptyList<String>().contains(s)
                return true
            }
        }
    }
}
