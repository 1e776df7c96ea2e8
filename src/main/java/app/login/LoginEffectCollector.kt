/*
 * Collects the view model's effect stream and turns each effect into an Android side effect:
 * opening an OAuth URL, showing a toast, running the notification-permission flow or running the
 * Google credential sign-in. Permission and sign-in outcomes go back to the view model through
 * onNotificationPermissionResult and handleAuthResult. The rationale flag is shared with the
 * caller through a MutableState, so the caller decides how to show it. Because collectLatest is
 * used, a new effect cancels any handling of the previous effect that is still suspended.
 */
package app.login

import ai.x.grok.R
import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.widget.Toast
import androidx.compose.runtime.MutableState
import auth.AuthBootstrap
import kotlinx.coroutines.flow.collectLatest
import launcher.PermissionLauncher
import logging.LogLevel
import logging.LogEntry as LoggedException
import logging.LogRegistry as Logs
import permissions.PermissionGranted
import permissions.PermissionRequest
import permissionutil.PermissionUtils

/**
 * Collects login screen side effects.
 */
suspend fun LoginEffectCollector(
    viewModel: SingleMediaLayout,
    context: Context,
    notificationPermissionState: PermissionRequest?,
    requestNotificationPermissionLauncher: PermissionLauncher,
    showNotificationPermissionRationale: MutableState<Boolean>
) {
    // The function suspends here for as long as the flow keeps emitting, so it has to run inside a
    // coroutine owned by the caller.
    viewModel.effects().collectLatest { effect ->
        when (effect) {
            is ChatViewModel -> {
                // If no activity accepts this intent, the code falls back in steps: first a
                // chooser, then an error log and a toast.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(effect.url))
                // Only loggers whose minLevel is Debug or lower get the message, and every
                // registered logger is checked on each call.
                Logs.loggers.values.filter { it.minLevel <= LogLevel.Debug }
                    .forEach { it.debug(null, "Opening OAuth URL: ${effect.url}") }
                try {
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Logs.loggers.values.filter { it.minLevel <= LogLevel.Debug }
                        .forEach { it.debug(null, "Direct intent failed, falling back to chooser for URL: ${effect.url}") }
                    // Wrapping the same intent in a chooser is the second attempt after the direct
                    // launch threw ActivityNotFoundException.
                    try {
                        context.startActivity(Intent.createChooser(intent, "Open with"))
                    } catch (e2: ActivityNotFoundException) {
                        val logMessage = "Failed to open OAuth URL even with chooser: ${effect.url}, Error: ${e2.message}"
                        // The error loggers get both the raw message and a LogEntry built from the
                        // formatted message, which stands in as the throwable.
                        val logThrowable = LoggedException(Logs.formatMessage(logMessage, null), null)
                        Logs.loggers.values.filter { it.minLevel <= LogLevel.Error }
                            .forEach { it.error(logMessage, logThrowable, null) }
                        // The user sees a toast only after both the direct launch and the chooser
                        // have failed; the earlier failure is only logged at debug level.
                        val errorMessage = context.resources.getString(R.string.error_no_browser_found)
                        Toast.makeText(
                            context,
                            errorMessage,
                            Toast.LENGTH_SHORT,
                        ).show()
                    }
                }
            }

            ConversationDefaultsContinuation -> {
                val errorMessage = context.resources.getString(R.string.error_general)
                Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()
            }

            is NotificationPermissionState -> {
                // The checks run in order: already granted, then rationale, then a runtime request
                // on API 33 and up. Below API 33 the permission is reported as granted. A null
                // permission state fails the first two checks and falls through to the SDK check.
                if (notificationPermissionState?.status == PermissionGranted) {
                    Logs.loggers.values.filter { it.minLevel <= LogLevel.Debug }
                        .forEach { it.debug(null, "Notification permission already granted") }
                    viewModel.onNotificationPermissionResult(true)
                } else if (notificationPermissionState?.status?.let { PermissionUtils.shouldShowRationale(it) } == true) {
                    Logs.loggers.values.filter { it.minLevel <= LogLevel.Debug }
                        .forEach { it.debug(null, "Notification permission rationale should be displayed") }
                    // No result goes to the view model on this path; the caller reacts to the
                    // flag.
                    showNotificationPermissionRationale.value = true
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    Logs.loggers.values.filter { it.minLevel <= LogLevel.Debug }
                        .forEach { it.debug(null, "Launching notification permission request") }
                    // The grant result comes back through the launcher's callback, not here.
                    requestNotificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                } else {
                    Logs.loggers.values.filter { it.minLevel <= LogLevel.Debug }
                        .forEach { it.debug(null, "Notification permission already granted") }
                    // POST_NOTIFICATIONS only became a runtime permission in API 33, so older
                    // devices are treated as granted.
                    viewModel.onNotificationPermissionResult(true)
                }
            }

            DataMissingState -> {
                val errorMessage =
                    context.resources.getString(R.string.grok_login_error_data_missing)
                Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()
            }

            CancelledState -> {
                val cancelledMessage = context.resources.getString(R.string.grok_login_error_cancelled)
                Toast.makeText(context, cancelledMessage, Toast.LENGTH_SHORT).show()
            }

            MfaNoDevicesState -> {
                val message = context.resources.getString(R.string.grok_login_mfa_no_devices_found)
                Toast.makeText(context, message, Toast.LENGTH_LONG).show()
            }

            MfaVerificationFailedState -> {
                val message = context.resources.getString(R.string.grok_login_mfa_verification_failed)
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            }

            MfaLoadDevicesFailedState -> {
                val message = context.resources.getString(R.string.grok_login_mfa_load_devices_failed)
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            }

            is OpenGoogleLoginRequest -> {
                // On success handleAuthResult gets the response with a null error. If prepare or
                // authenticate throws any Exception, it gets that exception with a null response
                // instead.
                try {
                    // prepare runs before authenticate on every sign-in attempt.
                    AuthBootstrap.prepare(context)
                    val credentialResponse = AuthBootstrap.authenticate(
                        context = context,
                        signInRequest = effect.request
                    )
                    viewModel.handleAuthResult(
                        googleIdOption = effect.googleIdOption,
                        response = credentialResponse,
                        error = null
                    )
                } catch (e: Exception) {
                    viewModel.handleAuthResult(
                        googleIdOption = effect.googleIdOption,
                        response = null,
                        error = e
                    )
                }
            }
        }
    }
}
