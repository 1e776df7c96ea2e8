package history

import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.MutableStateFlow

/** Holds the history screen's saved state flow; the component's _state reads it by delegation. */
class MutableStateFlowHolder(private val flow: MutableStateFlow<State>, private val kind: Int) {
    operator fun getValue(thisRef: Any?, property: KProperty<*>): MutableStateFlow<State> = flow
}
