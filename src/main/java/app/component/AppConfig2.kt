package app.component

/** The app's image settings, handed on as the object itself. */
object AppConfig2
