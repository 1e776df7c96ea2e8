package app.collapsing

/** The receiver of a CollapsingHeader's layout: the header state it collapses by. */
typealias CollapsingHeaderLayoutScope = HeaderStateHolder

/** The receiver of a CollapsingHeader's children: marks each as the static or the dynamic part. */
object CollapsingHeaderScope {
    fun androidx.compose.ui.Modifier.static(): androidx.compose.ui.Modifier = then(StaticModifier)
    fun androidx.compose.ui.Modifier.dynamic(): androidx.compose.ui.Modifier = then(DynamicModifier)
}
