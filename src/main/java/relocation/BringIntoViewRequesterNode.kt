package relocation

import androidx.compose.ui.Modifier

class BringIntoViewRequesterNode(
    requester: BringIntoViewRequester
) : Modifier.Node() {

    override fun S0(): Boolean = false

    var requester: BringIntoViewRequester? = requester

    override fun V0() {
        replaceRequester(requester)
    }

    override fun W0() {
        (requester as? BringIntoViewRequesterImpl)?.requesters?.l(this)
    }

    /**
     * Leaving the old requester before joining the new keeps this node in at most one list.
     */
    fun replaceRequester(requester: BringIntoViewRequester?) {
        (this.requester as? BringIntoViewRequesterImpl)?.requesters?.l(this)
        (requester as? BringIntoViewRequesterImpl)?.requesters?.b(this)
        this.requester = requester
    }
}
