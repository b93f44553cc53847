/*
 * Looks up each view of the player-info layout once, by id, and keeps it as a property. Callers
 * then reach the views without searching the tree again. bind wraps a root that has already been
 * inflated. All lookups run at construction, so an id that is absent from the layout leaves its
 * property null, and nothing fails until that property is used.
 */
package max.cricket.databinding

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import max.cricket.R

/** Written by hand as data binding would generate it from activity_player_info. */
class ActivityPlayerInfoBinding private constructor(val root: View) {
    val close = root.findViewById<TextView>(R.id.close)
    val playerName = root.findViewById<TextView>(R.id.player_name)
    val playerCredits = root.findViewById<TextView>(R.id.player_credits)
    val playerPoints = root.findViewById<TextView>(R.id.player_points)
    val playerDob = root.findViewById<TextView>(R.id.player_dob)
    val nationalityy = root.findViewById<TextView>(R.id.nationalityy)
    val battingType = root.findViewById<TextView>(R.id.batting_type)
    val playerimage = root.findViewById<ImageView>(R.id.playerimage)
    val playingTxt = root.findViewById<TextView>(R.id.playing_txt)
    val recyclerview = root.findViewById<RecyclerView>(R.id.recyclerview)
    val addAction = root.findViewById<Button>(R.id.add_action)

    companion object {
        // JvmStatic makes bind a real static method, so a reflective call of bind with a null
        // receiver, as DataBindingUtil does, can reach it.
        @JvmStatic
        fun bind(view: View) = ActivityPlayerInfoBinding(view)
    }
}
