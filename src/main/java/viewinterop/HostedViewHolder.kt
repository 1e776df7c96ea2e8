package viewinterop

import android.content.Context
import android.view.ViewGroup

/**
 * The view group that hosts one platform view inside a Compose layout: its child fills it, and
 * its owner can empty it while laying out.
 */
open class HostedViewHolder(context: Context) : ViewGroup(context) {
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        getChildAt(0)?.layout(0, 0, r - l, b - t)
    }

    public override fun removeAllViewsInLayout() {
        super.removeAllViewsInLayout()
    }
}
