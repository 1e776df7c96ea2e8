package saveable

/** Saved values by key, restored after the host is recreated. */
class SaveableRegistry(@JvmField val restored: Map<String, List<Any?>> = emptyMap())
