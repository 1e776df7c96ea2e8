package D1

/** A two-part value held in a state; ValueAction kind 2 reads it as a Pair of a and b. */
class n_2(@JvmField val a: Any?, @JvmField val b: Any?)
