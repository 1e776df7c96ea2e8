package app.media.transcode

/** A graph binding that builds its value on get(). */
typealias Factory = dagger.internal.Factory<Any>
