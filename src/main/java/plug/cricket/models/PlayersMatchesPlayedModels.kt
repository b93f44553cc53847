/*
 * One match in a player's played history, filled by Gson from the server answer; any field the
 * server omits stays null.
 */
package plug.cricket.models

class PlayersMatchesPlayedModels {
    var matchPlayedDate: String? = null
    var matchTitle: String? = null
    var playerRating: String? = null
    var points: Int? = null
    var totalrun: String? = null
    var totalfour: String? = null
    var totalsix: String? = null
}
