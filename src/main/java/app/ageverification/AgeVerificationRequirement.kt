/*
 * Set of acceptable age statuses built from varargs, so duplicates collapse and equality ignores
 * order.
 */
package app.ageverification

class AgeVerificationRequirement(
    vararg acceptableStatuses: AgeStatus
) {
    val acceptableStatuses: Set<AgeStatus> = acceptableStatuses.toSet()

    /**
     * True only when built with no arguments, in which case accepts returns false for every
     * status.
     */
    fun hasNoAcceptableStatuses(): Boolean = acceptableStatuses.isEmpty()

    fun accepts(actualStatus: AgeStatus): Boolean = actualStatus in acceptableStatuses

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AgeVerificationRequirement) return false
        return acceptableStatuses == other.acceptableStatuses
    }

    override fun hashCode(): Int = acceptableStatuses.hashCode()

    override fun toString(): String = "AgeVerificationRequirement(acceptableStatuses=$acceptableStatuses)"
}
