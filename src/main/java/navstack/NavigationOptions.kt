package navstack

/** How a navigation is carried out. */
class NavigationOptions(@JvmField val animate: Boolean = true)
