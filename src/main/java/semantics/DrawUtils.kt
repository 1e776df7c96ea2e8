package semantics

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.role

/** Semantics that composables set on their nodes, for Java and Kotlin callers alike. */
object DrawUtils {
    private val roles = listOf(Role.Button, Role.Checkbox, Role.Switch, Role.RadioButton, Role.Tab, Role.Image, Role.DropdownList)

    /** The node's role by its index: 0 button, 1 checkbox, 2 switch, 3 radio button, 4 tab, 5 image, 6 drop-down list. */
    @JvmStatic
    fun setRole(receiver: SemanticsPropertyReceiver, role: Int) {
        receiver.role = roles[role]
    }

    @JvmStatic
    fun markHeading(receiver: SemanticsPropertyReceiver) = receiver.heading()

    @JvmStatic
    fun markHidden(receiver: SemanticsPropertyReceiver) = receiver.hideFromAccessibility()
}
