/*
 * Gathers stateless helpers of several kinds. Some build strings and return the whole builder
 * text, and some map integer codes to status names. Others are compare-and-set loops that move a
 * RecomposerState from one phase to the next. The rest are thin wrappers for sets, subscriptions,
 * protobuf timestamps, name registration and logging. Nothing is kept between calls, and every
 * change happens on the arguments passed in.
 */
package conversation

import android.gov.nist.core.StackLogger
import android.gov.nist.javax.sip.header.NameMap
import app.compose.RecomposerState
import app.content.ContentSlot
import app.focus.ContentScope
import app.registry.StackRegistry
import app.rx.Observable
import app.rx.Subscriber
import app.rx.WrappedSubscriber
import app.upload.UploadExecutor
import com.google.protobuf.Timestamp
import com.google.protobuf.c1_2
import java.util.ArrayList
import java.util.Collections
import java.util.HashSet
import java.util.Objects
import java.util.concurrent.atomic.AtomicReference

object AnyFieldFormatter {
    /**
     * Adds base to the slot's hash before multiplying, so slot hash 10, base 3 and factor 31 give
     * 403; large values wrap around Int without error.
     */
    fun combineHash(base: Int, factor: Int, slot: ContentSlot): Int {
        return (slot.hashCode() + base) * factor
    }
    
    /**
     * Returns the builder's entire contents, including anything appended before this call, not
     * only value plus suffix.
     */
    fun appendVoidAndString(sb: StringBuilder, value: gen.twitter.strato.graphql.timelines.timeline_keys.Void, suffix: String): String {
        sb.append(value)
        sb.append(suffix)
        return sb.toString()
    }
    
    fun appendBooleanAndChar(sb: StringBuilder, value: Boolean, suffix: Char): String {
        sb.append(value)
        sb.append(suffix)
        return sb.toString()
    }
    
    fun appendListAndChar(sb: StringBuilder, value: List<*>, suffix: Char): String {
        sb.append(value)
        sb.append(suffix)
        return sb.toString()
    }
    
    /**
     * Appends the four values in order, so 3, "x", 4, "y" adds "3x4y"; it returns nothing, so
     * callers read sb themselves.
     */
    fun appendAll(sb: StringBuilder, first: Int, firstSuffix: String, second: Int, secondSuffix: String) {
        sb.append(first)
        sb.append(firstSuffix)
        sb.append(second)
        sb.append(secondSuffix)
    }

    /**
     * Any code other than 1 to 3, including 0 and negatives, maps to the four-letter text "null",
     * not to a null reference.
     */
    fun toAuthStatusName(status: Int): String {
        return when (status) {
            1 -> "OK"
            2 -> "BAD_CONFIG"
            3 -> "AUTH_ERROR"
            else -> "null"
        }
    }
    
    fun toRegistrationStateName(state: Int): String {
        return when (state) {
            1 -> "ATTEMPT_MIGRATION"
            2 -> "NOT_GENERATED"
            3 -> "UNREGISTERED"
            4 -> "REGISTERED"
            5 -> "REGISTER_ERROR"
            else -> "null"
        }
    }
    
    fun toConfigStateName(state: Int): String {
        return when (state) {
            1 -> "OK"
            2 -> "BAD_CONFIG"
            else -> "null"
        }
    }

    /**
     * Only code 1 (OK) means the same here as in the other mappers; codes 2 to 4 get different
     * names, so callers must choose the mapper that matches where the code came from.
     */
    fun toErrorName(error: Int): String {
        return when (error) {
            1 -> "OK"
            2 -> "TRANSIENT_ERROR"
            3 -> "FATAL_ERROR"
            4 -> "INVALID_PAYLOAD"
            else -> "null"
        }
    }

    /**
     * Returns true only for the caller whose compareAndSet succeeds; once another thread has moved
     * the state away from InitialPending, the loop ends and returns false. The cas methods below
     * follow the same pattern, each with its own source and target phase.
     */
    fun casInitialToRecomposePending(state: AtomicReference<RecomposerState>): Boolean {
        do {
            if (state.compareAndSet(RecomposerState.InitialPending, RecomposerState.RecomposePending)) {
                return true
            }
        } while (state.get() == RecomposerState.InitialPending)
        return false
    }

    /**
     * Works like the phase helpers but takes the expected value from the caller and stores an
     * UploadExecutor on success.
     */
    fun casSetValue(state: AtomicReference<Any?>, expected: Any?, newValue: UploadExecutor): Boolean {
        do {
            if (state.compareAndSet(expected, newValue)) {
                return true
            }
        } while (state.get() === expected)
        return false
    }

    fun casRecomposePendingToRecomposing(state: AtomicReference<RecomposerState>): Boolean {
        do {
            if (state.compareAndSet(RecomposerState.RecomposePending, RecomposerState.Recomposing)) {
                return true
            }
        } while (state.get() == RecomposerState.RecomposePending)
        return false
    }

    fun casRecomposingToRecomposePending(state: AtomicReference<RecomposerState>): Boolean {
        do {
            if (state.compareAndSet(RecomposerState.Recomposing, RecomposerState.RecomposePending)) {
                return true
            }
        } while (state.get() == RecomposerState.Recomposing)
        return false
    }

    fun casApplyPendingToApplied(state: AtomicReference<RecomposerState>): Boolean {
        do {
            if (state.compareAndSet(RecomposerState.ApplyPending, RecomposerState.Applied)) {
                return true
            }
        } while (state.get() == RecomposerState.ApplyPending)
        return false
    }

    fun casApplyPendingToRecomposePending(state: AtomicReference<RecomposerState>): Boolean {
        do {
            if (state.compareAndSet(RecomposerState.ApplyPending, RecomposerState.RecomposePending)) {
                return true
            }
        } while (state.get() == RecomposerState.ApplyPending)
        return false
    }

    fun casRecomposePendingToApplyPending(state: AtomicReference<RecomposerState>): Boolean {
        do {
            if (state.compareAndSet(RecomposerState.RecomposePending, RecomposerState.ApplyPending)) {
                return true
            }
        } while (state.get() == RecomposerState.RecomposePending)
        return false
    }

    /**
     * Sizes the set to the array length and rejects a null element with NullPointerException and a
     * repeat with IllegalArgumentException, so [a, b, a] fails on the third element; the returned
     * view cannot be modified.
     */
    fun toUniqueSet(elements: Array<Any>): Set<Any> {
        val set = HashSet<Any>(elements.size)
        for (element in elements) {
            Objects.requireNonNull(element)
            if (!set.add(element)) {
                throw IllegalArgumentException("duplicate element: $element")
            }
        }
        return Collections.unmodifiableSet(set)
    }

    /**
     * The observable receives a WrappedSubscriber around the given subscriber, never the
     * subscriber itself.
     */
    fun subscribeWrapped(subscriber: Subscriber, observable: Observable) {
        observable.subscribe(WrappedSubscriber(subscriber))
    }

    /**
     * Only evaluates the size of each list and returns nothing.
     */
    inline fun checkLists(list1: List<*>, list1Name: String, list2: List<*>, list2Name: String) {
        list1.size
        list2.size
    }

    /**
     * A null value appends the text "null", so prefix "on=" with null adds "on=null" to the list.
     */
    fun addBooleanString(prefix: String, value: Boolean?, list: ArrayList<String>) {
        val sb = StringBuilder(prefix).append(value)
        list.add(sb.toString())
    }

    fun addConcatenated(s1: String, s2: String, list: ArrayList<String>) {
        val sb = StringBuilder(s1).append(s2)
        list.add(sb.toString())
    }

    fun addIntegerString(prefix: String, value: Int?, list: ArrayList<String>) {
        val sb = StringBuilder(prefix).append(value)
        list.add(sb.toString())
    }

    /**
     * Starts from a builder copied from ts1 through Timestamp.newBuilder, applies g with ts2 and
     * returns what l produces.
     */
    fun mergeTimestamps(ts1: Timestamp, ts2: Timestamp): c1_2 {
        val sb = Timestamp.newBuilder(ts1)
        sb.g(ts2)
        return sb.l()
    }

    /**
     * Registers two entries, key to value and key2 to clazz's name, then returns clazz2's name
     * without registering it.
     */
    inline fun registerNameMapping(key: String, value: String, clazz: Class<*>, key2: String, clazz2: Class<*>): String {
        NameMap.putNameMap(key, value)
        NameMap.putNameMap(key2, clazz.name)
        return clazz2.name
    }

    fun logDebugConcat(s1: String, s2: String, logger: StackLogger) {
        val message = StringBuilder(s1).append(s2).toString()
        logger.logDebug(message)
    }

    /**
     * Always throws, whatever value is passed.
     */
    fun throwClassCast(value: Any?) {
        throw ClassCastException()
    }

    /**
     * StackRegistry.instance() is called before register and its return value is dropped.
     */
    fun registerListener(scope: ContentScope) {
        StackRegistry.instance()
        StackRegistry.register(scope)
    }
}
