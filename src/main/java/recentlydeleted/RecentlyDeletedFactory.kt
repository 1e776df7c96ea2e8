package recentlydeleted

import app.grok.recentlydeleted.RecentlyDeletedComponent
import com.arkivanov.decompose.ComponentContext

/** Makes the recently-deleted-conversations screen of the settings stack. */
fun interface RecentlyDeletedFactory {
    fun create(componentContext: ComponentContext, onBack: () -> Unit): RecentlyDeletedComponent
}
