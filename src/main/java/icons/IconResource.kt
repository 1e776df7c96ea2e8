package icons

/** An icon: its drawable resource. */
class IconResource(@JvmField val id: Int)
