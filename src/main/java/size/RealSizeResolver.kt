/*
 * Resolves to the fixed size it was built with and returns without suspending.
 */
package size

data class RealSizeResolver(
  val size: Size,
) : SizeResolver {
  override suspend fun size(): Size = size
}
