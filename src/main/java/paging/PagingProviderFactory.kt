package paging

import app.core2.TaggedPair
import app.grok.recentlydeleted.RecentlyDeletedComponent
import app.grok.recentlydeleted.RecentlyDeletedComponentImpl
import app.grok.recentlydeleted.RecentlyDeletedStore
import com.arkivanov.decompose.ComponentContext
import kotlin.coroutines.CoroutineContext
import models.PagingDependencies
import recentlydeleted.RecentlyDeletedFactory

/** Creates the recently deleted screen over the user's recently deleted store source. */
class PagingProviderFactory(@JvmField val dependencies: PagingDependencies) : RecentlyDeletedFactory {
    override fun create(componentContext: ComponentContext, onBack: () -> Unit): RecentlyDeletedComponent =
        RecentlyDeletedComponentImpl(
            componentContext,
            TaggedPair(onBack, null),
            { dependencies.source!!.get() as RecentlyDeletedStore },
            dependencies.mainContext!!.get() as CoroutineContext,
        )
}
