/*
 * Maps each method of the AuthFrontend gRPC service to a Wire call built on one shared GrpcClient.
 * Every override pairs a fixed path of the form /selbetra.AuthFrontend/ plus the method name with
 * a request adapter and a response adapter, then hands that GrpcMethod to client.newCall. Each
 * invocation therefore returns a new unary GrpcCall that the caller executes. Where a side carries
 * no message, ProtoAdapter.EMPTY encodes it and the matching generic type is Unit. The class holds
 * no state beyond the client, so its methods can be called in any order.
 */
package selbetra

import app.anon.CreateAnonUserChallengeRequest
import app.anon.CreateAnonUserChallengeResponse
import app.anon.CreateAnonUserResponse
import app.auth.CancelledState
import cyvovel.CreateOauthConnectorRequest
import app.auth.CreateSessionResponse
import app.auth.DeleteOauthConnectorRequest
import app.auth.DeleteSessionRequest
import app.auth.EditUserRequest
import cyvovel.FileUploadRequest
import cyvovel.FinishMfaVerificationRequest
import cyvovel.GetAuthUrlResponse
import app.auth.LinkAccountRequest
import app.auth.ListMfaDevicesResponse
import app.auth.ListOauthConnectorsResponse
import cyvovel.OAuthRequest
import app.auth.ResendEmailValidationEmailRequest
import app.auth.SessionState
import cyvovel.SetBirthDateRequest
import cyvovel.SetEmailAddressRequest
import app.auth.SetTosAcceptedVersionRequest
import cyvovel.StartMfaVerificationResponse
import cyvovel.UpdateProfileImageRequest
import cyvovel.UpdateProfileImageResponse
import app.user.proto.User
import com.squareup.wire.GrpcCall
import com.squareup.wire.GrpcClient
import com.squareup.wire.GrpcMethod
import com.squareup.wire.ProtoAdapter

/**
 * Base URL and HTTP setup live in the injected GrpcClient; this class only decides the path and
 * the adapters for each call.
 */
class GrpcAuthFrontendClient(
  private val client: GrpcClient,
) : AuthFrontendClient {
  /**
   * CreateAnonUserRequest has no import, so it resolves from this file's own package; the path
   * string is not checked at compile time, so a typo only shows up as a server error.
   */
  override fun CreateAnonUser(): GrpcCall<
    CreateAnonUserRequest, CreateAnonUserResponse>
  = client.newCall(
      GrpcMethod(
        path = "/selbetra.AuthFrontend/CreateAnonUser",
        requestAdapter = CreateAnonUserRequest.ADAPTER,
        responseAdapter = CreateAnonUserResponse.ADAPTER,
      )
    )

  override fun CreateAnonUserChallenge(): GrpcCall<
    CreateAnonUserChallengeRequest, CreateAnonUserChallengeResponse>
  = client.newCall(
      GrpcMethod(
        path = "/selbetra.AuthFrontend/CreateAnonUserChallenge",
        requestAdapter = CreateAnonUserChallengeRequest.ADAPTER,
        responseAdapter = CreateAnonUserChallengeResponse.ADAPTER,
      )
    )

  /**
   * The reply decodes into Unit, so the caller gets no fields back and learns only whether the
   * call finished without an error status.
   */
  override fun CreateOauthConnector(): GrpcCall<CreateOauthConnectorRequest,
      Unit>
  = client.newCall(
      GrpcMethod(
        path = "/selbetra.AuthFrontend/CreateOauthConnector",
        requestAdapter = CreateOauthConnectorRequest.ADAPTER,
        responseAdapter = ProtoAdapter.EMPTY,
      )
    )

  /**
   * Shares CreateSessionRequest with CreateSessionV2; the two differ only in path and response
   * type, so switching between them changes what the caller decodes, not what it sends.
   */
  override fun CreateSession(): GrpcCall<CreateSessionRequest,
      CreateSessionResponse>
  = client.newCall(
      GrpcMethod(
        path = "/selbetra.AuthFrontend/CreateSession",
        requestAdapter = CreateSessionRequest.ADAPTER,
        responseAdapter = CreateSessionResponse.ADAPTER,
      )
    )

  /**
   * Decodes the reply as SessionState instead of CreateSessionResponse, so code written against
   * CreateSession's response fields cannot read this result directly.
   */
  override fun CreateSessionV2(): GrpcCall<CreateSessionRequest, SessionState> =
      client.newCall(
      GrpcMethod(
        path = "/selbetra.AuthFrontend/CreateSessionV2",
        requestAdapter = CreateSessionRequest.ADAPTER,
        responseAdapter = SessionState.ADAPTER,
      )
    )

  /**
   * Sends an empty message, so there is nothing to fill in, and the reply is decoded as
   * CancelledState.
   */
  override fun CreateXIntegrationUser(): GrpcCall<Unit, CancelledState> =
      client.newCall(
      GrpcMethod(
        path = "/selbetra.AuthFrontend/CreateXIntegrationUser",
        requestAdapter = ProtoAdapter.EMPTY,
        responseAdapter = CancelledState.ADAPTER,
      )
    )

  /**
   * Typed request with an empty reply, the same shape as CreateOauthConnector.
   */
  override fun DeleteOauthConnector(): GrpcCall<DeleteOauthConnectorRequest,
      Unit>
  = client.newCall(
      GrpcMethod(
        path = "/selbetra.AuthFrontend/DeleteOauthConnector",
        requestAdapter = DeleteOauthConnectorRequest.ADAPTER,
        responseAdapter = ProtoAdapter.EMPTY,
      )
    )

  /**
   * The empty reply means a Unit result tells the caller only that the server accepted the
   * request.
   */
  override fun DeleteSession(): GrpcCall<DeleteSessionRequest, Unit> =
      client.newCall(
      GrpcMethod(
        path = "/selbetra.AuthFrontend/DeleteSession",
        requestAdapter = DeleteSessionRequest.ADAPTER,
        responseAdapter = ProtoAdapter.EMPTY,
      )
    )

  /**
   * Returns the full User message, the same type GetUser decodes, so the reply can serve as the
   * updated user without a separate GetUser call.
   */
  override fun EditUser(): GrpcCall<EditUserRequest, User> =
      client.newCall(
      GrpcMethod(
        path = "/selbetra.AuthFrontend/EditUser",
        requestAdapter = EditUserRequest.ADAPTER,
        responseAdapter = User.ADAPTER,
      )
    )

  /**
   * The request type comes from cyvovel while the reply has no fields, so only the request
   * message's definition affects this call's wire format.
   */
  override fun FinishMfaVerification(): GrpcCall<FinishMfaVerificationRequest,
      Unit>
  = client.newCall(
      GrpcMethod(
        path = "/selbetra.AuthFrontend/FinishMfaVerification",
        requestAdapter = FinishMfaVerificationRequest.ADAPTER,
        responseAdapter = ProtoAdapter.EMPTY,
      )
    )

  /**
   * Both directions are empty, so the only outcome a caller can observe is success or a failing
   * gRPC status.
   */
  override fun GetAuthStatus(): GrpcCall<Unit, Unit> = client.newCall(
      GrpcMethod(
        path = "/selbetra.AuthFrontend/GetAuthStatus",
        requestAdapter = ProtoAdapter.EMPTY,
        responseAdapter = ProtoAdapter.EMPTY,
      )
    )

  /**
   * The request type comes from the cyvovel package, not app.auth. Changing that message changes
   * this call's wire format too.
   */
  override fun GetAuthUrl(): GrpcCall<OAuthRequest, GetAuthUrlResponse> =
      client.newCall(
      GrpcMethod(
        path = "/selbetra.AuthFrontend/GetAuthUrl",
        requestAdapter = OAuthRequest.ADAPTER,
        responseAdapter = GetAuthUrlResponse.ADAPTER,
      )
    )

  /**
   * The request carries no fields, so nothing in the message selects which user comes back.
   */
  override fun GetUser(): GrpcCall<Unit, User> = client.newCall(
      GrpcMethod(
        path = "/selbetra.AuthFrontend/GetUser",
        requestAdapter = ProtoAdapter.EMPTY,
        responseAdapter = User.ADAPTER,
      )
    )

  override fun LinkAccount(): GrpcCall<LinkAccountRequest, Unit> = client.newCall(
      GrpcMethod(
        path = "/selbetra.AuthFrontend/LinkAccount",
        requestAdapter = LinkAccountRequest.ADAPTER,
        responseAdapter = ProtoAdapter.EMPTY,
      )
    )

  /**
   * Empty request; the list arrives in one ListMfaDevicesResponse rather than as a stream, since
   * newCall builds a unary call.
   */
  override fun ListMfaDevices(): GrpcCall<Unit, ListMfaDevicesResponse> =
      client.newCall(
      GrpcMethod(
        path = "/selbetra.AuthFrontend/ListMfaDevices",
        requestAdapter = ProtoAdapter.EMPTY,
        responseAdapter = ListMfaDevicesResponse.ADAPTER,
      )
    )

  /**
   * Same shape as ListMfaDevices: no request fields and a single response message that holds the
   * whole list.
   */
  override fun ListOauthConnectors(): GrpcCall<Unit,
      ListOauthConnectorsResponse>
  = client.newCall(
      GrpcMethod(
        path = "/selbetra.AuthFrontend/ListOauthConnectors",
        requestAdapter = ProtoAdapter.EMPTY,
        responseAdapter = ListOauthConnectorsResponse.ADAPTER,
      )
    )

  /**
   * Like GetAuthStatus, nothing is sent or decoded, so completion without an error is the whole
   * result.
   */
  override fun RefreshXSubscriptionStatus(): GrpcCall<Unit, Unit> =
      client.newCall(
      GrpcMethod(
        path = "/selbetra.AuthFrontend/RefreshXSubscriptionStatus",
        requestAdapter = ProtoAdapter.EMPTY,
        responseAdapter = ProtoAdapter.EMPTY,
      )
    )

  /**
   * Typed request with an empty reply; the caller cannot read anything back beyond success or
   * failure.
   */
  override fun ResendEmailValidationEmail(): GrpcCall<
    ResendEmailValidationEmailRequest, Unit> = client.newCall(
      GrpcMethod(
        path = "/selbetra.AuthFrontend/ResendEmailValidationEmail",
        requestAdapter = ResendEmailValidationEmailRequest.ADAPTER,
        responseAdapter = ProtoAdapter.EMPTY,
      )
    )

  /**
   * Both sides are empty, as in SoftDeleteUser, so neither call returns any user data.
   */
  override fun RestoreDeletedUser(): GrpcCall<Unit, Unit> = client.newCall(
      GrpcMethod(
        path = "/selbetra.AuthFrontend/RestoreDeletedUser",
        requestAdapter = ProtoAdapter.EMPTY,
        responseAdapter = ProtoAdapter.EMPTY,
      )
    )

  /**
   * The request type comes from cyvovel and the reply is empty, so regenerating app.auth leaves
   * this call unchanged.
   */
  override fun SetBirthDate(): GrpcCall<SetBirthDateRequest, Unit> =
      client.newCall(
      GrpcMethod(
        path = "/selbetra.AuthFrontend/SetBirthDate",
        requestAdapter = SetBirthDateRequest.ADAPTER,
        responseAdapter = ProtoAdapter.EMPTY,
      )
    )

  override fun SetEmailAddress(): GrpcCall<SetEmailAddressRequest, Unit> =
      client.newCall(
      GrpcMethod(
        path = "/selbetra.AuthFrontend/SetEmailAddress",
        requestAdapter = SetEmailAddressRequest.ADAPTER,
        responseAdapter = ProtoAdapter.EMPTY,
      )
    )

  /**
   * The generic types in this override must match the interface; changing the request adapter
   * alone would not compile against GrpcCall of SetTosAcceptedVersionRequest.
   */
  override fun SetTosAcceptedVersion(): GrpcCall<SetTosAcceptedVersionRequest,
      Unit>
  = client.newCall(
      GrpcMethod(
        path = "/selbetra.AuthFrontend/SetTosAcceptedVersion",
        requestAdapter = SetTosAcceptedVersionRequest.ADAPTER,
        responseAdapter = ProtoAdapter.EMPTY,
      )
    )

  /**
   * Empty in both directions, so any outcome of the deletion is visible only as the call's status.
   */
  override fun SoftDeleteUser(): GrpcCall<Unit, Unit> = client.newCall(
      GrpcMethod(
        path = "/selbetra.AuthFrontend/SoftDeleteUser",
        requestAdapter = ProtoAdapter.EMPTY,
        responseAdapter = ProtoAdapter.EMPTY,
      )
    )

  /**
   * The request adapter is FileUploadRequest.ADAPTER, so the bytes sent are that message's
   * encoding; changing it also means changing the interface's generic type to match.
   */
  override fun StartMfaVerification(): GrpcCall<FileUploadRequest,
      StartMfaVerificationResponse>
  = client.newCall(
      GrpcMethod(
        path = "/selbetra.AuthFrontend/StartMfaVerification",
        requestAdapter = FileUploadRequest.ADAPTER,
        responseAdapter = StartMfaVerificationResponse.ADAPTER,
      )
    )

  /**
   * Request and response types both come from cyvovel. Regenerating only app.auth leaves this
   * call unchanged.
   */
  override fun UpdateProfileImage(): GrpcCall<UpdateProfileImageRequest,
      UpdateProfileImageResponse>
  = client.newCall(
      GrpcMethod(
        path = "/selbetra.AuthFrontend/UpdateProfileImage",
        requestAdapter = UpdateProfileImageRequest.ADAPTER,
        responseAdapter = UpdateProfileImageResponse.ADAPTER,
      )
    )
}
