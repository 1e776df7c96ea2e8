package app.history

import app.chat.HistoryPane
import com.arkivanov.decompose.ComponentContext

/** Builds the history list of the history root. */
fun interface HistoryComponentFactory {
    fun create(context: ComponentContext): HistoryPane
}
