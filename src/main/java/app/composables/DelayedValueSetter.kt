package app.composables

import composeruntime.ValueScope
import kotlinx.coroutines.delay as delayFor

/**
 * Publishes [value] to the scope, waiting [delay] milliseconds first when [value] is true.
 */
fun delayedValueSetter(value: Boolean, delay: Long): suspend ValueScope.() -> Unit = {
    if (value) {
        // Only true is delayed before it is published. False is published at once.
        delayFor(delay)
    }
    this.value = value
}
