package app.chat2

/**
 * The chat item a message belongs to, as its row in the chat list reads it: [b] the message, [c]
 * a notice under the row, [d] and [e] the notes shown beneath the message, [f] a link shown as a
 * card in place of the text, [g] whether the row is selected, [h] whether it carries a badge, and
 * [i] what retrying a failed message does.
 */
class W_2(
    val b: Body = Body(""),
    val c: Notice? = null,
    val d: String? = null,
    val e: String? = null,
    val f: String? = null,
    val g: Boolean = false,
    val h: Boolean = false,
    val i: () -> Unit = {},
) {
    /** The message: its text [c], whether it [d] failed to send and whether it is [e] still streaming. */
    class Body(val c: String, val d: Boolean = false, val e: Boolean = false)

    /** A notice under the row: its text [q] (none: not shown) and the count its divider shows, [o_3]. */
    class Notice(val q: String?, val o_3: Int = 0)
}
