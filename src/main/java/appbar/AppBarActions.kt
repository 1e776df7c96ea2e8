package appbar

import app.login.SingleMediaLayout
import functions.Supplier

/**
 * The click callback of the login app bar's action (LoginScreenContent2 builds kind 5): skip the
 * sign-in.
 */
class AppBarActions(@JvmField val kind: Int, @JvmField val component: SingleMediaLayout) : Supplier {
    override fun invoke(): Any? {
        component.onSkipTapped()
        return Unit
    }
}
