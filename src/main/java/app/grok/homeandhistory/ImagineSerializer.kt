package app.grok.homeandhistory

import kotlinx.serialization.KSerializer
import navigation.deeplink.Imagine

/** Saves the Imagine link a Home page was opened with. */
val ImagineSerializer: KSerializer<Imagine> = Imagine.serializer()
