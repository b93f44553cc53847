/*
 * JSON body of the history call; Gson writes these field names unchanged, for example
 * {"match_id":"7","player_id":101}.
 */
package plug.cricket.network

class RequestModel {
    var match_id: String? = null
    var player_id: Int = 0
}
