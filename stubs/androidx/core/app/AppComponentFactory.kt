// Stands in for androidx.core.app.AppComponentFactory (androidx.core, served from Google's Maven only):
// the platform AppComponentFactory with the *Compat hooks that the app overrides.
package androidx.core.app

import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.Intent

/**
 * Only activities, applications and services go through the *Compat hooks here; the androidx class
 * also sends receivers and content providers through instantiateReceiverCompat and
 * instantiateProviderCompat.
 */
open class AppComponentFactory : android.app.AppComponentFactory() {
    final override fun instantiateActivity(cl: ClassLoader, className: String, intent: Intent?): Activity =
        instantiateActivityCompat(cl, className, intent)

    final override fun instantiateApplication(cl: ClassLoader, className: String): Application =
        instantiateApplicationCompat(cl, className)

    final override fun instantiateService(cl: ClassLoader, className: String, intent: Intent?): Service =
        instantiateServiceCompat(cl, className, intent)

    open fun instantiateActivityCompat(cl: ClassLoader, className: String, intent: Intent?): Activity =
        Class.forName(className, false, cl).asSubclass(Activity::class.java).getDeclaredConstructor().newInstance()

    open fun instantiateApplicationCompat(cl: ClassLoader, className: String): Application =
        Class.forName(className, false, cl).asSubclass(Application::class.java).getDeclaredConstructor().newInstance()

    open fun instantiateServiceCompat(cl: ClassLoader, className: String, intent: Intent?): Service =
        Class.forName(className, false, cl).asSubclass(Service::class.java).getDeclaredConstructor().newInstance()
}
