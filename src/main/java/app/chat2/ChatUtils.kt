/*
 * Small helpers for chat code: Compose replace-group bracketing on a Composer, string and
 * StringBuilder joining, list access from the end, map filling, and Decompose scope and child-slot
 * wiring. The object keeps no state of its own. The Composer helpers change group nesting, so
 * callers must keep it balanced. writeHeader and writeStringField open and close their own group,
 * while writeFlags only closes three groups that the caller opened earlier.
 */
package app.chat2

import app.chat3.getStringRes
import androidx.compose.runtime.Composer as ComposerImpl
import app.common.IllegalStateError
import app.registry.ListenerRegistry
import com.arkivanov.decompose.router.slot.childSlot
import java.util.ArrayList
import java.util.HashMap
import java.util.UUID

object ChatUtils {
    /**
     * Returns 1 through 4 unchanged, and any other value, such as 0 or 5, throws
     * NullPointerException.
     */
    fun toPriority(value: Int): Int {
        return when (value) {
            1 -> 1
            2 -> 2
            3 -> 3
            4 -> 4
            else -> throw NullPointerException()
        }
    }

    /**
     * Opens and then closes a replace group keyed by index, which leaves nesting unchanged, and
     * returns a new IllegalStateError on each call.
     */
    fun writeHeader(index: Int, composer: ComposerImpl, flag: Boolean): IllegalStateError {
        composer.startReplaceGroup(index)
        composer.endReplaceGroup()
        return IllegalStateError()
    }

    /**
     * Counts from the end, so offset 1 is the last element, and with size 5, offset 2 reads index
     * 3. Offset 0, or an offset above the size, throws IndexOutOfBoundsException.
     */
    fun fromEnd(offset: Int, list: ArrayList<Any>): Any {
        return list[list.size - offset]
    }

    /**
     * Changes the caller's builder and returns all of its contents: a builder holding "a", value 7
     * and text "b" gives "a7b".
     */
    fun appendLong(value: Long, text: String, builder: StringBuilder): String {
        builder.append(value)
        return "${builder.append(text)}"
    }

    fun writeStringField(
        composer: ComposerImpl,
        index: Int,
        resId: Int,
        stringComposer: ComposerImpl,
        flag: Boolean
    ): String {
        // The string is read through stringComposer while composer's group is open, so the lookup
        // sits inside that group.
        composer.startReplaceGroup(index)
        val text = getStringRes(stringComposer, resId)
        composer.endReplaceGroup()
        return text
    }

    fun newUuid(message: String): String {
        return UUID.randomUUID().toString()
    }

    fun concat(left: String, right: String): String {
        return left + right
    }

    fun concat5(
        first: String,
        second: String,
        third: String,
        fourth: String,
        fifth: String
    ): String {
        return StringBuilder(first)
            .append(second)
            .append(third)
            .append(fourth)
            .append(fifth)
            .toString()
    }

    /**
     * The text comes first, then the builder's current contents, and the passed builder is not
     * changed.
     */
    fun concatWithBuilder(text: String, builder: StringBuilder): String {
        return StringBuilder(text)
            .append(builder)
            .toString()
    }

    fun newBufferFrom(composer: ComposerImpl): ListenerRegistry {
        val registry = ListenerRegistry()
        // Stores the registry in the composer's current remembered slot and returns that same
        // instance.
        composer.updateRememberedValue(registry)
        return registry
    }

    fun putPair(
        firstValue: Int,
        map: HashMap<String, Int>,
        firstKey: String,
        secondValue: Int,
        secondKey: String
    ) {
        // firstKey is written first, so if both keys are equal, secondValue is the one that
        // remains.
        map[firstKey] = firstValue
        map[secondKey] = secondValue
    }

    fun writeFlags(
        composer: ComposerImpl,
        first: Boolean,
        second: Boolean,
        third: Boolean
    ) {
        // There are three closes and no opens, so three replace groups must already be open.
        composer.endReplaceGroup()
        composer.endReplaceGroup()
        composer.endReplaceGroup()
    }

    /** A scope on [context] that is cancelled when [owner] is destroyed (a component's scope). */
    fun newScope(
        owner: com.arkivanov.decompose.ComponentContext,
        context: kotlin.coroutines.CoroutineContext,
    ): kotlinx.coroutines.CoroutineScope = com.google.android.gms.internal.measurement.i2_2.m(owner, context)

    /** The component's child slot driven by [source], saved under [key] with [serializer]. */
    fun <C : Any> childSlot(
        owner: com.arkivanov.decompose.ComponentContext,
        source: com.arkivanov.decompose.router.slot.SlotNavigation<C>,
        serializer: kotlinx.serialization.KSerializer<C>,
        initialConfiguration: () -> C?,
        key: String,
        handleBackButton: Boolean,
        childFactory: (C, com.arkivanov.decompose.ComponentContext) -> Any?,
    ) = owner.childSlot<com.arkivanov.decompose.ComponentContext, C, Any>(source, serializer, initialConfiguration, key, handleBackButton) { config, context ->
        childFactory(config, context)!!
    }
}
