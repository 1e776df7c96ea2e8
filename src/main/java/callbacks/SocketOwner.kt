package callbacks

/**
 * Hands the image socket's OkHttp callbacks (GrokSocketListener) the session they belong to. kind
 * tells which owner it is (26: the image socket's session).
 */
class SocketOwner(val kind: Int, val session: Any)
