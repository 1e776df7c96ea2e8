package app.common

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/** Collection helpers of the UI layer. */
object ComposeUiSupport {
    @JvmStatic
    fun <T> toImmutableList(list: List<T>): ImmutableList<T> = list.toImmutableList()
}
