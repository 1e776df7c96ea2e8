package app.ui5

import Ob.C_2
import Pb.Q_2
import Rb.f_2
import Se.a_2
import io.intercom.android.sdk.survey.ui.components.d_2
import rendering.renderMarkdownNode

/**
 * The node and builder pass straight through, with a null first argument and d_2(25).
 */
fun Q_2.MarkdownContentRenderer(
    node: C_2,
    richTextStringBuilder: f_2,
    defaultContent: a_2,
) = renderMarkdownNode(null, d_2(25), node, richTextStringBuilder, defaultContent)
