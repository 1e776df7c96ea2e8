package app.core

class NavDispatcher(val owner: NavigationController, val index: Int) : () -> Any {
    override fun invoke(): Any {
        return when (index) {
            0 -> {
                // Back handling is on only when allowed and more than one entry exists
                val mainOwner = owner
                mainOwner.backCallback.setEnabled(
                    if (mainOwner.backCallbackEnabled) {
                        // With a single entry the callback stays disabled, so back presses fall
                        // through to other registered handlers.
                        mainOwner.entryCount() > 1
                    } else {
                        false
                    },
                )
                Unit
            }
            else -> {
                GraphInflater()
            }
        }
    }
}
