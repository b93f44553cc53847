/*
 * Dialog whose only content is a default, indeterminate ProgressBar.
 */
package plug.cricket.utils

import android.app.Dialog
import android.content.Context
import android.widget.ProgressBar

class CustomeProgressDialog(context: Context) : Dialog(context) {
    init {
        setContentView(ProgressBar(context))
    }
}
