package relocation

import androidx.compose.ui.Modifier

/*
 * Written from its callers (BringIntoViewAction, ActionBinding): the modifier node that answers a
 * child's bring-into-view request and passes the rect on to its own parents (BringIntoViewAction
 * calls ui relocation bringIntoView on it, as BringIntoViewRequesterNode's requests do). Only what
 * the in-build caller uses is here: being a node of the modifier chain.
 */
class ResponderNode : Modifier.Node()
