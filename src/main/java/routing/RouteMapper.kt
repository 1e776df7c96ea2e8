package routing

import routes.Route
import routes.ShareLink

/** Maps a link that is open to signed-out users to its route. */
object RouteMapper {
    fun toRoute(link: ShareLink): Route = SharedRoute(link.id)

    /** The shared conversation [id]. */
    data class SharedRoute(val id: String) : Route
}
