/*
 * Turns repository emissions into updates of the controller's feedState, chosen by the kind number
 * given at construction. For group lists, the controller's six dummy items go in front of the last
 * group's items unless that group's id is PRESET_FEED_GROUP, and the result is stored as a
 * successful load. After the first store, prompt expansion flags are carried over by group id and
 * items are deduplicated by imageId, with one warning per affected group. Any other kind stores
 * the value as the connection state.
 */
package app.feed

import app.image.feed.FeedGroup
import app.image.feed.FeedGroupId
import app.image.feed.Visibility
import logging.LogLevel
import logging.LogRegistry
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Collects the repository's feed groups (kind 0) and visibility events (any other kind)
 * into the controller's feed state.
 */
class FeedStateCollector(
    private val controller: FeedController,
    private val collectKind: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (collectKind) {
            0 -> {
                // This cast is unchecked, so a kind-0 collector fails here when the value is not a
                // List.
                val groups = value as List<FeedGroup>
                // For example, with three groups only index 2 can receive the dummies, and it does
                // not receive them if its id is PRESET_FEED_GROUP.
                val updatedGroups = groups.mapIndexed { index, group ->
                    if (group.id.value != "PRESET_FEED_GROUP" &&
                        index == groups.lastIndex
                    ) {
                        // Put dummy items in front of the last group's items
                        group.copy(items = controller.dummyItems + group.items)
                    } else {
                        group
                    }
                }
                controller.feedState.update { state ->
                    val existing = state.feedGroupsResult.value
                    // The first emission is stored as it is, without expansion merging or
                    // deduplication.
                    if (existing == null) {
                        // First update: set directly
                        state.copy(feedGroupsResult = LoadState.Success(updatedGroups))
                    } else {
                        // Preserve expansion state from existing groups by matching by ID
                        val existingById = existing.associateBy { it.id }
                        // Expansion is copied only for groups that have a prompt and also existed
                        // before; a matched group whose old prompt was null gets isExpanded false.
                        val merged = updatedGroups.map { newGroup ->
                            if (newGroup.prompt != null) {
                                val existingGroup = existingById[newGroup.id]
                                if (existingGroup != null) {
                                    newGroup.copy(
                                        prompt = newGroup.prompt.copy(
                                            isExpanded = existingGroup.prompt?.isExpanded ?: false
                                        )
                                    )
                                } else newGroup
                            } else newGroup
                        }
                        // Deduplicate items within each group
                        val deduped = merged.map { group ->
                            val originalSize = group.items.size
                            val seen = HashSet<String>()
                            // seen.add returns false for an imageId that was already kept, so the
                            // first occurrence wins and order is kept; for example, ids a, b, a
                            // give a, b and a warning that one item was removed.
                            val distinctItems = group.items.mapNotNull { item ->
                                if (seen.add(item.imageId)) item else null
                            }
                            if (originalSize != distinctItems.size) {
                                val warnLoggers = LogRegistry.loggers.values.filter { it.minLevel <= LogLevel.Warn }
                                val message = "Removed ${originalSize - distinctItems.size} duplicate items from feed group '${group.id}'. Original: $originalSize, After dedup: ${distinctItems.size}"
                                warnLoggers.forEach { it.warn("GrokImageFeedController", null, message) }
                            }
                            group.copy(items = distinctItems)
                        }
                        val debugLoggers = LogRegistry.loggers.values.filter { it.minLevel <= LogLevel.Debug }
                        val message = "updateFeedGroupsPreservingExpansions() updated: feedGroupsResult = $deduped"
                        debugLoggers.forEach { it.debug("GrokImageFeedController", message) }
                        state.copy(feedGroupsResult = LoadState.Success(deduped))
                    }
                }
            }
            else -> {
                // Visibility events update the connection state
                val event = value as Visibility
                controller.feedState.update { it.copy(connectionState = event) }
            }
        }
    }
}
