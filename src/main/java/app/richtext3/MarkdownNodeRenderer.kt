package app.richtext3

import Pb.Q_2
import app.chat2.W_2
import t.e_2 as AppUtils

class MarkdownNodeRenderer(
    val chatItem: W_2,
    val onNodeClick: (String) -> Unit
) : Function4<Q_2, Ob.C_2, Rb.f_2, () -> Unit, Any?> {

    /**
     * Every node goes to AppUtils.e together with the captured chat item and click handler. The
     * markdown argument is not used.
     */
    override fun invoke(
        markdown: Q_2,
        node: Ob.C_2,
        style: Rb.f_2,
        fill: () -> Unit
    ): Any? = AppUtils.e(chatItem, onNodeClick, node, style, fill)
}
