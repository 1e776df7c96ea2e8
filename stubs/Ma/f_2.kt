// Stands in for firebase-crashlytics' MiddleOutStrategy (not served here): keeps the first and last
// frames of a stack trace and drops the middle.
package Ma

class f_2(private val maxFrames: Int) : Da.a_2 {
    override fun d(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        if (elements.size <= maxFrames) {
            return elements
        }
        val head = maxFrames / 2
        val tail = maxFrames - head
        return elements.copyOfRange(0, head) + elements.copyOfRange(elements.size - tail, elements.size)
    }
}
