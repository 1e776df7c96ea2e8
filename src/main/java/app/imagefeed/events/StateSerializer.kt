/*
 * Reads and writes ImageFeedViewState with kotlinx.serialization, field by field, against a fixed
 * descriptor of thirteen optional elements. The descriptor, childSerializers and the index
 * branches of deserialize and serialize all share the same index order, so a field's position must
 * match in every one of them. Decoding collects each field into a local, records which indices
 * appeared in a bit mask and hands both to the state's constructor. Encoding skips any field equal
 * to its default unless the format asks for defaults, and two of those defaults are computed from
 * other fields of the same value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.imagefeed.events

import app.ageverification.AgeStatus
import app.analytics2.CustomMode
import app.analytics2.ImageInputMode
import app.analytics2.VideoGenInputMode
import app.image.feed.AgeVerificationUiState
import app.image.feed.AgeVerificationUiStateSerializer
import app.image.feed.DisplayMode
import app.image.feed.FeedGroupId
import app.image.feed.FeedGroupIdSerializer
import app.image.feed.GrokImageFeedStateSerializer
import app.image.feed.ImageFeedState
import app.image.feed.LocalGalleryState
import app.image.feed.LocalGalleryStateSerializer
import app.image.feed.MainMedia
import app.image.feed.MainMediaSerializer
import app.imagefeed.events.ImageGenConfigGroup as ConfigGroup
import imageargs.ImageWithPrompt
import imageargs.ImageWithPromptSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Singleton serializer; the file-level Suppress lets it reach kotlinx.serialization internals such
 * as GeneratedSerializer and PluginGeneratedSerialDescriptor.
 */
@OptIn(InternalSerializationApi::class)
object StateSerializer : GeneratedSerializer<ImageFeedViewState> {
  /**
   * The serial name and element names define the stored format, so renaming any of them makes
   * earlier data unreadable; each element is flagged optional, so input may omit any of the
   * thirteen. Element 7 is named videoGenContext here while the decoded value is passed on as
   * imageWithPrompt.
   */
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor("ai.x.grok.image.api.GrokImageFeedComponent.State", this, 13).apply {
      addElement("imageFeedState", true)
      addElement("mainMedia", true)
      addElement("latestLikedImageUrls", true)
      addElement("displaySingleMedia", true)
      addElement("isSuperGrokBannerVisible", true)
      addElement("preferredMainMediaDisplayMode", true)
      addElement("ageVerificationState", true)
      addElement("videoGenContext", true)
      addElement("videoGenInputMode", true)
      addElement("localGalleryState", true)
      addElement("editingPromptFeedGroupId", true)
      addElement("failedAgeCheck", true)
      addElement("inputMode", true)
    }

  /**
   * Returns one serializer per element in descriptor index order; indices 2, 5, 8 and 12 come from
   * the lazy entries of ImageFeedViewState.serializers, and nullable fields are wrapped with
   * nullable so an explicit null is accepted.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    val serializers = ImageFeedViewState.serializers
    return arrayOf(
      GrokImageFeedStateSerializer,
      MainMediaSerializer.nullable,
      serializers[2].value,
      Boolean.serializer(),
      Boolean.serializer(),
      serializers[5].value,
      AgeVerificationUiStateSerializer,
      ImageWithPromptSerializer.nullable,
      (serializers[8].value as KSerializer<VideoGenInputMode>).nullable,
      LocalGalleryStateSerializer,
      FeedGroupIdSerializer.nullable,
      Boolean.serializer(),
      serializers[12].value,
    )
  }

  /**
   * Loops over whatever element indices the format reports, in any order, until it signals the
   * end, then builds the state from the collected locals.
   */
  override fun deserialize(decoder: Decoder): ImageFeedViewState {
    val descriptor = descriptor
    val compositeDecoder = decoder.beginStructure(descriptor)
    // Bit n is set once element n is read; for input holding only mainMedia and isUnderAge it ends
    // as 2 or 2048 = 2050.
    var bitMask1 = 0
    val serializers = ImageFeedViewState.serializers

    // Locals start at null or false; absent elements stay that way, and the seen mask passed on
    // records which ones were really present.
    var imageFeedState: ImageFeedState? = null
    var mainMedia: MainMedia? = null
    var latestLikedImageUrls: List<String>? = null
    var displaySingleMedia = false
    var isSuperGrokBannerVisible = false
    var preferredMainMediaDisplayMode: DisplayMode? = null
    var ageVerificationState: AgeVerificationUiState? = null
    var imageWithPrompt: ImageWithPrompt? = null
    var videoGenInputMode: VideoGenInputMode? = null
    var localGalleryState: LocalGalleryState? = null
    var editingPromptFeedGroupId: String? = null
    var isUnderAge = false
    var layoutState: ConfigGroup? = null
    var shouldContinue = true

    while (shouldContinue) {
      // A result of -1 means no more elements; any index past 12 raises UnknownFieldException.
      when (val decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor)) {
        -1 -> shouldContinue = false
        0 -> {
          // Passing the previous value lets a format that repeats a key merge into or replace the
          // earlier result rather than start fresh.
          imageFeedState = compositeDecoder.decodeSerializableElement(
            descriptor = descriptor,
            index = 0,
            deserializer = GrokImageFeedStateSerializer,
            previousValue = imageFeedState,
          )
          bitMask1 = bitMask1 or 1
        }

        1 -> {
          // Nullable decode, so an explicit null in the input is kept as null while still marking
          // the element as seen.
          mainMedia = compositeDecoder.decodeNullableSerializableElement(
            descriptor = descriptor,
            index = 1,
            deserializer = MainMediaSerializer,
            previousValue = mainMedia,
          )
          bitMask1 = bitMask1 or 2
        }

        2 -> {
          latestLikedImageUrls = compositeDecoder.decodeSerializableElement(
            descriptor = descriptor,
            index = 2,
            deserializer = serializers[2].value as KSerializer<List<String>>,
            previousValue = latestLikedImageUrls,
          )
          bitMask1 = bitMask1 or 4
        }

        3 -> {
          // Booleans decode directly with no previous value, so a repeated key simply overwrites
          // the earlier one.
          displaySingleMedia = compositeDecoder.decodeBooleanElement(descriptor, 3)
          bitMask1 = bitMask1 or 8
        }

        4 -> {
          isSuperGrokBannerVisible = compositeDecoder.decodeBooleanElement(descriptor, 4)
          bitMask1 = bitMask1 or 16
        }

        5 -> {
          preferredMainMediaDisplayMode = compositeDecoder.decodeSerializableElement(
            descriptor = descriptor,
            index = 5,
            deserializer = serializers[5].value as KSerializer<DisplayMode>,
            previousValue = preferredMainMediaDisplayMode,
          )
          bitMask1 = bitMask1 or 32
        }

        6 -> {
          ageVerificationState = compositeDecoder.decodeSerializableElement(
            descriptor = descriptor,
            index = 6,
            deserializer = AgeVerificationUiStateSerializer,
            previousValue = ageVerificationState,
          )
          bitMask1 = bitMask1 or 64
        }

        7 -> {
          imageWithPrompt = compositeDecoder.decodeNullableSerializableElement(
            descriptor = descriptor,
            index = 7,
            deserializer = ImageWithPromptSerializer,
            previousValue = imageWithPrompt,
          )
          bitMask1 = bitMask1 or 128
        }

        8 -> {
          videoGenInputMode = compositeDecoder.decodeNullableSerializableElement(
            descriptor = descriptor,
            index = 8,
            deserializer = serializers[8].value as KSerializer<VideoGenInputMode>,
            previousValue = videoGenInputMode,
          )
          bitMask1 = bitMask1 or 256
        }

        9 -> {
          localGalleryState = compositeDecoder.decodeSerializableElement(
            descriptor = descriptor,
            index = 9,
            deserializer = LocalGalleryStateSerializer,
            previousValue = localGalleryState,
          )
          bitMask1 = bitMask1 or 512
        }

        10 -> {
          // The id is held as a raw String, so it is wrapped in a FeedGroupId for previousValue
          // and unwrapped through value afterwards; a decoded null clears it.
          val v = compositeDecoder.decodeNullableSerializableElement(
            descriptor = descriptor,
            index = 10,
            deserializer = FeedGroupIdSerializer,
            previousValue =
              if (editingPromptFeedGroupId != null) {
                FeedGroupId(editingPromptFeedGroupId)
              } else {
                null
              },
          )
          editingPromptFeedGroupId = v?.value
          bitMask1 = bitMask1 or 1024
        }

        11 -> {
          // Read exactly as given; nothing here compares it with the decoded age verification
          // state.
          isUnderAge = compositeDecoder.decodeBooleanElement(descriptor, 11)
          bitMask1 = bitMask1 or 2048
        }

        12 -> {
          layoutState = compositeDecoder.decodeSerializableElement(
            descriptor = descriptor,
            index = 12,
            deserializer = serializers[12].value as KSerializer<ConfigGroup>,
            previousValue = layoutState,
          )
          bitMask1 = bitMask1 or 4096
        }

        else -> throw UnknownFieldException(decodeElementIndex)
      }
    }

    // endStructure must follow the loop so the format can check and consume the end of the object.
    compositeDecoder.endStructure(descriptor)
    // seen1 carries the mask so the constructor can tell an absent field from one decoded as its
    // default value.
    return ImageFeedViewState(
      seen1 = bitMask1,
      imageFeedState = imageFeedState,
      mainMedia = mainMedia,
      latestLikedImageUrls = latestLikedImageUrls,
      displaySingleMedia = displaySingleMedia,
      isSuperGrokBannerVisible = isSuperGrokBannerVisible,
      preferredMainMediaDisplayMode = preferredMainMediaDisplayMode,
      ageVerificationState = ageVerificationState,
      imageWithPrompt = imageWithPrompt,
      videoGenInputMode = videoGenInputMode,
      localGalleryState = localGalleryState,
      editingPromptFeedGroupId = editingPromptFeedGroupId,
      isUnderAge = isUnderAge,
      layoutState = layoutState,
    )
  }

  /**
   * Each element is written only when shouldEncodeElementDefault is true for it or the value
   * differs from the default compared against here, so these comparisons must track the state
   * class's own defaults, or a field equal to an outdated default is skipped and read back as the
   * new one.
   */
  override fun serialize(encoder: Encoder, value: ImageFeedViewState) {
    val companion = ImageFeedViewState.Companion
    val descriptor = descriptor
    val compositeEncoder = encoder.beginStructure(descriptor)

    // Serialize field 0: imageFeedState
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) ||
      value.imageFeedState != ImageFeedState()
    ) {
      compositeEncoder.encodeSerializableElement(
        descriptor,
        0,
        GrokImageFeedStateSerializer,
        value.imageFeedState,
      )
    }

    // Serialize field 1: mainMedia
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) ||
      value.mainMedia != null
    ) {
      compositeEncoder.encodeNullableSerializableElement(
        descriptor,
        1,
        MainMediaSerializer,
        value.mainMedia,
      )
    }

    // Serialize field 2: latestLikedImageUrls
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) ||
      value.latestLikedImageUrls != emptyList<String>()
    ) {
      // An empty list counts as the default, so only non-empty liked-URL lists are written unless
      // defaults are forced.
      compositeEncoder.encodeSerializableElement(
        descriptor,
        2,
        ImageFeedViewState.Companion.serializers[2].value as KSerializer<List<String>>,
        value.latestLikedImageUrls,
      )
    }

    // Serialize field 3: displaySingleMedia
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) ||
      value.displaySingleMedia
    ) {
      compositeEncoder.encodeBooleanElement(descriptor, 3, value.displaySingleMedia)
    }

    // Serialize field 4: isSuperGrokBannerVisible
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) ||
      value.isSuperGrokBannerVisible
    ) {
      compositeEncoder.encodeBooleanElement(descriptor, 4, value.isSuperGrokBannerVisible)
    }

    // Serialize field 5: preferredMainMediaDisplayMode
    if (
      compositeEncoder.shouldEncodeElementDefault(descriptor, 5) ||
        value.preferredMainMediaDisplayMode != DisplayMode.VIDEO
    ) {
      // DisplayMode.VIDEO is treated as the default mode; any other mode is always written.
      compositeEncoder.encodeSerializableElement(
        descriptor = descriptor,
        index = 5,
        serializer =
          ImageFeedViewState.Companion.serializers[5].value as KSerializer<DisplayMode>,
        value = value.preferredMainMediaDisplayMode,
      )
    }

    // Serialize field 6: ageVerificationState
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 6) ||
      value.ageVerificationState != AgeVerificationUiState()
    ) {
      compositeEncoder.encodeSerializableElement(
        descriptor,
        6,
        AgeVerificationUiStateSerializer,
        value.ageVerificationState,
      )
    }

    // Serialize field 7: videoGenContext (Nullable)
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 7) ||
      value.videoGenContext != null
    ) {
      // Reads the property videoGenContext but writes it under element 7, the same slot
      // deserialize fills into imageWithPrompt.
      compositeEncoder.encodeNullableSerializableElement(
        descriptor,
        7,
        ImageWithPromptSerializer,
        value.videoGenContext,
      )
    }

    // Serialize field 8: videoGenInputMode (Nullable)
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 8) ||
      value.videoGenInputMode != null
    ) {
      compositeEncoder.encodeNullableSerializableElement(
        descriptor,
        8,
        ImageFeedViewState.Companion.serializers[8].value as KSerializer<VideoGenInputMode>,
        value.videoGenInputMode,
      )
    }

    // Serialize field 9: localGalleryState
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 9) ||
      value.localGalleryState != LocalGalleryState()
    ) {
      compositeEncoder.encodeSerializableElement(
        descriptor,
        9,
        LocalGalleryStateSerializer,
        value.localGalleryState,
      )
    }

    // Serialize field 10: editingPromptFeedGroupId (Nullable)
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 10) ||
      value.editingPromptFeedGroupId != null
    ) {
      // The stored id is rewrapped as a new FeedGroupId built from its value before writing; null
      // skips the block unless defaults are forced.
      compositeEncoder.encodeNullableSerializableElement(
        descriptor,
        10,
        FeedGroupIdSerializer,
        value.editingPromptFeedGroupId?.let { FeedGroupId(it.value) },
      )
    }

    // Serialize field 11: isUnderAge
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 11) ||
      value.isUnderAge != (value.ageVerificationState.verificationStatus == AgeStatus.UNDER_AGE)
    ) {
      // The default here is derived: isUnderAge counts as default when it equals whether
      // ageVerificationState's status is UNDER_AGE. Example: status UNDER_AGE with isUnderAge true
      // is skipped, while status UNDER_AGE with isUnderAge false is written, so the reader must
      // derive the same default from the decoded age state.
      compositeEncoder.encodeBooleanElement(descriptor, 11, value.isUnderAge)
    }

    // Serialize field 12: layoutState (default depends on videoGenContext and videoGenInputMode)
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 12) ||
      value.layoutState !=
        if (value.videoGenContext == null || value.videoGenInputMode == null) {
          // The layout default depends on two other fields: EmptyLayout when either
          // videoGenContext or videoGenInputMode is null, otherwise an object picked by the input
          // mode's subtype. Example: both set, a CustomMode, and layoutState SingleMediaLayout
          // means element 12 is omitted. The when has no else branch, so another VideoGenInputMode
          // subtype needs its own case here.
          EmptyLayout
        } else
          when (value.videoGenInputMode) {
            is CustomMode -> SingleMediaLayout
            is ImageInputMode -> GrokVoiceConfig
          }
    ) {
      compositeEncoder.encodeSerializableElement(
        descriptor,
        12,
        ImageFeedViewState.Companion.serializers[12].value as KSerializer<ConfigGroup>,
        value.layoutState,
      )
    }

    // Closes the object after all optional elements, whether or not any were written.
    compositeEncoder.endStructure(descriptor)
  }
}
