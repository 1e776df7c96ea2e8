package platform

import android.content.Context
import android.view.ViewGroup
import node.NodeOwner
import viewinterop.HostedViewHolder

/** A node owner that is a platform view: it keeps the holders of the platform views in its layout. */
interface ComposeHostView : NodeOwner {
    /** The group of hosted views, made when the first platform view is added. */
    val androidViewsHandler: ViewsHandler?
}

/** The view group of a host's platform-view holders, each paired with the layout node it sits in. */
class ViewsHandler(context: Context) : ViewGroup(context) {
    val holderToLayoutNode = HashMap<HostedViewHolder, Any?>()
    val layoutNodeToHolder = HashMap<Any?, HostedViewHolder>()

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        for (holder in holderToLayoutNode.keys) holder.layout(holder.left, holder.top, holder.right, holder.bottom)
    }
}
