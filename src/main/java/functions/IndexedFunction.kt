package functions

/** A function binding of the user graph, named by its index (24: the camera state's). */
class IndexedFunction(@JvmField val index: Int)
