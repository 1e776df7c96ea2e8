/*
 * The project's own helpers that the sources call through this merged name: a component's
 * lifecycle-bound coroutine scope, the crash reporter, and an argument check.
 */
package com.google.android.gms.internal.measurement

import com.arkivanov.essenty.lifecycle.LifecycleOwner
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

object i2_2 {
    /** A scope on [context] that is cancelled when the owner's lifecycle is destroyed. */
    @JvmStatic
    fun m(owner: LifecycleOwner, context: CoroutineContext): CoroutineScope = owner.coroutineScope(context)

    /** The app's crash reporter. */
    @JvmStatic
    fun u(): FirebaseCrashlytics = FirebaseCrashlytics.getInstance()

    /** Throws IllegalArgumentException with [template] filled with [value] unless [ok]. */
    @JvmStatic
    fun c(value: Long, template: String, ok: Boolean) {
        if (!ok) throw IllegalArgumentException(String.format(template, value))
    }
}
