package common

/** A deferred piece of work that a lambda runs (ActivityNavigatorLambda's last kind). */
fun interface ComposeBoxScope {
    fun perform()
}
