package app.state

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow

/** Holds a flag that a delayed job raises, and that job while it waits. */
class FlagHolder(@JvmField val flag: MutableStateFlow<Boolean>) {
    var job: Job? = null
}
