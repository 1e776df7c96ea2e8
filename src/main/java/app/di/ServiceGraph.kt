package app.di

import Id.c_2
import app.imagegen.MediaDependencies
import app.imagegen.MediaLikeNetworkDataSource
import app.imagegen.MediaPostPager
import app.upload2.PagingFlow
import app.flow2.h_2
import app.flow2.x_2

class ServiceGraph(
  dependencies: MediaDependencies,
) {
  public val store: MediaPostPager

  public val flow: h_2<*>

  init {
    // Fails with ClassCastException if the provider is not a c_2 or yields another type.
    val o = (dependencies.component.mediaLikeNetworkDataSourceProvider as c_2<*>).get() as MediaLikeNetworkDataSource
    store = MediaPostPager(o, 20)
    flow = x_2.l(PagingFlow(store.state, 2))
  }
}
