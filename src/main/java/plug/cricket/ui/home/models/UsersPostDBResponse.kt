/*
 * Gson shape of the history answer; either level stays null when the server omits it, as a body of
 * {} shows.
 */
package plug.cricket.ui.home.models

import plug.cricket.models.PlayersMatchesPlayedModels

class UsersPostDBResponse {
    var responseObject: ResponseObject? = null

    class ResponseObject {
        var playedMatchHistoryList: ArrayList<PlayersMatchesPlayedModels>? = null
    }
}
