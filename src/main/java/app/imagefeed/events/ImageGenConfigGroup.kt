package app.imagefeed.events

/** Which video input the feed shows: none, the custom prompt's, or the image input's. */
sealed interface ImageGenConfigGroup

/** No video input is shown. */
data object EmptyLayout : ImageGenConfigGroup

/** The custom prompt's input (CustomMode). */
data object SingleMediaLayout : ImageGenConfigGroup

/** The image input mode's input (ImageInputMode). */
data object GrokVoiceConfig : ImageGenConfigGroup
