package core

/** Two results together. */
data class ResultPair<A, B>(val first: A, val second: B)
