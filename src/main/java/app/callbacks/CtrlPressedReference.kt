/*
 * Property reference for isCtrlPressed on a KeyPress. get reads the Ctrl flag from the press's
 * native event and throws for any other receiver, including null. The companion's init constructs
 * one instance bound to KeyPressProperties with flag 1.
 */
package app.callbacks

import app.input.KeyPress
import app.input.KeyPressProperties
import kotlin.jvm.internal.PropertyReference1Impl

class CtrlPressedReference(owner: Class<*>, name: String, signature: String, flags: Int) :
    PropertyReference1Impl(owner, name, signature, flags) {

    override fun get(receiver: Any?): Any? = (receiver as KeyPress).nativeEvent.isCtrlPressed

    companion object {
        @JvmField
        val ID: Int = 0

        init {
            CtrlPressedReference(
                KeyPressProperties::class.java,
                "isCtrlPressed",
                "isCtrlPressed-ZmokQxo(Landroid/view/KeyEvent;)Z",
                1
            )
        }
    }
}
