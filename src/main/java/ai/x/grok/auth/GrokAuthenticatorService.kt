/*
 * Hosts an account authenticator as a bound Android service: onCreate builds a GrokAuthenticator
 * with the service as its context, and onBind hands out that authenticator's binder, so binding
 * works only after onCreate has run.
 */
package ai.x.grok.auth

import android.app.Service
import android.content.Intent
import android.os.IBinder
import logging.LogEntry
import logging.LogLevel
import logging.LogRegistry

class GrokAuthenticatorService : Service() {
    private lateinit var authenticator: GrokAuthenticator

    /** The authenticator is injected as the service is created, before any bind. */
    override fun onCreate() {
        super.onCreate()
        authenticator = GrokAuthenticator(this)
    }

    override fun onBind(intent: Intent?): IBinder? {
        try {
            LogRegistry.loggers.values
                .filter { it.minLevel() <= LogLevel.Debug }
                .forEach { it.debug(null, "GrokAuthenticator onBind") }
            return authenticator.iBinder
        } catch (e: UninitializedPropertyAccessException) {
            val message = LogRegistry.buildMessage(null, "GrokAuthenticator was not injected")
            val entry = LogEntry(message, e)
            LogRegistry.loggers.values
                .filter { it.minLevel() <= LogLevel.Error }
                .forEach { it.error(null, entry, "GrokAuthenticator was not injected") }
            return null
        }
    }
}
