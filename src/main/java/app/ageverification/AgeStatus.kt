package app.ageverification

/** Whether the user's age was verified, and with which outcome. */
enum class AgeStatus {
    NOT_VERIFIED,
    UNDER_AGE,
    OVER_AGE,
}
