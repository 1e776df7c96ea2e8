package app.descriptors

/** A descriptor's elements: the first [c] of [e] are in use. */
class GeneratedDescriptor(@JvmField val e: Array<Any?>, @JvmField val c: Int)
