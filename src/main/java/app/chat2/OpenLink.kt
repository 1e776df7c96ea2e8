/*
 * A CancelledState carrying one link, with data-class equality on that string.
 */
package app.chat2

data class OpenLink(val link: String) : CancelledState
