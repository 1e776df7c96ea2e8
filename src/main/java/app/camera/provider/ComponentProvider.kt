/*
 * Builds one of five objects on each get() call, chosen by the variant fixed at construction, and
 * returns a new instance every time. Each object gets the same three dependencies: a
 * PreferenceStore taken from userPreferenceDataStoreFileProducer, a CoroutineScope taken from the
 * scope provider's instance, and a CoroutineContext taken from ioContext. None of the dependencies
 * is read until get() runs.
 */
package app.camera.provider

import app.conversation2.ShareConversationRepo
import inject.ControllerProvider
import kotlin.coroutines.CoroutineContext as ExecutionContext
import di.ContextProvider
import di.instance
import inject.Factory
import di.BindingProvider as IoContextProvider
import kotlinx.coroutines.CoroutineScope as AppScope
import preferences.PreferenceRepository
import app.prefs.PreferencesProvider as PreferenceStore
import purchase.PurchaseListener
import settings.SettingsRepository
import app.camera.provider.HapticPreferences as LocalGalleryStateCompanionSerializer

class ComponentProvider : Factory {
    // Selects which component get() builds
    private val variant: Int
    private val userPreferenceDataStoreFileProducer: ControllerProvider
    /**
     * This is nullable only through the second constructor, but every branch of get() dereferences
     * it with !!, so a null scope throws NullPointerException whatever the variant.
     */
    private val scope: ContextProvider?
    private val ioContext: IoContextProvider

    /**
     * Fixes variant 2, so get() builds a PreferenceRepository.
     */
    constructor(scope: ContextProvider, ioContext: IoContextProvider, userPreferenceDataStoreFileProducer: ControllerProvider) {
        variant = 2
        this.scope = scope
        this.ioContext = ioContext
        this.userPreferenceDataStoreFileProducer = userPreferenceDataStoreFileProducer
    }

    /**
     * This is the only constructor that lets the caller choose the variant; values outside 0 to 3
     * fall through to SettingsRepository.
     */
    constructor(userPreferenceDataStoreFileProducer: ControllerProvider, scope: ContextProvider?, ioContext: IoContextProvider, variant: Int) {
        this.variant = variant
        this.userPreferenceDataStoreFileProducer = userPreferenceDataStoreFileProducer
        this.scope = scope
        this.ioContext = ioContext
    }

    /**
     * Fixes variant 3, so get() builds a PurchaseListener; its only difference from the first
     * constructor is the parameter order.
     */
    constructor(scope: ContextProvider, userPreferenceDataStoreFileProducer: ControllerProvider, ioContext: IoContextProvider) {
        variant = 3
        this.scope = scope
        this.userPreferenceDataStoreFileProducer = userPreferenceDataStoreFileProducer
        this.ioContext = ioContext
    }

    /**
     * Each provider result is cast without a check, so a provider that yields another type throws
     * ClassCastException here rather than at construction.
     */
    override fun get(): Any =
        when (variant) {
            0 -> {
                val store = userPreferenceDataStoreFileProducer.get() as PreferenceStore
                val appScope = scope!!.instance as AppScope
                val context = ioContext.get() as ExecutionContext
                LocalGalleryStateCompanionSerializer(context, store, appScope)
            }
            1 -> {
                val store = userPreferenceDataStoreFileProducer.get() as PreferenceStore
                val appScope = scope!!.instance as AppScope
                val context = ioContext.get() as ExecutionContext
                ShareConversationRepo(context, store, appScope)
            }
            2 -> {
                val appScope = scope!!.instance as AppScope
                val context = ioContext.get() as ExecutionContext
                val store = userPreferenceDataStoreFileProducer.get() as PreferenceStore
                PreferenceRepository(context, store, appScope)
            }
            3 -> {
                val appScope = scope!!.instance as AppScope
                val store = userPreferenceDataStoreFileProducer.get() as PreferenceStore
                val context = ioContext.get() as ExecutionContext
                PurchaseListener(context, store, appScope)
            }
            else -> {
                // Reached by any variant other than 0 to 3, for example 4 or -1.
                val store = userPreferenceDataStoreFileProducer.get() as PreferenceStore
                val appScope = scope!!.instance as AppScope
                val context = ioContext.get() as ExecutionContext
                SettingsRepository(context, store, appScope)
            }
        }
}
