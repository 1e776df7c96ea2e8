package app.login;

import base.BaseViewModel;
import credentials.AuthResponse;
import credentials.GoogleIdOption;
import flow.EffectStream;
import flow.StateStream;
import methods.LoginMethod;

/**
 * The login screen's contract: state and effect streams, plus one handler per user action on the
 * screen.
 */
public interface LoginCallbacks extends BaseViewModel {
   StateStream getState();

   EffectStream getEffects();

   void onEmailLoginTapped();

   void onGoogleLoginTapped();

   void onNativeLoginTapped();

   void onSkipTapped();

   void onCreateAccountTapped();

   /**
    * LoginAction kind 0 always passes false here.
    */
   void onNotificationPermissionResult(boolean granted);

   void onLoginMethodSelected(LoginMethod method);

   void onMfaCodeChanged(String code);

   void confirmMfaDevices();

   void onMfaDeviceSelected(EventOutputs device);

   void resetState();

   void clearMfaError();

   void dismissExistingLoginMethods();

   /**
    * Receives the option, the response and the exception together in one call.
    */
   void onCredentialFailure(GoogleIdOption googleIdOption, AuthResponse response, Exception exception);
}
