package app.history

import app.chat.HistoryPane
import app.navigation.NavigationSource
import com.arkivanov.decompose.ComponentContext

/** Builds the history list of the history root, which [navigation] reports to. */
fun interface HistoryComponentFactory {
    fun create(context: ComponentContext, navigation: NavigationSource): HistoryPane
}
