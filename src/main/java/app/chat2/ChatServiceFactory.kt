package app.chat2

import kotlinx.coroutines.CoroutineScope

/** Builds chat services that live in the given scope. */
class ChatServiceFactory(val scope: CoroutineScope)
