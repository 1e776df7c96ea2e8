package navigation.deeplink

import routes.Route

/** The route of the plain main layout, opened with nothing in it. */
class EmptyLayout : Route
