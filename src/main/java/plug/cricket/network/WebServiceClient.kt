/*
 * Builds one Retrofit instance at construction. Its base URL is read from the api_base_url string,
 * and it converts request and response bodies with Gson. Relative endpoint paths resolve against
 * that URL.
 */
package plug.cricket.network

import android.content.Context
import max.cricket.R
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class WebServiceClient(context: Context) {
    val client: Retrofit = Retrofit.Builder()
            .baseUrl(context.getString(R.string.api_base_url))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
}
