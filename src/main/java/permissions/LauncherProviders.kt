package permissions

/**
 * What a permission launcher is built from, set after construction: owner provides its screens,
 * delegate its coroutine context.
 */
class LauncherProviders {
    @JvmField
    var owner: Any? = null

    @JvmField
    var delegate: Any? = null
}
