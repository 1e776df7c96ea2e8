package app.analytics2

import android.content.DialogInterface

/**
 * The button of a survey dialog that declines: kind 0 the "tell us more" question, kind 1 the text
 * input. Nothing is tracked; the dialog is closed.
 */
class DialogActionListener(private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}
