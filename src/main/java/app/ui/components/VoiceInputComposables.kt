/*
 * Draws a voice-session control bar in Compose: a row of icon buttons for camera, microphone,
 * speaker, more options and disconnect, plus a themed wrapper for camera preview content.
 * VoiceInputControls emits the row and an optional camera column. For each two-state control it
 * builds pairs of icons, labels and colors and passes them to VoiceInputToggleRow. That function
 * picks one side of each pair by its active flag and hands the result to VoiceInputButton, which
 * shapes the corners by position, adds click handling, background, border and alpha, then draws
 * the icon. Every composable here except currentContentColor takes a Composer and changed masks
 * holding three bits per parameter, which decide skipping, and re-runs itself through its restart
 * scope with bit 0 set. Colors move between functions as packed Long values and are rebuilt with
 * Color(value.toULong()).
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:JvmName("VoiceInputComposables")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui.components

import androidx.compose.material3.LocalShapes
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Updater
import ai.x.grok.R
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.expandIn
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import runtime.call
import androidx.compose.ui.Modifier
import app.ui.compose2.ThemeModeLocals as AppearanceLocals
import app.chat.menu.AppBarAction as CameraExtraContent
import controls.ControlSeparator
import icons.AppIcons
import app.chat2.J0_2
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.RowMeasurePolicy
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import app.theme.ThemeProvider as AppColorLocals
import app.ui.compose2.AppThemeProvider
import app.theme.ThemeDefaults as ThemeModes
import app.chat3.u0_2

/**
 * A fixed color at 30% alpha, kept as its packed Long value; VoiceInputToggleRow uses it as the
 * active-side background when its caller leaves backgrounds defaulted (defaults bit 0x40).
 */
val disabledOverlayColor: Long = Color(4294914096L).copy(0.3f).value.toLong()

/**
 * White at 20% alpha, packed as a Long; it is the inactive camera background and the default
 * background of disabled buttons.
 */
val mutedColor: Long = Color.White.copy(0.2f).value.toLong()

// Wraps the camera preview content in the app theme.
fun CameraPreviewBackdrop(changed: Int, onClick: () -> Unit, composer: Composer, enabled: Boolean) {
  val composerImpl = composer
  composerImpl.startRestartGroup(-1677730694)
  // Each parameter owns a 3-bit slot above bit 0; when the caller left onClick's slot (bits 1-3)
  // unset, the composer compares the instance and records 4 for changed or 2 for unchanged.
  val dirty = if ((changed and 6) == 0) {
    (if (composerImpl.changedInstance(onClick)) 4 else 2) or changed
  } else {
    changed
  }
  val dirtyAll = if ((changed and 0x30) == 0) dirty or (if (composerImpl.changed(enabled)) 32 else 16) else dirty
  // 0x13 covers bit 0 and the low bit of the onClick and enabled slots; a result of 18 means both
  // were reported unchanged and the call was not forced, so the previous output is reused.
  if ((dirtyAll and 0x13) == 18 && composerImpl.skipping) {
    composerImpl.skipToGroupEnd()
  } else {
    // The mask 6 marks the single content argument's slot as static.
    AppThemeProvider.Provide(
      composableLambdaInstance(985986626, true, CameraPreviewContent(enabled, onClick)),
      composerImpl,
      6
    )
  }
  // endRestartGroup returns null when nothing read in this call can invalidate it; otherwise the
  // scope re-runs the function with bit 0 of changed set, which keeps it from passing the skip
  // check.
  val scope = composerImpl.endRestartGroup()
  if (scope != null) {
    scope.updateScope { restartComposer: Composer, _: Int ->
      CameraPreviewBackdrop(changed or 1, onClick, restartComposer, enabled)
    }
  }
}

// Row with the optional camera column, microphone, speaker, more options and disconnect buttons.
fun VoiceInputControls(
  modifier: Modifier,
  microphoneMuted: Boolean,
  speakerMuted: Boolean,
  showCamera: Boolean,
  enabled: Boolean,
  showCameraExtra: Boolean,
  cameraToggleEnabled: Boolean,
  onMicrophoneMutedChange: (Boolean) -> Unit,
  onSpeakerMutedChange: (Boolean) -> Unit,
  onCameraToggle: () -> Unit,
  onCameraExtraClick: () -> Unit,
  onMoreOptions: () -> Unit,
  onDisconnect: () -> Unit,
  composer: Composer,
  changed: Int,
  changed1: Int
) {
  val composerImpl = composer
  composerImpl.startRestartGroup(1564900077)
  // dirty holds slots 0-9 (modifier through onCameraToggle), three bits each after bit 0; thirteen
  // slots do not fit in one Int, so dirty1 below holds the last three callbacks.
  var dirty = if ((changed and 6) == 0) {
    (if (composerImpl.changed(modifier)) 4 else 2) or changed
  } else {
    changed
  }
  if ((changed and 0x30) == 0) {
    dirty = dirty or (if (composerImpl.changed(microphoneMuted)) 32 else 16)
  }
  if ((changed and 0x180) == 0) {
    dirty = dirty or (if (composerImpl.changed(speakerMuted)) 256 else 128)
  }
  if ((changed and 0xc00) == 0) {
    dirty = dirty or (if (composerImpl.changed(showCamera)) 2048 else 1024)
  }
  if ((changed and 0x6000) == 0) {
    dirty = dirty or (if (composerImpl.changed(enabled)) 16384 else 8192)
  }
  if ((0x30000 and changed) == 0) {
    dirty = dirty or (if (composerImpl.changed(showCameraExtra)) 131072 else 65536)
  }
  if ((0x180000 and changed) == 0) {
    dirty = dirty or (if (composerImpl.changed(cameraToggleEnabled)) 1048576 else 524288)
  }
  if ((0xc00000 and changed) == 0) {
    // Callbacks are compared with changedInstance, which checks identity rather than equals.
    dirty = dirty or (if (composerImpl.changedInstance(onMicrophoneMutedChange)) 8388608 else 4194304)
  }
  if ((0x6000000 and changed) == 0) {
    dirty = dirty or (if (composerImpl.changedInstance(onSpeakerMutedChange)) 67108864 else 33554432)
  }
  if ((0x30000000 and changed) == 0) {
    dirty = dirty or (if (composerImpl.changedInstance(onCameraToggle)) 536870912 else 268435456)
  }
  var dirty1 = if ((changed1 and 6) == 0) {
    (if (composerImpl.changedInstance(onCameraExtraClick)) 4 else 2) or changed1
  } else {
    changed1
  }
  if ((changed1 and 0x30) == 0) {
    dirty1 = dirty1 or (if (composerImpl.changedInstance(onMoreOptions)) 32 else 16)
  }
  if ((changed1 and 0x180) == 0) {
    dirty1 = dirty1 or (if (composerImpl.changedInstance(onDisconnect)) 256 else 128)
  }
  // 0x12492493 selects bit 0 and the low bit of all ten slots; 306783378 (0x12492492) means every
  // slot reported unchanged and no force bit, and dirty1 must likewise equal 146 for its three
  // slots.
  if ((dirty and 0x12492493) == 306783378 && (dirty1 and 0x93) == 146 && composerImpl.skipping) {
    composerImpl.skipToGroupEnd()
  } else {
    val empty = Composer.Empty
    val defaultArrangement = Arrangement.Start
    val horizontalAlignment = Alignment.CenterHorizontally
    // Row children are spaced 8dp apart and centred vertically; the same horizontal alignment is
    // reused for the camera column below.
    val rowPolicy = RowMeasurePolicy(Arrangement.spacedBy(8.dp, horizontalAlignment), Alignment.CenterVertically)
    val rowHash = composerImpl.compoundKeyHash.hashCode()
    val rowLocals = composerImpl.currentCompositionLocalMap
    // materialize resolves composed modifiers against the current composition locals before the
    // modifier is set on the node.
    val rowModifier = composerImpl.materialize(modifier)
    val nodeConstructor = ComposeUiNode.Constructor
    composerImpl.startReusableNode()
    // The first composition creates the layout node; later passes reuse the node at this position
    // and only update its properties.
    if (composerImpl.inserting) {
      composerImpl.createNode(nodeConstructor)
    } else {
      composerImpl.useNode()
    }
    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
    Updater<ComposeUiNode>(composerImpl).set(rowPolicy, setMeasurePolicy)
    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
    Updater<ComposeUiNode>(composerImpl).set(rowLocals, setLocals)
    val setHash = ComposeUiNode.SetCompositeKeyHash
    // The compound key hash is written only when the node is new or the remembered hash differs,
    // which avoids a redundant apply on each recomposition.
    if (composerImpl.inserting || composerImpl.rememberedValue() != rowHash) {
      composerImpl.run { updateRememberedValue(rowHash); apply(rowHash, setHash) }
    }
    val setModifier = ComposeUiNode.SetModifier
    Updater<ComposeUiNode>(composerImpl).set(rowModifier, setModifier)
    // This replace group around the optional camera column keeps the slot positions of the
    // microphone and later buttons stable whether showCamera is true or false.
    composerImpl.startReplaceGroup(149617935)
    if (showCamera) {
      val columnArrangement = Arrangement.spacedBy(4.dp)
      val emptyModifier = Modifier
      val columnPolicy = ColumnMeasurePolicy(columnArrangement, horizontalAlignment)
      val columnHash = composerImpl.compoundKeyHash.hashCode()
      val columnLocals = composerImpl.currentCompositionLocalMap
      val columnModifier = composerImpl.materialize(emptyModifier)
      composerImpl.startReusableNode()
      if (composerImpl.inserting) {
        composerImpl.createNode(nodeConstructor)
      } else {
        composerImpl.useNode()
      }
      Updater<ComposeUiNode>(composerImpl).set(columnPolicy, setMeasurePolicy)
      Updater<ComposeUiNode>(composerImpl).set(columnLocals, setLocals)
      if (composerImpl.inserting || composerImpl.rememberedValue() != columnHash) {
        composerImpl.run { updateRememberedValue(columnHash); apply(columnHash, setHash) }
      }
      Updater<ComposeUiNode>(composerImpl).set(columnModifier, setModifier)
      // The extra camera action fades and expands in only while both enabled and showCameraExtra
      // are true, and it sits above the camera button in the 4dp-spaced column.
      composerImpl.call { AnimatedVisibility(
        enabled && showCameraExtra,
        Modifier,
        fadeIn() + expandIn(),
        shrinkOut() + fadeOut(),
        "AnimatedVisibility",
        CameraExtraContent(2, onCameraExtraClick, cameraToggleEnabled) as @Composable AnimatedVisibilityScope.() -> Unit,
      ) }
      val cameraPosition = ButtonPosition.Start
      val cameraIconActive = IconSource(R.drawable.ic_vector_grok_camera, false)
      val cameraIconInactive = IconSource(R.drawable.ic_vector_grok_camera, false)
      val cameraIcons = ToggleValues(cameraIconActive, cameraIconInactive)
      val enableLabel = u0_2.M(composerImpl, R.string.grok_voice_input_camera_enable)
      val disableLabel = u0_2.M(composerImpl, R.string.grok_voice_input_camera_disable)
      val cameraLabels = ToggleValues(enableLabel, disableLabel)
      val backgroundActive = Color.White
      // The camera button is white with a black tint while active (active is enabled here), and
      // translucent white with the current content color while inactive.
      val backgroundInactive = Color(mutedColor.toULong())
      val cameraBackgrounds = ToggleValues(backgroundActive, backgroundInactive)
      val tintActive = Color.Black
      val tintInactive = Color(currentContentColor(composerImpl).toULong())
      val cameraTints = ToggleValues(tintActive, tintInactive)
      composerImpl.startReplaceGroup(5004770)
      // Slot 9 (onCameraToggle, mask 0x70000000) equal to 536870912 means the caller reported a
      // new instance, so the remembered wrapper is rebuilt; otherwise the stored lambda is reused.
      val cameraCallbackChanged = (0x70000000 and dirty) == 536870912
      var cameraClick = composerImpl.rememberedValue()
      if (cameraCallbackChanged || cameraClick == empty) {
        cameraClick = { onCameraToggle() }
        composerImpl.updateRememberedValue(cameraClick)
      }
      val cameraCallback = cameraClick as () -> Unit
      composerImpl.endReplaceGroup()
      // In the mask, 0x30 marks the constant position as static and enabled keeps slot 4. A shift
      // by 3 copies enabled from slot 4 into slot 5 (active), and a shift by 6 moves
      // cameraToggleEnabled from slot 6 into slot 8 (clickable). Defaults 0 means backgrounds,
      // tints and clickable all come from here.
      VoiceInputToggleRow(
        cameraCallback,
        cameraPosition,
        cameraIcons,
        cameraLabels,
        enabled,
        enabled,
        cameraBackgrounds,
        cameraTints,
        cameraToggleEnabled,
        composerImpl,
        0x30 or (dirty and 0xe000) or (dirty shl 3 and 0x70000) or (dirty shl 6 and 0xe000000),
        0
      )
      composerImpl.endNode()
    }
    composerImpl.endReplaceGroup()
    // Without the camera column the microphone is the first button, so it takes the Start
    // position.
    val microphonePosition = if (showCamera) ButtonPosition.Middle else ButtonPosition.Start
    // The first element of each pair is shown while active, which for these toggles means while
    // muted: the muted icon with the unmute label.
    val microphoneIcons = ToggleValues(AppIcons.mutedMicrophone, AppIcons.microphone)
    val unmuteMicrophoneLabel = u0_2.M(composerImpl, R.string.grok_voice_input_unmute_microphone)
    val muteMicrophoneLabel = u0_2.M(composerImpl, R.string.grok_voice_input_mute_microphone)
    val microphoneLabels = ToggleValues(unmuteMicrophoneLabel, muteMicrophoneLabel)
    composerImpl.startReplaceGroup(-1633490746)
    // The wrapper is rebuilt when onMicrophoneMutedChange is a new instance (its slot equals
    // 8388608) or microphoneMuted changed (its slot equals 32), because the lambda captures the
    // current value and passes its negation; muted true yields a call with false.
    val microphoneCallbackChanged = ((0x1c00000 and dirty) == 8388608) or ((dirty and 0x70) == 32)
    var microphoneClick = composerImpl.rememberedValue()
    if (microphoneCallbackChanged || microphoneClick == empty) {
      microphoneClick = { onMicrophoneMutedChange(!microphoneMuted) }
      composerImpl.updateRememberedValue(microphoneClick)
    }
    val microphoneCallback = microphoneClick as () -> Unit
    composerImpl.endReplaceGroup()
    val enabledBits = dirty and 0xe000
    // The mask keeps enabled in slot 4 and shifts microphoneMuted from slot 1 into slot 5 (active)
    // by 12 bits; position is not marked static because it depends on showCamera. Defaults 448
    // (0x1C0) let the row fill in backgrounds, tints and clickable itself.
    VoiceInputToggleRow(
      microphoneCallback,
      microphonePosition,
      microphoneIcons,
      microphoneLabels,
      enabled,
      microphoneMuted,
      null,
      null,
      false,
      composerImpl,
      enabledBits or (dirty shl 12 and 0x70000),
      448
    )
    val speakerPosition = ButtonPosition.Middle
    val speakerIcons = ToggleValues(AppIcons.mutedSpeaker, AppIcons.speaker)
    val unmuteSpeakerLabel = u0_2.M(composerImpl, R.string.grok_voice_input_unmute_speaker)
    val muteSpeakerLabel = u0_2.M(composerImpl, R.string.grok_voice_input_mute_speaker)
    val speakerLabels = ToggleValues(unmuteSpeakerLabel, muteSpeakerLabel)
    composerImpl.startReplaceGroup(-1633490746)
    // Same rule as for the microphone: a slot value of 67108864 flags a new onSpeakerMutedChange
    // and 256 flags a changed speakerMuted.
    val speakerCallbackChanged = ((0xe000000 and dirty) == 67108864) or ((dirty and 0x380) == 256)
    var speakerClick = composerImpl.rememberedValue()
    if (speakerCallbackChanged || speakerClick == empty) {
      speakerClick = { onSpeakerMutedChange(!speakerMuted) }
      composerImpl.updateRememberedValue(speakerClick)
    }
    val speakerCallback = speakerClick as () -> Unit
    composerImpl.endReplaceGroup()
    // speakerMuted moves from slot 2 into slot 5 by a shift of 9; the Middle position is constant,
    // hence 0x30.
    VoiceInputToggleRow(
      speakerCallback,
      speakerPosition,
      speakerIcons,
      speakerLabels,
      enabled,
      speakerMuted,
      null,
      null,
      false,
      composerImpl,
      0x30 or enabledBits or (dirty shl 9 and 0x70000),
      448
    )
    // onMoreOptions' slot 1 in dirty1 shifts right by 3 into slot 0 (onClick); defaults 480
    // (0x1E0) leave modifier, background, tint and clickable to the button.
    VoiceInputButton(
      onMoreOptions,
      ButtonPosition.End,
      AppIcons.moreOptions,
      u0_2.M(composerImpl, R.string.grok_voice_input_more_options),
      enabled,
      null,
      0L,
      0L,
      false,
      composerImpl,
      (dirty1 shr 3 and 0xe) or 0x30 or enabledBits,
      480
    )
    ControlSeparator.Content(composerImpl, 0)
    // onDisconnect's slot 2 in dirty1 shifts right by 6 into slot 0.
    VoiceInputButton(
      onDisconnect,
      ButtonPosition.Standalone,
      AppIcons.disconnect,
      u0_2.M(composerImpl, R.string.grok_voice_input_disconnect_voice),
      enabled,
      null,
      0L,
      0L,
      false,
      composerImpl,
      (dirty1 shr 6 and 0xe) or 0x30 or enabledBits,
      480
    )
    // Closes the row node opened by startReusableNode above; the two calls must pair or the node
    // tree falls out of step with the slot table.
    composerImpl.endNode()
  }
  val scope = composerImpl.endRestartGroup()
  if (scope != null) {
    // Only the first mask gets bit 0 on restart, because that is the bit the skip check tests.
    scope.updateScope { restartComposer: Composer, _: Int ->
      VoiceInputControls(
        modifier,
        microphoneMuted,
        speakerMuted,
        showCamera,
        enabled,
        showCameraExtra,
        cameraToggleEnabled,
        onMicrophoneMutedChange,
        onSpeakerMutedChange,
        onCameraToggle,
        onCameraExtraClick,
        onMoreOptions,
        onDisconnect,
        restartComposer,
        changed or 1,
        changed1
      )
    }
  }
}

// Button that picks its icon, label, background and tint from the pairs by the active flag.
fun VoiceInputToggleRow(
  onClick: () -> Unit,
  position: ButtonPosition,
  icons: ToggleValues,
  labels: ToggleValues,
  enabled: Boolean,
  active: Boolean,
  backgrounds: ToggleValues?,
  tints: ToggleValues?,
  clickable: Boolean,
  composer: Composer,
  changed: Int,
  defaults: Int
) {
  val composerImpl = composer
  composerImpl.startRestartGroup(-846477661)
  var dirty = if ((changed and 6) == 0) {
    (if (composerImpl.changedInstance(onClick)) 4 else 2) or changed
  } else {
    changed
  }
  if ((changed and 0x30) == 0) {
    // Position is compared by its ordinal Int rather than by the enum object.
    dirty = dirty or (if (composerImpl.changed(position.ordinal)) 32 else 16)
  }
  if ((changed and 0x180) == 0) {
    // When the caller sets bit 0x200 in the icons slot, the comparison switches from equals to
    // identity.
    val iconsChanged = if ((changed and 0x200) == 0) composerImpl.changed(icons) else composerImpl.changedInstance(icons)
    dirty = dirty or (if (iconsChanged) 256 else 128)
  }
  if ((changed and 0xc00) == 0) {
    dirty = dirty or (if (composerImpl.changed(labels)) 2048 else 1024)
  }
  if ((changed and 0x6000) == 0) {
    dirty = dirty or (if (composerImpl.changed(enabled)) 16384 else 8192)
  }
  if ((0x30000 and changed) == 0) {
    dirty = dirty or (if (composerImpl.changed(active)) 131072 else 65536)
  }
  var currentBackgrounds = backgrounds
  if ((0x180000 and changed) == 0) {
    // A defaulted backgrounds argument (bit 0x40) is not compared and is recorded as unchanged,
    // since the value used is computed below.
    dirty = dirty or (if ((defaults and 0x40) == 0 && composerImpl.changed(backgrounds)) 1048576 else 524288)
  }
  var currentTints = tints
  if ((0xc00000 and changed) == 0) {
    dirty = dirty or (if ((defaults and 0x80) == 0 && composerImpl.changed(tints)) 8388608 else 4194304)
  }
  var currentClickable = clickable
  val clickableDefault = defaults and 0x100
  if (clickableDefault != 0) {
    // A defaulted clickable gets 0x6000000, the static value for slot 8, so it never blocks
    // skipping.
    dirty = dirty or 0x6000000
  } else if ((0x6000000 and changed) == 0) {
    dirty = dirty or (if (composerImpl.changed(clickable)) 67108864 else 33554432)
  }
  // 0x2492493 checks bit 0 and the low bit of slots 0-8; 38347922 (0x2492492) means all nine were
  // reported unchanged and the call was not forced.
  if ((0x2492493 and dirty) == 38347922 && composerImpl.skipping) {
    composerImpl.skipToGroupEnd()
  } else {
    composerImpl.startDefaults()
    // On a forced restart with valid defaults, the restart lambda has already passed the resolved
    // values, so defaults are not recomputed; only the backgrounds and tints slots are cleared.
    if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
      composerImpl.skipToGroupEnd()
      if ((defaults and 0x40) != 0) {
        dirty = dirty and 0x380000.inv()
      }
      if ((defaults and 0x80) != 0) {
        dirty = dirty and 0xfe3fffff.toInt()
      }
    } else {
      // Default backgrounds are the 30% overlay while active and, while inactive, the enabled
      // background or mutedColor depending on enabled.
      if ((defaults and 0x40) != 0) {
        val backgroundActive = Color(disabledOverlayColor.toULong())
        val inactiveColor = if (enabled) VoiceButtonColors.enabledBackground else mutedColor
        val backgroundInactive = Color(inactiveColor.toULong())
        currentBackgrounds = ToggleValues(backgroundActive, backgroundInactive)
        dirty = dirty and 0x380000.inv()
      }
      if ((defaults and 0x80) != 0) {
        val tintActive = Color(currentContentColor(composerImpl).toULong())
        val tintInactive = Color(currentContentColor(composerImpl).toULong())
        currentTints = ToggleValues(tintActive, tintInactive)
        dirty = dirty and 0xfe3fffff.toInt()
      }
      if (clickableDefault != 0) {
        currentClickable = true
      }
    }
    composerImpl.endDefaults()
    // backgrounds and tints must be non-null here, either passed in or filled by defaults bits
    // 0x40 and 0x80; a null passed without those bits throws NullPointerException. The mask
    // 0xe00e07e forwards only the onClick, position, enabled and clickable slots, since the chosen
    // icon, label and colors are not the arguments those slots describe. Defaults 32 leaves only
    // the modifier defaulted.
    VoiceInputButton(
      onClick,
      position,
      (if (active) icons.whenActive else icons.whenInactive) as IconSource,
      (if (active) labels.whenActive else labels.whenInactive) as String,
      enabled,
      null,
      ((if (active) currentBackgrounds!!.whenActive else currentBackgrounds!!.whenInactive) as Color).value.toLong(),
      ((if (active) currentTints!!.whenActive else currentTints!!.whenInactive) as Color).value.toLong(),
      currentClickable,
      composerImpl,
      dirty and 0xe00e07e,
      32
    )
  }
  val scope = composerImpl.endRestartGroup()
  if (scope != null) {
    // The restart passes the resolved backgrounds, tints and clickable, which the forced branch
    // above keeps as they are.
    scope.updateScope { restartComposer: Composer, _: Int ->
      VoiceInputToggleRow(
        onClick,
        position,
        icons,
        labels,
        enabled,
        active,
        currentBackgrounds,
        currentTints,
        currentClickable,
        restartComposer,
        changed or 1,
        defaults
      )
    }
  }
}

// Icon button whose corner shape follows its position in the row.
fun VoiceInputButton(
  onClick: () -> Unit,
  position: ButtonPosition,
  icon: IconSource,
  label: String,
  enabled: Boolean,
  modifier: Modifier?,
  backgroundColor: Long,
  tint: Long,
  clickable: Boolean,
  composer: Composer,
  changed: Int,
  defaults: Int
) {
  val composerImpl = composer
  composerImpl.startRestartGroup(-311784974)
  var dirty = if ((changed and 6) == 0) {
    (if (composerImpl.changedInstance(onClick)) 4 else 2) or changed
  } else {
    changed
  }
  if ((changed and 0x30) == 0) {
    dirty = dirty or (if (composerImpl.changed(position.ordinal)) 32 else 16)
  }
  if ((changed and 0x180) == 0) {
    val iconChanged = if ((changed and 0x200) == 0) composerImpl.changed(icon) else composerImpl.changedInstance(icon)
    dirty = dirty or (if (iconChanged) 256 else 128)
  }
  if ((changed and 0xc00) == 0) {
    dirty = dirty or (if (composerImpl.changed(label)) 2048 else 1024)
  }
  // 0x30000 sets slot 5 (modifier) to the static value, so the modifier argument never blocks
  // skipping.
  dirty = (if ((changed and 0x6000) == 0) dirty or (if (composerImpl.changed(enabled)) 16384 else 8192) else dirty) or 0x30000
  if ((0x180000 and changed) == 0) {
    dirty = dirty or (if ((defaults and 0x40) == 0 && composerImpl.changed(backgroundColor)) 1048576 else 524288)
  }
  if ((0xc00000 and changed) == 0) {
    dirty = dirty or (if ((defaults and 0x80) == 0 && composerImpl.changed(tint)) 8388608 else 4194304)
  }
  var currentBackground = backgroundColor
  var currentTint = tint
  var currentClickable = clickable
  val clickableDefault = defaults and 0x100
  if (clickableDefault != 0) {
    dirty = dirty or 0x6000000
  } else if ((0x6000000 and changed) == 0) {
    dirty = dirty or (if (composerImpl.changed(clickable)) 67108864 else 33554432)
  }
  val currentModifier: Modifier?
  if ((0x2492493 and dirty) == 38347922 && composerImpl.skipping) {
    composerImpl.skipToGroupEnd()
    currentModifier = modifier
  } else {
    composerImpl.startDefaults()
    if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
      composerImpl.skipToGroupEnd()
      if ((defaults and 0x40) != 0) {
        dirty = dirty and 0x380000.inv()
      }
      if ((defaults and 0x80) != 0) {
        dirty = dirty and 0xfe3fffff.toInt()
      }
      currentModifier = modifier
    } else {
      val emptyModifier = Modifier
      if ((defaults and 0x40) != 0) {
        // The default background depends on enabled: VoiceButtonColors.enabledBackground when
        // enabled, otherwise mutedColor.
        currentBackground = if (enabled) VoiceButtonColors.enabledBackground else mutedColor
        dirty = dirty and 0x380000.inv()
      }
      if ((defaults and 0x80) != 0) {
        currentTint = currentContentColor(composerImpl)
        dirty = dirty and 0xfe3fffff.toInt()
      }
      if (clickableDefault != 0) {
        currentModifier = emptyModifier
        currentClickable = true
      } else {
        currentModifier = emptyModifier
      }
    }
    composerImpl.endDefaults()
    composerImpl.startReplaceGroup(-179417351)
    // Corners follow the position ordinal. Ordinal 0 keeps circular start corners and takes its
    // end corners from the theme's large shape; 1 uses the large shape on every corner. Ordinal 2
    // takes its start corners from the large shape's end corners and keeps circular end corners,
    // and 3 is a full circle. Any other ordinal throws the value returned by J0_2.b.
    val ordinal = position.ordinal
    val shape: CornerBasedShape
    if (ordinal != 0) {
      if (ordinal != 1) {
        if (ordinal != 2) {
          if (ordinal != 3) {
            throw J0_2.b(-621379162, composerImpl, false)
          }
          composerImpl.startReplaceGroup(-621363420)
          composerImpl.endReplaceGroup()
          shape = CircleShape
        } else {
          composerImpl.startReplaceGroup(-621369184)
          val baseShape = CircleShape
          val localShapes = LocalShapes
          shape = baseShape.copy(
            composerImpl.consume(localShapes).large.topEnd,
            bottomStart =
            composerImpl.consume(localShapes).large.bottomEnd,
          )
          composerImpl.endReplaceGroup()
        }
      } else {
        composerImpl.startReplaceGroup(-621371202)
        shape = composerImpl.consume(LocalShapes).large
        composerImpl.endReplaceGroup()
      }
    } else {
      composerImpl.startReplaceGroup(-621377348)
      val baseShape = CircleShape
      val localShapes = LocalShapes
      shape = baseShape.copy(
        topEnd =
        composerImpl.consume(localShapes).large.topEnd, bottomEnd =
        composerImpl.consume(localShapes).large.bottomEnd,
      )
      composerImpl.endReplaceGroup()
    }
    composerImpl.endReplaceGroup()
    val clippedModifier = u0_2.s(currentModifier!!.padding(vertical = 8.dp), shape)
    composerImpl.startReplaceGroup(5004770)
    // The click wrapper is rebuilt only when onClick's slot holds 4, meaning the caller reported a
    // new instance.
    val clickChanged = (dirty and 0xe) == 4
    var clickCallback = composerImpl.rememberedValue()
    if (clickChanged || clickCallback == Composer.Empty) {
      clickCallback = { onClick() }
      composerImpl.updateRememberedValue(clickCallback)
    }
    val rememberedClick = clickCallback as () -> Unit
    composerImpl.endReplaceGroup()
    // currentClickable is passed as clickable's enabled flag, so a non-clickable button still
    // draws but ignores taps; the background is painted in the same corner shape.
    val backgroundModifier = (
      clippedModifier.clickable(currentClickable, onClick = rememberedClick)).background(
      Color(currentBackground.toULong()),
      shape
    )
    val borderWidth = 0f
    // When no color set is provided, one is built from the factory with the provided theme mode,
    // or the system mode when none is set; only its border color is used here.
    var colors = composerImpl.consume(AppColorLocals.LocalColors)
    if (colors == null) {
      val factory = composerImpl.consume(AppColorLocals.LocalColorsFactory)
      val mode = composerImpl.consume(AppearanceLocals.LocalThemeMode)
      colors = factory.create(mode ?: ThemeModes.systemMode(composerImpl), composerImpl)
    }
    // 0.dp equals Dp.Hairline, which border draws as a one-pixel line at 30% of the theme border
    // color. The 32dp size comes after the 16dp padding, so the button measures 64dp around a 32dp
    // icon, and alpha drops to 0.4 when it is not clickable.
    composerImpl.call { GrokIcon(
      icon,
      label,
      (
        (
          (
            backgroundModifier.border(borderWidth.dp, colors.border.copy(0.3f), shape)).padding(
            16.dp
          )).size(
          32.dp
        )).alpha(
        if (currentClickable) 1.0f else 0.4f
      ),
      Color(currentTint.toULong()),
      false,
    ) }
  }
  val scope = composerImpl.endRestartGroup()
  if (scope != null) {
    // The restart passes the resolved modifier, background, tint and clickable, which the forced
    // branch keeps without recomputing defaults.
    scope.updateScope { restartComposer: Composer, _: Int ->
      VoiceInputButton(
        onClick,
        position,
        icon,
        label,
        enabled,
        currentModifier,
        currentBackground,
        currentTint,
        currentClickable,
        restartComposer,
        changed or 1,
        defaults
      )
    }
  }
}

// Reads the current content color.
fun currentContentColor(composer: Composer): Long {
  val composerImpl = composer
  // Two nested replace groups wrap the LocalContentColor read; the color's packed value is
  // returned as a Long so callers can pass it on and rebuild it with Color(toULong()).
  composerImpl.startReplaceGroup(-1930997838)
  composerImpl.startReplaceGroup(-1935568138)
  val color = composerImpl.consume(LocalContentColor).value.toLong()
  composerImpl.endReplaceGroup()
  composerImpl.endReplaceGroup()
  return color
}
