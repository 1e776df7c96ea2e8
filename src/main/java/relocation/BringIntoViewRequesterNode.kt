/*
 * Modifier node that adds itself to a BringIntoViewRequesterImpl's requesters while attached and
 * removes itself on detach. replaceRequester removes the node from the old requester before adding
 * it to the new one, so re-attaching does not duplicate it. Other requester types are stored but
 * never registered.
 */
package relocation

import androidx.compose.ui.Modifier

class BringIntoViewRequesterNode(
    requester: BringIntoViewRequester
) : Modifier.Node() {

    override val shouldAutoInvalidate: Boolean = false

    var requester: BringIntoViewRequester? = requester

    override fun onAttach() {
        replaceRequester(requester)
    }

    override fun onDetach() {
        (requester as? BringIntoViewRequesterImpl)?.requesters?.remove(this)
    }

    fun replaceRequester(requester: BringIntoViewRequester?) {
        (this.requester as? BringIntoViewRequesterImpl)?.requesters?.remove(this)
        (requester as? BringIntoViewRequesterImpl)?.requesters?.add(this)
        this.requester = requester
    }
}
