package main

import app.action.SettingsActions
import app.analytics2.BillingOptions
import app.chat2.ChatController
import app.loader.ChildLoader
import app.state.ContentHolder
import assembly.SevenDependencies
import credentials.CredentialsRepository
import kotlin.coroutines.CoroutineContext

/** The root component factory: the providers the root's child stack is built from. */
class RootComponentFactoryImpl(
    @JvmField val providers: SevenDependencies<SettingsActions, ContentHolder, CredentialsRepository, BillingOptions, ChatController, ChildLoader, CoroutineContext>,
)
