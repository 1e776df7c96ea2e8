package camera

import functions.IndexedFunction

/** Creates a camera session's state with the function the user graph gives it. */
class CameraStateFactory(@JvmField val function: IndexedFunction)
