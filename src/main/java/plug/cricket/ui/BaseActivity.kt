/*
 * Base for screens that receive a picked bitmap or an uploaded image URL through abstract
 * callbacks.
 */
package plug.cricket.ui

import android.app.Activity
import android.graphics.Bitmap
import plug.cricket.utils.CustomeProgressDialog

abstract class BaseActivity : Activity() {
    /**
     * lateinit, so reading the dialog before a subclass assigns it throws.
     */
    lateinit var customeProgressDialog: CustomeProgressDialog

    abstract fun onUploadedImageUrl(url: String)

    abstract fun onBitmapSelected(bitmap: Bitmap)
}
