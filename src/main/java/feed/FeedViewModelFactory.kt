package feed

import feedui.FeedDependencies

/** Creates the image feed's view models from the user graph's feed bindings. */
class FeedViewModelFactory(@JvmField val dependencies: FeedDependencies)
