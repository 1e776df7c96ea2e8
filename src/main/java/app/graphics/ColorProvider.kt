package app.graphics

/** Gives a colour, packed as Compose packs a Color's value. */
interface ColorProvider {
    val color: Long
}
