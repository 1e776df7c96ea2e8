/*
 * Parent-data modifier that replaces any incoming parent data with StaticParentData.
 */
package app.collapsing

import androidx.compose.ui.layout.ParentDataModifier
import androidx.compose.ui.unit.Density

data object StaticModifier : ParentDataModifier {
    override fun Density.modifyParentData(parentData: Any?): Any? = StaticParentData
}
