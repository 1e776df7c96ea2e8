/*
 * A ChatAction holding a media list and a selected index, which is not checked against the list
 * size here.
 */
package app.chat2

data class MediaClicked(
    val items: List<Any>,
    val selectedIndex: Int
) : ChatAction
