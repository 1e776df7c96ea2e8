/*
 * Maps an error and its innermost cause to localized message and title strings, and to yes/no
 * answers about upgrade prompts, quota exhaustion, retrying and moderation. The root cause is
 * found by walking the cause chain. Each public method checks the outer exception and that root
 * cause in a fixed priority order. gRPC failures are then split by status and by marker substrings
 * in the exception message. Some quota branches also depend on i2_2 calls on the session and on a
 * rate-limit feature flag, while the companion helpers hold no state.
 */
package app.error

import ai.x.grok.R
import android.content.Context
import app.analytics2.GrokConfigSource
import app.analytics2.RateLimitFlag
import app.upload.FileTooLargeException
import com.google.android.gms.internal.measurement.i2_2
import com.squareup.wire.GrpcException
import com.squareup.wire.GrpcStatus
import credentials.CredentialsRepository
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.random.Random

/**
 * Resolves user-facing error messages and titles from exceptions.
 * Handles network errors, gRPC errors, and file upload errors with
 * appropriate localized strings.
 */
class ErrorMessageResolver(
  private val context: Context,
  private val session: CredentialsRepository,
  private val featureFlags: GrokConfigSource,
) {

  /**
   * Returns true only when the outer exception (or, if it is not gRPC, its root cause) has status
   * RESOURCE_EXHAUSTED, i2_2.x(session) is false, the rate-limit flag is enabled, and
   * i2_2.B(session) is true.
   */
  suspend fun shouldPromptUpgrade(t: Throwable?): Boolean {
    val actual = rootCause(t)
    val isQuota = when (t) {
      is GrpcException -> t.grpcStatus == GrpcStatus.RESOURCE_EXHAUSTED
      else -> when (actual) {
        is GrpcException -> actual.grpcStatus == GrpcStatus.RESOURCE_EXHAUSTED
        else -> false
      }
    }
    if (!isQuota) return false
    // The suspend flag lookup runs only when i2_2.x(session) is false; otherwise the result is
    // false without reading the flag.
    val upgradeFlagEnabled = if (!i2_2.x(session)) {
      featureFlags.isFlagEnabled(RateLimitFlag.ANDROID_SUPERGROK_RATELIMIT_ENABLED)
    } else {
      false
    }
    return upgradeFlagEnabled && i2_2.B(session)
  }

  /**
   * The first matching branch wins: unknown host, timeout, security and oversize upload are
   * checked on both the outer exception and its root cause before any gRPC status is looked at.
   */
  suspend fun getErrorMessage(t: Throwable?): String {
    val actual = rootCause(t)
    return when {
      t is UnknownHostException || actual is UnknownHostException ->
        context.getString(R.string.error_unknown_host)
      t is SocketTimeoutException || actual is SocketTimeoutException ->
        context.getString(R.string.error_timeout)
      t is SecurityException || actual is SecurityException ->
        context.getString(R.string.error_permission_denied)
      t is FileTooLargeException || actual is FileTooLargeException ->
        context.getString(R.string.error_message_file_too_large)
      // Only the outer exception's gRPC status is examined; a GrpcException found solely as the
      // root cause falls through to the Cloudflare check or the general message.
      t is GrpcException -> {
        when (t.grpcStatus) {
          GrpcStatus.RESOURCE_EXHAUSTED -> {
            // There are three outcomes. If i2_2.B(session) is false, the guest text is used.
            // Otherwise, if i2_2.x(session) is false and the flag is on, the upgrade text is used.
            // Anything else gets the plain exhausted text.
            if (!i2_2.B(session)) {
              context.getString(R.string.error_resource_exhausted_guest)
            } else if (!i2_2.x(session) && featureFlags.isFlagEnabled(RateLimitFlag.ANDROID_SUPERGROK_RATELIMIT_ENABLED)) {
              context.getString(R.string.error_resource_exhausted_upgrade)
            } else {
              context.getString(R.string.error_resource_exhausted)
            }
          }
          GrpcStatus.INVALID_ARGUMENT ->
            when {
              // File moderation is tested before Grok moderation, so a message carrying both
              // markers gets the upload description.
              isFileModerated(t) -> context.getString(R.string.error_moderated_upload_description)
              isGrokModerated(t) -> context.getString(R.string.error_content_moderated)
              else -> context.getString(R.string.error_general)
            }
          GrpcStatus.INTERNAL ->
            if (t.message?.contains("file:failed-content-moderation") == true) {
              context.getString(R.string.error_moderated_upload_description)
            } else {
              context.getString(R.string.error_general)
            }
          GrpcStatus.NOT_FOUND ->
            context.getString(R.string.error_not_found)
          GrpcStatus.PERMISSION_DENIED ->
            if (t.message?.contains("unauthorized:unconfirmed-email") == true) {
              context.getString(R.string.error_unauthorized_confirmation_email)
            } else {
              context.getString(R.string.error_permission_denied)
            }
          else ->
            context.getString(R.string.error_general)
        }
      }
      // This is a plain message match on either exception, so it can still apply when none of the
      // typed branches above matched.
      isCloudflareBlock(t) || (actual != null && isCloudflareBlock(actual)) ->
        context.getString(R.string.error_cloudflare_block_description)
      else ->
        context.getString(R.string.error_general)
    }
  }

  /**
   * Returns an appropriate error title for the given exception.
   */
  fun getErrorTitle(t: Throwable?): String? {
    val actual = rootCause(t)
    // Unlike getErrorMessage, the gRPC branch comes before FileTooLargeException, so an outer
    // GrpcException wrapping an oversize error gets a gRPC title.
    return when {
      t is UnknownHostException || actual is UnknownHostException ->
        context.getString(R.string.error_unknown_host_title)
      t is SocketTimeoutException || actual is SocketTimeoutException ->
        context.getString(R.string.error_timeout_title)
      t is SecurityException || actual is SecurityException ->
        context.getString(R.string.error_permission_denied_title)
      t is GrpcException -> {
        when (t.grpcStatus) {
          GrpcStatus.RESOURCE_EXHAUSTED -> {
            if (i2_2.B(session)) {
              context.getString(R.string.error_resource_exhausted_title)
            } else {
              context.getString(R.string.error_resource_exhausted_title_guest)
            }
          }
          GrpcStatus.INVALID_ARGUMENT ->
            when {
              isFileModerated(t) -> context.getString(R.string.error_moderated_upload_title)
              // A null title is returned for Grok-moderated content.
              isGrokModerated(t) -> null
              else -> context.getString(R.string.error_invalid_argument_title)
            }
          GrpcStatus.NOT_FOUND ->
            context.getString(R.string.error_not_found_title)
          GrpcStatus.PERMISSION_DENIED ->
            if (t.message?.contains("unauthorized:unconfirmed-email") == true) {
              context.getString(R.string.error_unauthorized_confirmation_email_title)
            } else {
              context.getString(R.string.error_permission_denied_title)
            }
          else ->
            context.getString(R.string.error_general_title)
        }
      }
      t is FileTooLargeException || actual is FileTooLargeException ->
        context.getString(R.string.error_moderated_upload_title)
      isCloudflareBlock(t) || (actual != null && isCloudflareBlock(actual)) ->
        context.getString(R.string.error_cloudflare_block_title)
      else -> {
        // One of two general titles is picked at random, so the same error can yield different
        // titles on repeated calls.
        if (Random.nextBoolean()) {
          context.getString(R.string.error_general_title)
        } else {
          context.getString(R.string.error_general_title_2)
        }
      }
    }
  }

  /**
   * An outer GrpcException decides the result on its own. For example, an outer NOT_FOUND returns
   * false even if its cause would match. RESOURCE_EXHAUSTED counts only while i2_2.B(session) is
   * false, and errors that are not gRPC count only when the Cloudflare 403 text is found.
   */
  fun isQuotaExhausted(t: Throwable?): Boolean {
    val actual = rootCause(t)
    return when {
      t is GrpcException ->
        t.grpcStatus == GrpcStatus.RESOURCE_EXHAUSTED && !i2_2.B(session)
      actual is GrpcException ->
        actual.grpcStatus == GrpcStatus.RESOURCE_EXHAUSTED && !i2_2.B(session)
      else -> isCloudflareBlock(t) || (actual != null && isCloudflareBlock(actual))
    }
  }

  /**
   * rootCause follows causes until one is null or refers to itself. For A caused by B caused by C
   * it returns C, and it returns null for null input.
   */
  companion object {

    /**
     * Walks the cause chain to find the root cause of an exception.
     */
    fun rootCause(t: Throwable?): Throwable? =
      if (t?.cause != null && t.cause != t) rootCause(t.cause) else t

    /**
     * Returns false for unknown host, timeout, security and oversize errors on either exception,
     * and for moderated gRPC errors. Moderation markers are read only from the outer exception,
     * and everything else, including null, is treated as retryable.
     */
    fun isRetryable(t: Throwable?): Boolean {
      val cause = rootCause(t)
      return when {
        t is java.net.UnknownHostException ||
        cause is java.net.UnknownHostException -> false
        t is java.net.SocketTimeoutException ||
        cause is java.net.SocketTimeoutException -> false
        t is SecurityException ||
        cause is SecurityException -> false
        t is FileTooLargeException ||
        cause is FileTooLargeException -> false
        t is GrpcException && (isFileModerated(t) || isGrokModerated(t)) -> false
        else -> true
      }
    }

    /**
     * This is a substring match on the message, and a null message gives false.
     */
    fun isFileModerated(t: GrpcException): Boolean {
      return t.message?.contains("file:content-moderated") == true
    }

    fun isGrokModerated(t: GrpcException): Boolean {
      return t.message?.contains("grok:content-moderated") == true
    }

    /**
     * Checks the outer GrpcException first, and the root cause only if the outer one is not gRPC.
     * Errors that are not gRPC, and null, count as not moderated.
     */
    fun isNotModerated(t: Throwable?): Boolean {
      val cause = rootCause(t)
      return when {
        t is GrpcException ->
          !isFileModerated(t) && !isGrokModerated(t)
        cause is GrpcException ->
          !isFileModerated(cause) && !isGrokModerated(cause)
        else -> true
      }
    }
    /**
     * Looks for the text "expected gRPC but was HTTP status=403" in the message; a null throwable
     * or message gives false.
     */
    fun isCloudflareBlock(t: Throwable?): Boolean =
      t?.message?.contains("expected gRPC but was HTTP status=403") == true
  }
}
