/*
 * Converts ImageFeedItem to and from kotlinx.serialization formats as an 11-element structure. The
 * descriptor fixes each element's name and index, childSerializers gives one serializer per index
 * in that same order, and serialize and deserialize refer to elements only by index, so all three
 * must change together. Writing leaves out an element that holds its default unless the format
 * asks for defaults. Reading accepts elements in any order the decoder yields them, records each
 * one seen in a bit mask, and passes the values and the mask to ImageFeedItem's constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.image.feed

import media.ImageAsset
import media.ImageAssetSerializer
import imageargs.ImageWithPrompt
import imageargs.ImageWithPromptSerializer
import imageargs.PostId
import imageargs.PostIdSerializer
import app.image.result.LikedMediaPostsResult
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.FloatSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object ImageFeedItemSerializer : GeneratedSerializer<ImageFeedItem> {
    /**
     * An element's index is the position of its addElement call, and prompt and jobId are the only
     * elements marked required.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ai.x.grok.image.api.model.ImageFeedItem", this, 11).apply {
            addElement("image", isOptional = true)
            addElement("previousImage", isOptional = true)
            addElement("progress", isOptional = true)
            addElement("prompt", isOptional = false)
            addElement("jobId", isOptional = false)
            addElement("isLiked", isOptional = true)
            addElement("postId", isOptional = true)
            addElement("videoGenerationResult", isOptional = true)
            addElement("isModerated", isOptional = true)
            addElement("stableKey", isOptional = true)
            addElement("imageWithPrompt", isOptional = true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Entries match descriptor indices 0 to 10. The Float and Boolean entries are not nullable
        // because those properties are primitives, and index 4 uses JobIdSerializer although the
        // model keeps jobId as a String.
        return arrayOf(
            ImageAssetSerializer.nullable,
            ImageAssetSerializer.nullable,
            FloatSerializer,
            StringSerializer,
            JobIdSerializer,
            BooleanSerializer,
            PostIdSerializer.nullable,
            (ImageFeedItem.childSerializers[7].value as KSerializer<LikedMediaPostsResult>).nullable,
            BooleanSerializer,
            StringSerializer,
            ImageWithPromptSerializer.nullable,
        )
    }

    override fun serialize(encoder: Encoder, value: ImageFeedItem) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        // Each optional element follows one rule: it is written when the format wants defaults or
        // when the value differs from its default, which is null, 0.0f or false here.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.image != null)
            output.encodeNullableSerializableElement(descriptor, 0, ImageAssetSerializer, value.image)
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.previousImage != null)
            output.encodeNullableSerializableElement(descriptor, 1, ImageAssetSerializer, value.previousImage)
        // compareTo gives a total order, so -0.0f and NaN count as non-default and are written,
        // while exactly 0.0f is skipped.
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.progress.compareTo(0.0f) != 0)
            output.encodeFloatElement(descriptor, 2, value.progress)
        // prompt and jobId have no default check and are written on every call.
        output.encodeStringElement(descriptor, 3, value.prompt)
        // jobId is held as a String but is encoded wrapped in JobId, and deserialize unwraps it
        // again through .value.
        output.encodeSerializableElement(descriptor, 4, JobIdSerializer, JobId(value.jobId))
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.isLiked)
            output.encodeBooleanElement(descriptor, 5, value.isLiked)
        if (output.shouldEncodeElementDefault(descriptor, 6) || value.postId != null)
            output.encodeNullableSerializableElement(descriptor, 6, PostIdSerializer, if (value.postId != null) value.postId else null)
        if (output.shouldEncodeElementDefault(descriptor, 7) || value.videoGenerationResult != null)
            // Element 7's serializer comes from ImageFeedItem's lazily built table and is cast.
            // childSerializers and deserialize use the same entry, so a type change there reaches
            // all three.
            output.encodeNullableSerializableElement(
                descriptor,
                7,
                ImageFeedItem.childSerializers[7].value as KSerializer<LikedMediaPostsResult>,
                value.videoGenerationResult
            )
        if (output.shouldEncodeElementDefault(descriptor, 8) || value.isModerated)
            output.encodeBooleanElement(descriptor, 8, value.isModerated)
        // The stable key is skipped when it equals its default: the image's own key, else "pending_" + job id
        if (output.shouldEncodeElementDefault(descriptor, 9) || value.imageId != (value.image?.id ?: "pending_${value.jobId}")) {
            output.encodeStringElement(descriptor, 9, value.imageId)
        }
        // The default is an ImageWithPrompt rebuilt from image, prompt, isLiked and postId, or
        // null when there is no image, so element 10 is written only when imageEdit differs from
        // it or defaults are requested.
        if (output.shouldEncodeElementDefault(descriptor, 10) || value.imageEdit != if (value.image != null)
                ImageWithPrompt(value.image, value.prompt, value.isLiked, value.postId)
            else
                null
        ) {
            output.encodeNullableSerializableElement(descriptor, 10, ImageWithPromptSerializer, value.imageEdit)
        }
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): ImageFeedItem {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        val `$childSerializers` = ImageFeedItem.childSerializers
        // Bit n set means element n was read. Reading only image, prompt and jobId gives 1 + 8 +
        // 16 = 25.
        var bitMask0 = 0
        // These locals start as placeholders. For an element that is never read, the constructor
        // receives that element's bit cleared.
        var image: ImageAsset? = null
        var previousImage: ImageAsset? = null
        var progress = 0.0f
        var prompt: String? = null
        var jobId: String? = null
        var isLiked = false
        var postId: String? = null
        var videoGenerationResult: LikedMediaPostsResult? = null
        var isModerated = false
        var stableKey: String? = null
        var imageWithPrompt: ImageWithPrompt? = null
        var isRead = true
        // decodeElementIndex yields indices in input order and returns -1 once the structure is
        // exhausted, which ends the loop. Any index outside 0 to 10 raises UnknownFieldException.
        while (isRead) {
            val i = compositeDecoder.decodeElementIndex(descriptor)
            when (i) {
                -1 -> isRead = false
                0 -> {
                    // The current value is passed as the previous value, so a repeated element is
                    // decoded with the earlier result available to the serializer.
                    image = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, ImageAssetSerializer, image)
                    bitMask0 = bitMask0 or 1
                }
                1 -> {
                    previousImage = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, ImageAssetSerializer, previousImage)
                    bitMask0 = bitMask0 or 2
                }
                2 -> {
                    progress = compositeDecoder.decodeFloatElement(descriptor, 2)
                    bitMask0 = bitMask0 or 4
                }
                3 -> {
                    prompt = compositeDecoder.decodeStringElement(descriptor, 3)
                    bitMask0 = bitMask0 or 8
                }
                4 -> {
                    // The earlier String is rewrapped as JobId for the decoder, and the result is
                    // unwrapped back to a String.
                    jobId = (compositeDecoder.decodeSerializableElement(descriptor, 4, JobIdSerializer, jobId?.let { JobId(it) }) as JobId?)?.value
                    bitMask0 = bitMask0 or 16
                }
                5 -> {
                    isLiked = compositeDecoder.decodeBooleanElement(descriptor, 5)
                    bitMask0 = bitMask0 or 32
                }
                6 -> {
                    // Same wrap and unwrap as jobId, using PostId; a null postId stays null both
                    // ways.
                    postId = compositeDecoder.decodeNullableSerializableElement(descriptor, 6, PostIdSerializer, postId?.let { PostId(it) })?.value
                    bitMask0 = bitMask0 or 64
                }
                7 -> {
                    videoGenerationResult = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        7,
                        `$childSerializers`[7].value as KSerializer<LikedMediaPostsResult>,
                        videoGenerationResult
                    )
                    bitMask0 = bitMask0 or 128
                }
                8 -> {
                    isModerated = compositeDecoder.decodeBooleanElement(descriptor, 8)
                    bitMask0 = bitMask0 or 256
                }
                9 -> {
                    stableKey = compositeDecoder.decodeStringElement(descriptor, 9)
                    bitMask0 = bitMask0 or 512
                }
                10 -> {
                    imageWithPrompt = compositeDecoder.decodeNullableSerializableElement(descriptor, 10, ImageWithPromptSerializer, imageWithPrompt)
                    bitMask0 = bitMask0 or 1024
                }
                else -> throw UnknownFieldException(i)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // bitMask0 tells the constructor which elements were present. prompt and jobId are passed
        // as nullable and are still null here if the input never contained them.
        return ImageFeedItem(bitMask0, image, previousImage, progress, prompt, jobId, isLiked, postId, videoGenerationResult, isModerated, stableKey, imageWithPrompt)
    }
}
