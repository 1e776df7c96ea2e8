package app.ui.profile

/** What a profile save ended in; SaveError is the failure. */
interface SaveOutcome
