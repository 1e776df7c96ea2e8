package B

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.login.MfaDeviceItem
import app.login.MfaState
import app.ui.support.AbstractDecoder

/**
 * The MFA list's method items, written from their one builder, AbstractDecoder.mfaItems: kind 9 is the item keyed by
 * the selected device's id (built from the MfaState only when it has a selected device), kind 10 the item of one device
 * of the list; both are built with the onClick and onOtpTextChange that MfaMethodItem takes, and kind 10 holds exactly
 * MfaMethodItem's parameters. Each draws that device's MfaMethodItem card. No file builds another kind.
 */
class o_2(
    @JvmField val payload: Any?,
    @JvmField val onClick: Function1<Any?, Any?>?,
    @JvmField val onOtpTextChange: Function2<Any?, Any?, Any?>?,
    @JvmField val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    /** [scope] is the LazyItemScope, [composer] the Composer and [changed] the change bits (unread). */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val method = when (kind) {
            9 -> (payload as MfaState).selectedDevice!!
            10 -> payload as MfaDeviceItem
            else -> throw IllegalStateException("no MFA item of kind $kind")
        }
        AbstractDecoder.MfaMethodItem(method, Modifier, onClick!!, onOtpTextChange!!, composer as Composer, 0)
        return Unit
    }
}
