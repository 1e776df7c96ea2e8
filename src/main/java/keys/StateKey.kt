package keys

import java.io.Serializable

/** The key a state holder is kept under. */
interface StateKey : Serializable
