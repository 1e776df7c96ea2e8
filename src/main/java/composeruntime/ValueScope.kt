package composeruntime

import androidx.compose.runtime.ProduceStateScope

/** The scope a produceState block of a flag publishes its value in. */
typealias ValueScope = ProduceStateScope<Boolean>

/** The same scope, as a block casts it to set the value. */
typealias ValueScopeImpl = ProduceStateScope<Boolean>
