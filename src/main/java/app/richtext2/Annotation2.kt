/*
 * Base for annotations that hold an optional label and turn into an annotation object given a
 * RenderContext.
 */
package app.richtext2

import app.ui.search.ListenerRegistry

abstract class Annotation2(open val label: String?) {

  abstract fun toAnnotation(
      originalTextStyle: RenderContext,
  ): Any

  companion object {
    val tag = Annotation2::class.simpleName!!

    val serializerLazy = lazy(LazyThreadSafetyMode.NONE, ListenerRegistry(6))
  }
}
