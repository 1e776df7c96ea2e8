/*
 * The project's own helpers that the sources call through this merged name: the current
 * credential and the checks on it, a component's lifecycle-bound coroutine scope, the task overlay's child slot,
 * the crash reporter, and an argument check.
 */
package com.google.android.gms.internal.measurement

import G0.TaskOverlayComponent
import app.grok.FeedResult
import app.grok.HistoryViewModel
import app.grok.Loaded
import app.grok.UserCredential
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.children.NavigationSource
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.lifecycle.LifecycleOwner
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import credentials.CredentialsRepository
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.KSerializer

object i2_2 {
    /** The stored credential (signed-in or anonymous); null before loading and when signed out. */
    @JvmStatic
    fun w(repository: CredentialsRepository): FeedResult? = repository.current

    /** The credential a credentials state holds; null before loading and when signed out. */
    @JvmStatic
    fun v(state: HistoryViewModel): FeedResult? = (state as? Loaded)?.credential

    /** Whether a user is signed in (an anonymous credential does not count). */
    @JvmStatic
    fun B(repository: CredentialsRepository): Boolean = repository.current is UserCredential

    /** Whether the signed-in user has an active SuperGrok subscription. */
    @JvmStatic
    fun x(repository: CredentialsRepository): Boolean = (repository.current as? UserCredential)?.hasGrokPro() == true

    /** A scope on [context] that is cancelled when the owner's lifecycle is destroyed. */
    @JvmStatic
    fun m(owner: LifecycleOwner, context: CoroutineContext): CoroutineScope = owner.coroutineScope(context)

    /**
     * The task overlay's child slot driven by [source], saved under [key] with [serializer]; its child
     * factory (history.FunctionReferenceAdapter, a Function2 of Any?) returns the overlay's child.
     */
    @JvmStatic
    fun <C : Any> k(
        owner: ComponentContext,
        source: NavigationSource<SlotNavigation.Event<C>>,
        serializer: KSerializer<C>?,
        initialConfiguration: () -> C?,
        key: String,
        handleBackButton: Boolean,
        childFactory: (C, ComponentContext) -> Any?,
    ): Value<ChildSlot<C, TaskOverlayComponent.Child>> =
        owner.childSlot(source, serializer, initialConfiguration, key, handleBackButton) { c, context -> childFactory(c, context) as TaskOverlayComponent.Child }

    /** The app's crash reporter. */
    @JvmStatic
    fun u(): FirebaseCrashlytics = FirebaseCrashlytics.getInstance()

    /** Throws IllegalArgumentException with [template] filled with [value] unless [ok]. */
    @JvmStatic
    fun c(value: Long, template: String, ok: Boolean) {
        if (!ok) throw IllegalArgumentException(String.format(template, value))
    }
}
