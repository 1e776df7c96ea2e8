/*
 * The loaded state of the model selector: the selected model's name and id, the item list, and
 * whether the selector is expanded. Value equality lets successive states be compared by content.
 * copyWithExpanded keeps everything else and swaps only the expanded flag.
 */
package app.imagefeed

import app.ids.VoiceOption

class FeedState(val selectedModelName: String?, val selectedModelId: String?, val items: List<FeedItem>, override val expanded: Boolean) : ImageFeedState {

    override fun copyWithExpanded(expanded: Boolean): ImageFeedState {
        return FeedState(this.selectedModelName, this.selectedModelId, this.items, expanded);
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true;
        }
        if (other !is FeedState) {
            return false;
        }
        val i = other
        if (this.expanded != i.expanded) {
            return false;
        }
        if (this.items != i.items) {
            return false;
        }
        if (this.selectedModelName != i.selectedModelName) {
            return false;
        }
        // A null id equals only another null id, so a null id and a non-null id are unequal.
        val d = this.selectedModelId;
        val d1 = i.selectedModelId;
        if (d == null) {
            if (d1 != null) {
                return false;
            }
        } else {
            if (d1 != null) {
                return d == d1;
            }
            return false;
        }
        return true;
    }
    override fun hashCode(): Int {
        var result = this.expanded.hashCode() * 31
        result = (this.items.hashCode() + result) * 31
        result = (result + (this.selectedModelName?.hashCode() ?: 0)) * 31
        val d = this.selectedModelId;
        return result + (if (d == null) 0 else d.hashCode());
    }
    override fun toString(): String {
        val d = this.selectedModelId;
        // A null id prints as "null"; otherwise the id is wrapped in VoiceOption for printing.
        return "Data(expanded=" + this.expanded + ", items=" + this.items + ", selectedModelName=" + this.selectedModelName + ", selectedModelId=" + (if (d == null) "null" else VoiceOption(d).toString()) + ")";
    }
}
