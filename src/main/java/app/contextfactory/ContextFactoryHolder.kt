package app.contextfactory

import android.content.Context
import app.context.ContextElement

/** Holds the application context and the dispatcher that work bound to it runs on. */
class ContextFactoryHolder(val context: Context, val dispatcher: ContextElement)
