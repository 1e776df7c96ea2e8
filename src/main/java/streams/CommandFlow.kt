package streams

import app.flow2.MainMediaDisplayMode
import app.flow2.ValueStream
import kotlinx.coroutines.flow.FlowCollector

/** A stream of sharing commands: kind 3 sends one fixed command; the other form runs a lazy start. */
class CommandFlow private constructor(private val kind: Int, private val value: Any?, private val start: MainMediaDisplayMode?) :
    ValueStream {
    constructor(kind: Int, value: Any?) : this(kind, value, null)

    constructor(start: MainMediaDisplayMode) : this(0, null, start)

    override suspend fun collect(collector: FlowCollector<Any?>) {
        if (start != null) {
            start.emitTo(collector)
        } else if (kind == 3) {
            collector.emit(value)
        } else {
            throw IllegalStateException("CommandFlow kind $kind")
        }
    }
}
