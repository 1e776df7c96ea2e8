package saving

/** A value to save with its [saver]. */
class SaveableHolder(@JvmField val saver: Saver, @JvmField var value: Any?)
