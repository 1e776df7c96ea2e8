/*
 * Prepares the holder, then, when a sink is set, submits the current text and cursor.
 */
package app.callbacks

import app.jobs.TextFieldStateHolder

suspend fun prefetch(self: TextFieldStateHolder) {
    self.prepare()
    self.sink.let {
        if (it != null) {
            val editState = self.editState
            it.submit(editState.snapshot().text, editState.snapshot().cursor)
        }
    }
}
