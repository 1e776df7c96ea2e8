package app.backstack

/** The feed group ids still to visit, the next one first. */
class FeedGroupIdCompanion(@JvmField val items: List<Any?>)
