package tokens

/** The sizes and shape of the date picker dialog's container. */
object PickerTokens {
    /** The container's shape: the theme's extra-large one. */
    @JvmField val surface: ShapeToken = ShapeToken.ExtraLarge

    /** The container's width, in dp. */
    @JvmField val padding: Float = 360f

    /** The container's greatest height, in dp. */
    @JvmField val spacing: Float = 568f
}
