package paging

import app.core2.TaggedPair
import app.grok.recentlydeleted.RecentlyDeletedComponent
import app.grok.recentlydeleted.RecentlyDeletedComponentImpl
import app.grok.recentlydeleted.RecentlyDeletedStore
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.SupervisorJob
import models.PagingDependencies
import recentlydeleted.RecentlyDeletedFactory

/**
 * Creates the recently deleted screen over the user's recently deleted store source; its work runs on
 * the main context and ends with the screen.
 */
class PagingProviderFactory(@JvmField val dependencies: PagingDependencies) : RecentlyDeletedFactory {
    override fun create(componentContext: ComponentContext, onBack: () -> Unit): RecentlyDeletedComponent =
        RecentlyDeletedComponentImpl(
            componentContext,
            TaggedPair(onBack, null),
            { dependencies.source!!.get() as RecentlyDeletedStore },
            componentContext.coroutineScope(dependencies.mainContext!!.get() as CoroutineContext + SupervisorJob()).coroutineContext,
        )
}
