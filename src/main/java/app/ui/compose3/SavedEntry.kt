package app.ui.compose3

/** A value a state saver writes beside its flag; restoring requires it to be there. */
interface SavedEntry
