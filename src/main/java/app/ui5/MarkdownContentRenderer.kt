/*
 * Renders one markdown node inside a rich-text scope by forwarding the node, the string builder
 * and the fallback content to renderMarkdownNode.
 */
package app.ui5

import ast.ASTNode as C_2
import com.halilibo.richtext.ui.RichTextScope as Q_2
import com.halilibo.richtext.ui.string.RichTextString.Builder as f_2
import io.intercom.android.sdk.survey.ui.components.d_2
import t.e_2.e as renderMarkdownNode

fun Q_2.MarkdownContentRenderer(
    node: C_2,
    richTextStringBuilder: f_2,
    defaultContent: () -> Unit,
) = renderMarkdownNode(null, d_2(25), node, richTextStringBuilder, defaultContent)
