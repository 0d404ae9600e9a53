package app.sessionsummary.ui

import android.content.DialogInterface

/**
 * Closes the dialog and does nothing else.
 */
object DismissDialogListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
