// Stands in for firebase-crashlytics' StackTraceTrimmingStrategy (not served here): shortens a
// crash's stack trace before it is stored.
package com.google.firebase.crashlytics.internal.stacktrace

interface StackTraceTrimmingStrategy {
    fun getTrimmedStackTrace(elements: Array<StackTraceElement>): Array<StackTraceElement>
}
