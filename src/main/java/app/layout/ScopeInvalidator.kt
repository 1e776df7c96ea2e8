package app.layout

import androidx.compose.runtime.MutableState

object ScopeInvalidator {
    /** Writing the never-equal state makes every scope that read it run again. */
    fun invalidate(scope: MutableState<Unit>) {
        scope.value = Unit
    }
}
