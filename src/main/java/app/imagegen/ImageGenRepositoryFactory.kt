package app.imagegen

import feedui.FeedDependencies

/**
 * Builds nothing itself: the image feed controller resolves the repository's [providers] once,
 * when it is created (app/feed/FeedController).
 */
class ImageGenRepositoryFactory(@JvmField val providers: FeedDependencies)
