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
) {
    // Handed to a screen as its callbacks (the image feed's), each slot holds a function; these
    // call it: a and d with a value, b and c with none.
    @Suppress("UNCHECKED_CAST")
    fun a(value: Any?) = (a as (Any?) -> Unit)(value)

    @Suppress("UNCHECKED_CAST")
    fun b() = (b as () -> Unit)()

    @Suppress("UNCHECKED_CAST")
    fun c() = (c as () -> Unit)()

    @Suppress("UNCHECKED_CAST")
    fun d(value: Any?) = (d as (Any?) -> Unit)(value)
}
