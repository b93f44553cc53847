// Stand-in for the data binding runtime's DataBindingUtil, which no registry serves.
package androidx.databinding

import android.app.Activity
import android.view.View
import android.view.ViewGroup

object DataBindingUtil {
    /** Sets the layout and binds it through the class that the generator names after it. */
    fun <T> setContentView(activity: Activity, layoutId: Int): T {
        activity.setContentView(layoutId)
        // Unlike the library's generated mapper lookup, finds the binding by layout name,
        // reflectively.
        val name = activity.resources.getResourceEntryName(layoutId).split('_').joinToString("") { it.replaceFirstChar(Char::uppercaseChar) }
        val root = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        @Suppress("UNCHECKED_CAST")
        return Class.forName("${activity.packageName}.databinding.${name}Binding").getMethod("bind", View::class.java).invoke(null, root) as T
    }
}
