package L1

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import app.otp.OtpLengthValidator
import kotlinx.coroutines.CoroutineScope
import runtime.call

/**
 * The MFA step's one-time-code field, written from its one caller and the class beside it: AbstractDecoder.MfaMethodItem
 * draws it under the selected method as k(modifier, the code typed so far (method.code), onOtpTextChange, composer, 0,
 * change bits), and app.otp.OtpLengthValidator(text, otpCount) is the field's launch check (text longer than otpCount
 * characters fails with "Otp text value must not have more than otpCount"). No file shows the field's look: it is a
 * plain single-line text field.
 */
object d_2 {
    /** The length of a code: the TOTP devices' codes (app.auth.MfaDeviceInfo.Type.TOTP) are six digits. */
    private const val OTP_COUNT = 6

    /**
     * [otpText] in a number field over [modifier]. A change of at most [OTP_COUNT] characters is passed to
     * [onOtpTextChange] with whether the code is complete; a longer one is dropped. [flags] (0 at the caller) and
     * [changed] are the caller's compiled words; the field reads neither.
     */
    @JvmStatic
    fun k(
        modifier: Modifier,
        otpText: String,
        onOtpTextChange: Function2<Any?, Any?, Any?>,
        composer: Composer,
        flags: Int,
        changed: Int,
    ) = composer.call {
        @Suppress("UNCHECKED_CAST")
        LaunchedEffect(Unit, block = OtpLengthValidator(otpText, OTP_COUNT, null) as suspend CoroutineScope.() -> Unit)
        OutlinedTextField(
            value = otpText,
            onValueChange = { text -> if (text.length <= OTP_COUNT) onOtpTextChange(text, text.length == OTP_COUNT) },
            modifier = modifier,
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        )
    }
}
