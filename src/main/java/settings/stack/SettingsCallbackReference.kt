/*
 * Provides one callable reference class for many callbacks. The constructor stores a receiver and
 * an integer kind, and invoke picks the action by kind and casts the receiver to the type that
 * branch needs. The owner, name and signature passed to FunctionReferenceImpl are reference
 * metadata only and do not affect which branch runs. Kind and receiver must therefore agree, or
 * the cast throws ClassCastException.
 */
package settings.stack

import com.google.android.gms.internal.measurement.B2_2
import com.google.android.gms.internal.measurement.M1_2
import inject.InstanceSource
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch
import media.MediaViewerComponent
import mediapage.DownloadMediaBlock
import mediapage.MediaPageComponent
import mediapage.ShareMediaBlock
import nested.NestedStackComponent
import nested.PopCompletion
import nested.PopTransformer
import panel.SettingsPanelState
import app.analytics2.AnalyticsEvent
import platform.logEvent
import playback.PlayerImpl
import playback.VolumeChangedEvent
import player.PlayerController
import rootsettings.RootSettingsComponent
import services.ServiceHandle
import session.SessionHandle
import session.SessionHandleImpl
import signin.SignInComponent
import util.Numbers

/**
 * Bound callable reference to one of several component callbacks; [kind] selects which one is run.
 */
class SettingsCallbackReference : FunctionReferenceImpl, () -> Any? {

    /**
     * Values 0 to 15 have their own branches in invoke. Any other value, such as 16, pops the
     * nested stack.
     */
    val kind: Int

    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        kind: Int,
    ) : super(arity, receiver, owner, name, signature, flags) {
        this.kind = kind
    }

    /**
     * With kind 16 the metadata names NestedStackComponent's onBack, matching the pop branch.
     * Kinds 0 to 2 name SettingsStackComponent's onBack.
     */
    constructor(kind: Int, receiver: Any?) : super(
        0,
        receiver,
        if (kind == 16) NestedStackComponent::class.java else SettingsStackComponent::class.java,
        "onBack",
        "onBack()V",
        0,
    ) {
        this.kind = kind
    }

    /**
     * Kinds 3 and 4 both call onSettingsToggled.
     */
    constructor(state: SettingsPanelState, kind: Int) : super(
        0,
        state,
        SettingsPanelState::class.java,
        "onSettingsToggled",
        "onSettingsToggled()V",
        0,
    ) {
        this.kind = kind
    }

    /**
     * Only kind 10 is labelled create-new-account. Every other kind gets the dismiss label, which
     * matches kind 9.
     */
    constructor(component: SignInComponent, kind: Int) : super(
        0,
        component,
        SignInComponent::class.java,
        if (kind == 10) "onExistingSignInCreateNewAccountSelected" else "onExistingSignInMethodsDismiss",
        if (kind == 10) "onExistingSignInCreateNewAccountSelected()V" else "onExistingSignInMethodsDismiss()V",
        0,
    ) {
        this.kind = kind
    }

    /**
     * The kind is fixed at 12, so invoke always stops the session.
     */
    constructor(handle: SessionHandleImpl) : super(
        0,
        handle,
        SessionHandle::class.java,
        "stop",
        "stop()V",
        0,
    ) {
        this.kind = 12
    }

    /**
     * Every kind returns Unit except 8, which returns the source's instance cast to ServiceHandle.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> (receiver as SettingsStackComponent).onBack()

            1 -> (receiver as SettingsStackComponent).onBack()

            2 -> (receiver as SettingsStackComponent).onBack()

            3 -> (receiver as SettingsPanelState).onSettingsToggled()

            4 -> (receiver as SettingsPanelState).onSettingsToggled()

            5 -> (receiver as RootSettingsComponent).callbacks.onDismiss()

            6 -> {
                val root = receiver as RootSettingsComponent
                // The upgrade event is logged before the callback receives "settings" as the
                // source.
                root.analytics.logEvent(AnalyticsEvent.UPGRADE_TO_SUPERGROK)
                root.callbacks.onUpgradeRequested("settings")
            }

            7 -> (receiver as RootSettingsComponent).analytics.logEvent(AnalyticsEvent.MANAGE_SUBSCRIPTION)

            8 -> return (receiver as InstanceSource<*>).get() as ServiceHandle

            9 -> (receiver as SignInComponent).onExistingSignInMethodsDismiss()

            10 -> (receiver as SignInComponent).onExistingSignInCreateNewAccountSelected()

            // Toggles mute: full volume when silent, silent otherwise.
            11 -> {
                // Mute toggle example: volume 0.4 gives target 0, and volume 0 gives target 1.
                // verifyThread runs before the volume is read and before it is written.
                val player = (receiver as PlayerController).player.get() as PlayerImpl
                player.verifyThread()
                val target = if (player.volume > 0f) 0f else 1f
                player.verifyThread()
                val newVolume = Numbers.constrain(target, 0f, 1f)
                // Internal player and listener notifications are sent only when the constrained
                // value differs from the current volume.
                if (player.volume != newVolume) {
                    player.volume = newVolume
                    player.internalPlayer.handler.obtainMessage(32, newVolume).sendToTarget()
                    player.listeners.sendEvent(22, VolumeChangedEvent(newVolume))
                }
            }

            12 -> (receiver as SessionHandle).stop()

            13 -> (receiver as MediaViewerComponent).callbacks.onClose()

            // Media
            14 -> {
                // When this yields null, nothing is logged or launched.
                val page = M1_2.A((receiver as MediaViewerComponent).pages) as MediaPageComponent?
                if (page != null) {
                    val bsl = B2_2.v("media_url", page.media.url)
                    page.analytics.logEvent(AnalyticsEvent.MEDIA_DOWNLOAD, bsl)
                    // The download is logged with the media URL, then launched in the page's own
                    // coroutine scope.
                    page.scope.launch(block = DownloadMediaBlock(page, null))
                }
            }

            15 -> {
                val page = M1_2.A((receiver as MediaViewerComponent).pages) as MediaPageComponent?
                if (page != null) {
                    val bsl = B2_2.v("media_url", page.media.url)
                    page.analytics.logEvent(AnalyticsEvent.MEDIA_SHARE, bsl)
                    page.scope.launch(block = ShareMediaBlock(page, null))
                }
            }

            else -> (receiver as NestedStackComponent).navigation.navigate(PopTransformer, PopCompletion())
        }
        return Unit
    }

}
