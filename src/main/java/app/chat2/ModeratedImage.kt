/*
 * Marks an image as moderated by its parent response id. That id alone decides equality, hashing
 * and the printed form.
 */
package app.chat2

class ModeratedImage(
  val parentResponseId: String
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ModeratedImage) return false

    if (parentResponseId != other.parentResponseId) return false

    return true
  }

  override fun hashCode(): Int {
    return parentResponseId.hashCode()
  }

  override fun toString(): String {
    return "ModeratedImage(parentResponseId=$parentResponseId)"
  }
}
