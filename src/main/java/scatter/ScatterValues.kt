package scatter

/** An open-addressing set: [metadata] holds one control byte per slot of [elements]. */
class ScatterValues(@JvmField val elements: Array<Any?>, @JvmField val metadata: LongArray)
