package conversation

/** Hides both voice sheets. */
data object SingleMediaLayout : SendResult()
