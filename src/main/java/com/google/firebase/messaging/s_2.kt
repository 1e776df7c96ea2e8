package com.google.firebase.messaging

/**
 * A bundle of four providers handed to a repository factory as one argument (ConversationRepoFactory
 * reads the client, analytics, credentials holder and date formatter from a to d, in that order).
 */
class s_2(
    val a: Any,
    val b: Any,
    val c: Any,
    val d: Any,
)
