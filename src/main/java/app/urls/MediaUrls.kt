package app.urls

import app.grok.Hosts

/** The address of a generated image from its path (an address already whole is kept). */
fun mediaUrl(media: String?): String {
    val path = media.orEmpty()
    if (path.startsWith("http://") || path.startsWith("https://")) return path
    return Hosts.of("https://assets.example/" + path.trimStart('/'))
}
