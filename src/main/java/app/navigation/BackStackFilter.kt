package app.navigation

/**
 * The navigation controller's record of saved back stacks: for each destination id, the id of the
 * back stack saved for it (DestinationFilter keeps the destinations that have none).
 */
class BackStackFilter {
    val viewModelBackStackEntryMap: MutableMap<Int, String?> = mutableMapOf()
}
