// Stands in for firebase-crashlytics' MiddleOutStrategy (not served here): keeps the first and last
// frames of a stack trace and drops the middle.
package com.google.firebase.crashlytics.internal.stacktrace

class MiddleOutStrategy(private val maxFrames: Int) : StackTraceTrimmingStrategy {
    override fun getTrimmedStackTrace(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        if (elements.size <= maxFrames) {
            return elements
        }
        val head = maxFrames / 2
        val tail = maxFrames - head
        return elements.copyOfRange(0, head) + elements.copyOfRange(elements.size - tail, elements.size)
    }
}
