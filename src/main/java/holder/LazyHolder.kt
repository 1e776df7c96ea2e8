package holder

import functions.Supplier
import registry.TypeEntry

/** The image loader's network fetcher: its call factory is made on first use by [supplier]. */
class LazyHolder(private val supplier: Supplier) : TypeEntry {
    val callFactory: Any? by lazy { supplier.invoke() }
}
