package size

/** Gives the [Size] to load at. */
interface SizeResolver {
  suspend fun size(): Size
}
