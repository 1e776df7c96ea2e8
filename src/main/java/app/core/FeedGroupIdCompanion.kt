package app.core

/** An item keyed by the group it belongs to (ActivityNavigatorLambda kind 24 selects the key). */
class FeedGroupIdCompanion(val groupId: Int)
