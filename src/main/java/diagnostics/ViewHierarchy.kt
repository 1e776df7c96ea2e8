package diagnostics

import android.content.Context
import android.view.View
import android.view.ViewGroup

/** A text dump of the views on screen, one line a view, indented by depth. */
object ViewHierarchy {
  fun dump(context: Context): String {
    val out = StringBuilder()
    for (root in rootViews()) dump(root, 0, out)
    return out.toString()
  }

  private fun dump(view: View, depth: Int, out: StringBuilder) {
    out.append("  ".repeat(depth)).append(view.javaClass.name)
    if (view.id != View.NO_ID) out.append(" #").append(Integer.toHexString(view.id))
    out.append(" [").append(view.left).append(',').append(view.top).append(',')
      .append(view.right).append(',').append(view.bottom).append("]\n")
    if (view is ViewGroup) for (i in 0 until view.childCount) dump(view.getChildAt(i), depth + 1, out)
  }

  /** The window roots the window manager holds; none when they cannot be read. */
  private fun rootViews(): List<View> =
    try {
      val global = Class.forName("android.view.WindowManagerGlobal")
      val instance = global.getMethod("getInstance").invoke(null)
      val field = global.getDeclaredField("mViews").apply { isAccessible = true }
      (field.get(instance) as List<*>).filterIsInstance<View>()
    } catch (e: ReflectiveOperationException) {
      emptyList()
    }
}
