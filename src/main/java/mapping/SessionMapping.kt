package mapping

import app.auth.CreateSessionResponse
import app.grok.Credentials
import app.grok.ExistingEmailSignInMethods
import app.grok.FeatureGateKey
import app.grok.SessionState
import app.grok.UserCredential
import app.result.ApiResult
import app.result.ApiResultError
import app.result.ApiResultSuccess
import kotlin.time.toKotlinInstant

/**
 * The sign-in outcome of a created session: the existing account's sign-in methods when the server
 * names some, else the session as a credential (pending activation while MFA is required).
 */
fun CreateSessionResponse.mapSessionToAuthResult(): ApiResult<FeatureGateKey> = when {
    existing_sign_in_methods.isNotEmpty() ->
        ApiResultSuccess(ExistingEmailSignInMethods(oauth_data_token, existing_sign_in_methods))
    token.isBlank() || user_id.isBlank() -> ApiResultError(IllegalStateException("The session has no token"))
    else -> ApiResultSuccess(
        Credentials(
            UserCredential(
                user_id,
                session_id,
                token,
                if (mfa_required) SessionState.PendingActivation else SessionState.Active,
                expire_time?.toKotlinInstant(),
            )
        )
    )
}
