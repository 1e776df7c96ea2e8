/*
 * A deletion value whose equality, hash and text depend only on its id, so equal bindings give
 * equal values.
 */
package app.conversation

import app.binding.ActionBinding

class PermanentlyDeleted(val id: ActionBinding) : ConversationDeletion {

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is PermanentlyDeleted) return false
		return id == other.id
	}

	override fun hashCode(): Int = id.hashCode()

	override fun toString(): String = "PermanentlyDeleted(id=$id)"
}
