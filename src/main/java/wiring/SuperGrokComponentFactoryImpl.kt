/*
 * Builds the upgrade component on demand: create passes on the navigation context, args and
 * callbacks from its caller, and reads the other eight inputs from the providers held in
 * EightDependencies, calling get() on each provider every time create runs.
 */
package wiring

import android.content.Context
import app.analytics2.Analytics
import app.analytics2.BillingOptions
import app.auth.AnonAuthServiceImpl
import app.auth.CoroutineContextHolder
import app.billing.BillingHolder
import app.billing.SuperGrokWithUpgradeComponent
import app.core.SuperGrokCallbacks
import app.grok.ClientHolder
import com.arkivanov.decompose.ComponentContext
import credentials.CredentialsRepository
import javax.inject.Provider
import kotlin.coroutines.CoroutineContext
import navigation.deeplink.SuperGrokArgs

/** The upgrade component factory (the root's upgrade child helper reads it). */
class SuperGrokComponentFactoryImpl(@JvmField val dependencies: EightDependencies) : BillingHolder {
    /**
     * Each holder field is cast to a Provider and its result to the type the constructor expects
     * at that position, so the order of EightDependencies must match; a wrong entry throws
     * ClassCastException here, not when the factory is built.
     */
    override fun create(componentContext: ComponentContext, args: SuperGrokArgs, callbacks: SuperGrokCallbacks) =
        SuperGrokWithUpgradeComponent(
            componentContext,
            callbacks,
            args,
            (dependencies.first as Provider<*>).get() as Context,
            (dependencies.second as Provider<*>).get() as CoroutineContext,
            (dependencies.third as Provider<*>).get() as ClientHolder,
            (dependencies.fourth as Provider<*>).get() as AnonAuthServiceImpl,
            (dependencies.fifth as Provider<*>).get() as CredentialsRepository,
            (dependencies.sixth as Provider<*>).get() as Analytics,
            (dependencies.seventh as Provider<*>).get() as BillingOptions,
            (dependencies.eighth as Provider<*>).get() as CoroutineContextHolder,
        )
}
