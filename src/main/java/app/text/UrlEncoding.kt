package app.text

import java.net.URLEncoder

/**
 * Percent-encodes [value] (UTF-8) so that it can stand between the separators of a path or a
 * user-agent string: a space becomes %20, not '+'.
 */
fun urlEncodeForPath(value: String): String = URLEncoder.encode(value, "UTF-8").replace("+", "%20")
