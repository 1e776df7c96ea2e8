/*
 * Builds a media post pager from the like data source held in the dependency holder and exposes
 * the pager's state as a flow that drops consecutive equal values.
 */
package app.di

import app.imagegen.DelegateFactoryHolder as MediaDependencies
import app.imagegen.MediaLikeNetworkDataSource
import app.imagegen.MediaPostPager
import app.upload2.PagingFlow
import kotlinx.coroutines.flow.Flow as h_2
import kotlinx.coroutines.flow.distinctUntilChanged

class ServiceGraph(
  dependencies: MediaDependencies,
) {
  public val store: MediaPostPager

  public val flow: h_2<*>

  init {
    // The cast throws ClassCastException if the provider yields any other type.
    val o = dependencies.delegateFactory.mediaLikeNetworkDataSourceProvider.get() as MediaLikeNetworkDataSource
    store = MediaPostPager(o, 20)
    flow = PagingFlow(store.state, 2).distinctUntilChanged()
  }
}
