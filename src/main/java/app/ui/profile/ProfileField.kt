package app.ui.profile

/** The groups of profile fields saved by one call each: both names together, or the birth date. */
enum class ProfileField {
    NAME,
    BIRTH_DATE,
}
