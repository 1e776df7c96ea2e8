package app.common

/** A change applied to a loaded image; UiComponents.RemoteImage takes one but never reads it. */
interface ImageTransform
