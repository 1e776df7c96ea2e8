package app.imagegen.model

/**
 * One screen of the image flow's back stack; the predictive-back transition seeks between the top
 * item and the one beneath it.
 */
interface ChatItem
