/*
 * Turns each effect from the voice EffectHandler into a permission step or an error toast. invoke
 * collects handler.effects() with collectLatest, so a new effect cancels any unfinished branch of
 * the previous one. Each branch does one of three things: it reports a grant straight back to the
 * handler, it raises a Compose rationale flag for the UI to read, or it launches a system
 * permission request whose outcome goes to that launcher's own callback. invoke suspends until the
 * effect flow ends, so it must run inside a coroutine.
 */
package app.grok.voice

import ai.x.grok.R
import android.content.Context
import android.os.Build
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.shouldShowRationale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import logging.LogLevel
import logging.LogRegistry

/**
 * notificationState may be null. The Card branch treats a null state like one that needs no
 * rationale, so it then requests or grants by SDK level.
 */
@OptIn(ExperimentalPermissionsApi::class)
internal class EffectHandlerCoroutine(
    private val handler: EffectHandler,
    private val permissionState: PermissionState,
    private val audioLauncher: ActivityResultLauncher<String>,
    private val notificationState: PermissionState?,
    private val notificationLauncher: ActivityResultLauncher<String>,
    private val context: Context,
    private val audioRationaleFlag: MutableState<Boolean>,
    private val notificationRationaleFlag: MutableState<Boolean>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        handler.effects().collectLatest { effect ->
            logDebug("Grok Voice effect handler: effect $effect")
            when (effect) {
                RaysuitEffect -> {
                    // The checks run in order. An existing grant is reported at once, a pending
                    // rationale sets the flag instead of asking, and only otherwise is the system
                    // dialog launched.
                    if (permissionState.status == PermissionStatus.Granted) {
                        logDebug("Record audio permission already granted")
                        handler.onRecordAudioPermissionResult(true)
                    } else if (permissionState.status.shouldShowRationale) {
                        logDebug("Record audio permission rationale should be displayed")
                        audioRationaleFlag.value = true
                    } else {
                        logDebug("Launching record audio permission request")
                        audioLauncher.launch("android.permission.RECORD_AUDIO")
                    }
                }
                Card -> {
                    // A null notificationState never equals Granted here, so it always falls
                    // through to the next test.
                    if (notificationState?.status == PermissionStatus.Granted) {
                        logDebug("Notification permission already granted")
                        handler.onNotificationPermissionResult(true)
                    } else if (notificationState == null || notificationState.status == null || !notificationState.status.shouldShowRationale) {
                        // POST_NOTIFICATIONS is a runtime permission only from API 33; below that,
                        // the branch reports a grant without asking.
                        if (Build.VERSION.SDK_INT >= 33) {
                            logDebug("Launching notification permission request")
                            notificationLauncher.launch("android.permission.POST_NOTIFICATIONS")
                        } else {
                            logDebug("Notification permission already granted")
                            handler.onNotificationPermissionResult(true)
                        }
                    } else {
                        logDebug("Notification permission rationale should be displayed")
                        notificationRationaleFlag.value = true
                    }
                }
                JBAction -> {
                    val string = context.getResources().getString(R.string.error_general)
                    // 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(context, string, 0).show()
                }
                else -> throw kotlin.NoWhenBranchMatchedException()
            }
            Unit
        }
    }

    /**
     * Sends the message under one fixed tag to every registered logger whose minimum level admits
     * Debug; with no such logger it does nothing.
     */
    private fun logDebug(message: String) {
        val loggers = LogRegistry.loggers.values.filter { it.minLevel <= LogLevel.Debug }
        for (logger in loggers) {
            logger.debug("GrokVoiceEffectHandler", message)
        }
    }
}
