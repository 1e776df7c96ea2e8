/*
 * An immutable row for one selectable model in the feed. Value equality over all seven fields lets
 * two lists of items be compared by content.
 */
package app.imagefeed

import app.ids.VoiceOption
import pellevo_v2.ModelMode as VoicePersonalityMode

class FeedItem(val mode: VoicePersonalityMode, val id: String, val name: String, val description: String, val tags: String, val enabled: Boolean, val selected: Boolean) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true;
        }
        if (other !is FeedItem) {
            return false;
        }
        val h = other
        return this.id == h.id && this.name == h.name && this.description == h.description && this.enabled == h.enabled && this.selected == h.selected && this.tags == h.tags && this.mode == h.mode;
    }
    override fun hashCode(): Int {
        // Fields are folded in a fixed order with multiplier 31, and mode is added last without a
        // multiply. The same fields feed equals, so equal items always hash alike.
        var result = this.id.hashCode() * 31
        result = (result + this.name.hashCode()) * 31
        result = (result + this.description.hashCode()) * 31
        result = (result + this.enabled.hashCode()) * 31
        result = (result + this.selected.hashCode()) * 31
        result = (result + this.tags.hashCode()) * 31
        return this.mode.hashCode() + result;
    }
    override fun toString(): String {
        // The id is printed through a VoiceOption wrapper rather than as the raw string.
        return "Item(id=" + VoiceOption(this.id).toString() + ", name=" + this.name + ", description=" + this.description + ", enabled=" + this.enabled + ", selected=" + this.selected + ", tags=" + this.tags + ", mode=" + this.mode + ")";
    }
}
