package futures

/** A result set once; listeners run when it is. */
class SettableResult {
    @Volatile @JvmField var value: Any? = null
    @JvmField val listeners: MutableList<Runnable> = ArrayList()
}
