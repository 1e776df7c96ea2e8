package main

import app.action.SettingsActions
import app.analytics2.BillingOptions
import app.chat2.ChatController
import app.loader.ChildLoader
import app.state.ContentHolder
import assembly.SevenDependencies
import credentials.CredentialsRepository
import kotlin.coroutines.CoroutineContext

/**
 * The root component factory: the providers the root's child stack is built from, read as the
 * root child factory, the root controller factory, the credentials, the config, the chat
 * controller, the root loader and the main context.
 */
class RootComponentFactoryImpl(dependencies: SevenDependencies<*, *, *, *, *, *, *>) {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val providers = dependencies as SevenDependencies<SettingsActions, ContentHolder, CredentialsRepository, BillingOptions, ChatController, ChildLoader, CoroutineContext>
}
