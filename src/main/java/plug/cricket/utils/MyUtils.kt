/*
 * Helpers for checking connectivity and showing short toasts. isConnectedWithInternet is true only
 * when an active network exists and reports itself connected; with no active network it gives
 * false.
 */
package plug.cricket.utils

import android.content.Context
import android.net.ConnectivityManager
import android.widget.Toast

object MyUtils {
    fun isConnectedWithInternet(context: Context) =
            (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnected == true

    fun showToast(context: Context, message: String) = Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}
