/*
 * A player as shown and chosen while building a team, passed whole as a serializable extra.
 * isSelected marks a player already in the team, which changes the add button to remove;
 * isPlaying11 marks a player in the playing list.
 */
package plug.cricket.ui.createteam.models

import java.io.Serializable

class PlayersInfoModel : Serializable {
    var playerId: String = ""
    var fullName: String? = null
    var fantasyPlayerRating: Double = 0.0
    var playerSeriesPoints: Int = 0
    var birthDate: String? = null
    var pNationality: String? = null
    var battingStyle: String? = null
    var playerImage: String? = null
    var isPlaying11: Boolean = false
    var isSelected: Boolean = false
}
