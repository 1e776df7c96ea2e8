/*
 * Declares the client side of the authentication gRPC service through Wire. Each method returns a
 * GrpcCall typed by its request and response messages. A GrpcCall runs only once, so ask the
 * method again for each new request. Unit on either side stands for an empty message.
 */
@file:Suppress(
  "DEPRECATION",
  "RUNTIME_ANNOTATION_NOT_SUPPORTED",
)

package selbetra

import app.anon.CreateAnonUserChallengeRequest
import app.anon.CreateAnonUserChallengeResponse
import app.anon.CreateAnonUserResponse
import app.auth.CancelledState
import app.auth.CreateSessionResponse
import app.auth.DeleteOauthConnectorRequest
import app.auth.DeleteSessionRequest
import app.auth.EditUserRequest
import app.auth.LinkAccountRequest
import app.auth.ListMfaDevicesResponse
import app.auth.ListOauthConnectorsResponse
import app.auth.ResendEmailValidationEmailRequest
import app.auth.SessionState
import app.auth.SetTosAcceptedVersionRequest
import app.user.proto.User
import com.squareup.wire.GrpcCall
import com.squareup.wire.Service
import cyvovel.CreateOauthConnectorRequest
import cyvovel.FileUploadRequest
import cyvovel.FinishMfaVerificationRequest
import cyvovel.GetAuthUrlResponse
import cyvovel.OAuthRequest
import cyvovel.SetBirthDateRequest
import cyvovel.SetEmailAddressRequest
import cyvovel.StartMfaVerificationResponse
import cyvovel.UpdateProfileImageRequest
import cyvovel.UpdateProfileImageResponse
import kotlin.Suppress
import kotlin.Unit

public interface AuthFrontendClient : Service {
  /**
   * Takes the CreateAnonUserRequest defined in this package, which carries a challenge response
   * and a public key.
   */
  public fun CreateAnonUser(): GrpcCall<CreateAnonUserRequest, CreateAnonUserResponse>

  public fun CreateAnonUserChallenge(): GrpcCall<CreateAnonUserChallengeRequest, CreateAnonUserChallengeResponse>

  public fun CreateOauthConnector(): GrpcCall<CreateOauthConnectorRequest, Unit>

  /**
   * Both session calls take the same CreateSessionRequest. This one answers with a
   * CreateSessionResponse, while CreateSessionV2 answers with a SessionState.
   */
  public fun CreateSession(): GrpcCall<CreateSessionRequest, CreateSessionResponse>

  public fun CreateSessionV2(): GrpcCall<CreateSessionRequest, SessionState>

  /**
   * Sends an empty request and answers with a CancelledState.
   */
  public fun CreateXIntegrationUser(): GrpcCall<Unit, CancelledState>

  public fun DeleteOauthConnector(): GrpcCall<DeleteOauthConnectorRequest, Unit>

  public fun DeleteSession(): GrpcCall<DeleteSessionRequest, Unit>

  public fun EditUser(): GrpcCall<EditUserRequest, User>

  public fun FinishMfaVerification(): GrpcCall<FinishMfaVerificationRequest, Unit>

  public fun GetAuthStatus(): GrpcCall<Unit, Unit>

  public fun GetAuthUrl(): GrpcCall<OAuthRequest, GetAuthUrlResponse>

  public fun GetUser(): GrpcCall<Unit, User>

  public fun LinkAccount(): GrpcCall<LinkAccountRequest, Unit>

  public fun ListMfaDevices(): GrpcCall<Unit, ListMfaDevicesResponse>

  public fun ListOauthConnectors(): GrpcCall<Unit, ListOauthConnectorsResponse>

  public fun RefreshXSubscriptionStatus(): GrpcCall<Unit, Unit>

  public fun ResendEmailValidationEmail(): GrpcCall<ResendEmailValidationEmailRequest, Unit>

  public fun RestoreDeletedUser(): GrpcCall<Unit, Unit>

  public fun SetBirthDate(): GrpcCall<SetBirthDateRequest, Unit>

  public fun SetEmailAddress(): GrpcCall<SetEmailAddressRequest, Unit>

  public fun SetTosAcceptedVersion(): GrpcCall<SetTosAcceptedVersionRequest, Unit>

  public fun SoftDeleteUser(): GrpcCall<Unit, Unit>

  /**
   * The request type here is FileUploadRequest, not a message specific to MFA.
   */
  public fun StartMfaVerification(): GrpcCall<FileUploadRequest, StartMfaVerificationResponse>

  public fun UpdateProfileImage(): GrpcCall<UpdateProfileImageRequest, UpdateProfileImageResponse>
}
