package app.state

import kotlinx.coroutines.flow.MutableStateFlow

/** Holds a flag that a delayed job raises. */
class FlagHolder(@JvmField val flag: MutableStateFlow<Boolean>)
