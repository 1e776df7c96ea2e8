package app.imagegen.flow

import app.imagegen.model.ChatItem

/** The image flow's back stack, as the predictive-back gesture drives it. */
interface FeedGroupCompanion {
    /** Gets [item] ready to be shown while the gesture reveals it. */
    fun prepare(item: ChatItem)

    /** Pops [item]; [animate] is false when the gesture already played the transition. */
    fun remove(item: ChatItem, animate: Boolean)
}
