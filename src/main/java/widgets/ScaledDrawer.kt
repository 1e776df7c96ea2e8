package widgets

import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import app.login.SingleMediaLayout
import com.google.android.gms.internal.measurement.M1_2
import runtime.call

/**
 * The MFA slot of the login screen's body (LoginScreenContent2 builds kind 8): the component's
 * MFA step (its devices, or the code field of the chosen one) while there is one.
 */
class ScaledDrawer(@JvmField val kind: Int, @JvmField val component: SingleMediaLayout) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composer.call {
        val mfa = component.getState().collectAsState().value.mfaState
        if (mfa != null) M1_2.mfaSection(component, mfa)
    }
}
