// Stands in for firebase-crashlytics' StackTraceTrimmingStrategy (not served here): shortens a
// crash's stack trace before it is stored.
package Da

interface a_2 {
    fun d(elements: Array<StackTraceElement>): Array<StackTraceElement>
}
