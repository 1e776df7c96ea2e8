package navstack

import routes.Route

/** A back stack of [routes], the last one on top; [index] is the selected entry. */
class RouteStack(@JvmField val index: Int, @JvmField val routes: Array<Route>)
