/*
 * Runs a suspended producer one step at a time through a small state machine. hasNext resumes the
 * stored continuation until yield or yieldAll parks a value or an iterator. next hands that value
 * out and drops back to a not-ready state, and resumeWith records the end once the producer body
 * returns. setNextStep must be given the producer's first continuation before the first hasNext,
 * because hasNext reads nextStep with !!.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.sequence

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The iterator of a sequence builder: its values are yielded by a coroutine ([setNextStep]) that
 * runs up to the next yield each time a value is asked for.
 */
class SequenceIterator : SequenceScope<Any?>(), Iterator<Any?>, Continuation<Unit> {
    /**
     * Holds one of the companion codes and starts at NOT_READY, so the first hasNext resumes the
     * producer.
     */
    private var state = NOT_READY
    private var nextValue: Any? = null
    private var nextIterator: Iterator<Any?>? = null
    private var nextStep: Continuation<Unit>? = null

    fun setNextStep(step: Continuation<Unit>) {
        nextStep = step
    }

    override fun hasNext(): Boolean {
        while (true) {
            when (state) {
                NOT_READY -> {}
                // An exhausted inner iterator is dropped, and control falls through to resume the
                // producer for its next step.
                MANY_NOT_READY -> if (nextIterator!!.hasNext()) {
                    state = MANY_READY
                    return true
                } else {
                    nextIterator = null
                }
                DONE -> return false
                READY, MANY_READY -> return true
                else -> throw IllegalStateException("Iterator has failed.")
            }
            // FAILED is set before resuming. A yield replaces it with READY and a normal return
            // with DONE, so it remains only when the producer throws, and later calls then raise
            // "Iterator has failed."
            state = FAILED
            val step = nextStep!!
            nextStep = null
            step.resumeWith(Result.success(Unit))
        }
    }

    override fun next(): Any? {
        when (state) {
            // A successful hasNext leaves READY or MANY_READY, so the recursive next returns on
            // its second pass.
            NOT_READY, MANY_NOT_READY -> if (!hasNext()) throw NoSuchElementException() else return next()
            MANY_READY -> {
                state = MANY_NOT_READY
                return nextIterator!!.next()
            }
            READY -> {
                state = NOT_READY
                val value = nextValue
                nextValue = null
                return value
            }
            else -> throw NoSuchElementException()
        }
    }

    override suspend fun yield(value: Any?) {
        nextValue = value
        state = READY
        return suspendCoroutineUninterceptedOrReturn { c ->
            nextStep = c
            COROUTINE_SUSPENDED
        }
    }

    override suspend fun yieldAll(iterator: Iterator<Any?>) {
        // An empty iterator returns without suspending, so the producer continues at once.
        if (!iterator.hasNext()) return
        nextIterator = iterator
        state = MANY_READY
        return suspendCoroutineUninterceptedOrReturn { c ->
            nextStep = c
            COROUTINE_SUSPENDED
        }
    }

    override fun resumeWith(result: Result<Unit>) {
        // getOrThrow rethrows a producer exception out of hasNext before DONE is reached.
        result.getOrThrow()
        state = DONE
    }

    override val context: CoroutineContext
        get() = EmptyCoroutineContext

    private companion object {
        const val NOT_READY = 0
        const val MANY_NOT_READY = 1
        const val MANY_READY = 2
        const val READY = 3
        const val DONE = 4
        const val FAILED = 5
    }
}
