package app.ui.profile

/** Why a profile save was refused before anything was sent. */
sealed interface ProfileError : SaveOutcome

data object MissingFirstName : ProfileError

data object MissingLastName : ProfileError
