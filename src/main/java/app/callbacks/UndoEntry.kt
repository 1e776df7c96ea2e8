package app.callbacks

/**
 * One link of an undo chain (TextUndoManager imports it as TaggedPair): [primary] links the older
 * entry, [secondary] holds the recorded value; [tag] is the kind the caller passes.
 */
class UndoEntry(val tag: Int, var primary: Any?, var secondary: Any?)
