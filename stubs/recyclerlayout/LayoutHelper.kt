// Stands in for RecyclerView's ViewBoundsCheck.Callback (androidx.recyclerview, Google's Maven only).
package recyclerlayout

import android.view.View

interface LayoutHelper {
    fun getParentStart(): Int

    fun getParentEnd(): Int

    fun getChildAt(index: Int): View

    fun getChildStart(view: View): Int

    fun getChildEnd(view: View): Int
}
