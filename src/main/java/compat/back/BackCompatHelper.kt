/*
 * Thin pass-throughs to platform APIs for back callbacks and typed Bundle reads.
 * onBackInvokedDispatcher and the typed getParcelable overloads require API 33, so callers must
 * check the SDK level first.
 */
package compat.back

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher

/**
 * Direct calls to the platform back dispatch API and to the typed [Bundle] readers.
 */
internal object BackCompatHelper {
    @JvmStatic
    fun getBackInvokedDispatcher(activity: Activity) = activity.onBackInvokedDispatcher

    @JvmStatic
    fun <T> Bundle.getParcelableCompat(key: String, clazz: Class<T>): T? =
        getParcelable(key, clazz)

    /**
     * Returns null when the fixed key is absent; entries must be Intent instances.
     */
    @JvmStatic
    fun Bundle.getCustomStackIntents(): Array<Intent>? =
        getParcelableArray("io.intercom.android.sdk.INTERCOM_KEY_CUSTOM_STACK_INTENTS", Intent::class.java)

    @JvmStatic
    fun <T> Bundle.getParcelableArrayListCompat(key: String, clazz: Class<T>): ArrayList<T>? =
        getParcelableArrayList(key, clazz)

    /**
     * Both arguments arrive as Any and are cast, so a non-dispatcher or non-callback fails with
     * ClassCastException; registration uses default priority.
     */
    @JvmStatic
    fun registerBackCallback(dispatcher: Any, callback: Any) = (dispatcher as OnBackInvokedDispatcher).registerOnBackInvokedCallback(
        OnBackInvokedDispatcher.PRIORITY_DEFAULT, callback as OnBackInvokedCallback
    )

    @JvmStatic
    fun unregisterBackCallback(dispatcher: Any, callback: Any) =
        (dispatcher as OnBackInvokedDispatcher).unregisterOnBackInvokedCallback(callback as OnBackInvokedCallback)
}
