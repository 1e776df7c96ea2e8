package app.feed

/** The image feed's load state after its stored preferences could not be read. */
class PreferenceReadError
