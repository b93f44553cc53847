/*
 * Retrofit interface whose call POSTs the request as a JSON body to getPlayersPlayedHistory and
 * parses the answer into UsersPostDBResponse.
 */
package plug.cricket.network

import plug.cricket.ui.home.models.UsersPostDBResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface IApiMethod {
    @POST("getPlayersPlayedHistory")
    fun getPlayersPlayedHistory(@Body request: RequestModel): Call<UsersPostDBResponse>
}
