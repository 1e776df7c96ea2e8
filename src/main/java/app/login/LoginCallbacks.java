/*
 * Contract between the login UI and its component. The UI reads screen state from the StateFlow of
 * getState and one-off effects from getEffects. It reports taps, typed MFA codes, chosen devices
 * and credential failures back through the void handlers. Because it extends ComponentContext, an
 * implementation also carries a Decompose lifecycle.
 */
package app.login;

import androidx.credentials.CredentialOption;
import androidx.credentials.GetCredentialResponse;
import app.auth.LoginMethod;
import com.arkivanov.decompose.ComponentContext;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

public interface LoginCallbacks extends ComponentContext {
   StateFlow<EmptyLayout> getState();

   Flow<LoginEffect> getEffects();

   void onEmailLoginTapped();

   void onGoogleLoginTapped();

   void onNativeLoginTapped();

   void onSkipTapped();

   void onCreateAccountTapped();

   void onNotificationPermissionResult(boolean granted);

   void onLoginMethodSelected(LoginMethod method);

   void onMfaCodeChanged(String code);

   void confirmMfaDevices();

   void onMfaDeviceSelected(EventOutputs device);

   void resetState();

   void clearMfaError();

   void dismissExistingLoginMethods();

   /**
    * Receives the option used for the credential request together with the response and exception
    * from that attempt.
    */
   void onCredentialFailure(CredentialOption googleIdOption, GetCredentialResponse response, Exception exception);
}
