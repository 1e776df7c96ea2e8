/*
 * Lets the app build its own activities and services. When Android instantiates the application,
 * the factory reads the GrokApplication's container and records one provider for GrokActivity and
 * one for GrokGeneratedVideoDownloadService. Later activity and service requests look up the
 * requested class in those maps and take the instance from its provider, or fall back to the
 * platform's default construction when no provider is registered. The application step must run
 * first, and the maps are filled only when the application is a GrokApplication.
 */
package ai.x.grok.di

import ai.x.grok.GrokApplication
import ai.x.grok.image.video.GrokGeneratedVideoDownloadService
import ai.x.grok.main.GrokActivity
import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.Intent
import androidx.core.app.AppComponentFactory
import com.google.common.collect.ImmutableMap
import logging.LogEntry
import logging.LogLevel
import logging.LogRegistry
import provider.ControllerProvider

class ComponentFactory : AppComponentFactory() {
    override fun instantiateServiceCompat(cl: ClassLoader, className: String, intent: Intent?): Service {
        return getInstance(cl, className, serviceProviders)
            ?: super.instantiateServiceCompat(cl, className, intent)
    }

    // Returns the instance from the registered provider, or null when none is registered for the class.
    private inline fun <reified T : Any> getInstance(
        cl: ClassLoader,
        className: String,
        providers: Map<Class<out T>, ControllerProvider<*>>,
    ): T? {
        // Loads the class without running its static initializers; asSubclass throws a
        // ClassCastException if it is not a T, and the lookup matches the exact class only, so a
        // subclass of a registered class gets null.
        val componentClass = Class.forName(className, false, cl).asSubclass(T::class.java)
        val controllerProvider = providers[componentClass]
        return controllerProvider?.let { it.get() as T }
    }

    override fun instantiateActivityCompat(cl: ClassLoader, className: String, intent: Intent?): Activity {
        return getInstance(cl, className, activityProviders)
            ?: super.instantiateActivityCompat(cl, className, intent)
    }

    override fun instantiateApplicationCompat(cl: ClassLoader, className: String): Application {
        val app = super.instantiateApplicationCompat(cl, className)
        if (app is GrokApplication) {
            val component = app.appContainer()
            activityProviders = ImmutableMap.of(GrokActivity::class.java, component.conversationManager)
            serviceProviders =
                ImmutableMap.of(GrokGeneratedVideoDownloadService::class.java, component.audioRecorder)
        } else {
            val message = "ComponentFactory: instantiateApplicationCompat: app is not GrokApplication ($className)"
            val entry = LogEntry(LogRegistry.buildMessage(message, null), null)
            LogRegistry.loggers.values
                .filter { it.minLevel() <= LogLevel.Error }
                .forEach { it.error(message, entry, null) }
        }
        return app
    }

    companion object {
        private lateinit var activityProviders: Map<Class<out Activity>, ControllerProvider<*>>
        private lateinit var serviceProviders: Map<Class<out Service>, ControllerProvider<*>>
    }
}
