/*
 * Match passed to screens as a serializable intent extra; only its id is kept.
 */
package plug.cricket.models

import java.io.Serializable

class UpcomingMatchesModel : Serializable {
    var matchId: Int = 0
}
