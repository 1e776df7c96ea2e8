package app.login

/** The login screen's component: its state, its effects and one handler per user action. */
typealias SingleMediaLayout = LoginCallbacks

/** Called once the login flow is over (signed in or skipped). */
fun interface ItemListHolder {
    fun onComplete()
}
