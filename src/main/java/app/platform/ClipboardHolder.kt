package app.platform

/** The clipboard's holder, as a CloseableStore keeps it. */
class ClipboardHolder
