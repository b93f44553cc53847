/*
 * Robolectric tests of PlayerInfoActivity against a MockWebServer. Each test queues one API
 * answer, opens the screen through PlayerInfoLauncher with the sample extras, and can alter the
 * player first. It then checks the rendered profile, the request sent, the history rows, and the
 * result intent, plus the no-network and failed-call paths. The answer must be queued before the
 * screen opens, because the activity sends its request while starting.
 */
package plug.cricket

import android.app.Activity.RESULT_OK
import android.net.ConnectivityManager
import android.view.View
import android.widget.*
import androidx.recyclerview.widget.RecyclerView
import max.cricket.R.*
import okhttp3.mockwebserver.*
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment.getApplication
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import plug.cricket.ui.createteam.models.PlayersInfoModel

@RunWith(RobolectricTestRunner::class)
class PlayerInfoActivityTest {
    /**
     * The port must match api_base_url. JUnit builds a new instance for each test, so every test
     * gets a fresh server, which the After method shuts down.
     */
    private val server = MockWebServer().apply { start(8088) } // api_base_url

    @After
    fun stop() = server.shutdown()

    /** The sample player's screen, [change]d, the API answering [body]. */
    private fun open(body: String = """{"responseObject":{"playedMatchHistoryList":[{"matchPlayedDate":"1 Mar","matchTitle":"IND vs AUS",
            "playerRating":"9","points":5,"totalrun":"45","totalfour":"4","totalsix":"2"},{"matchTitle":"vs NZ"}]}}""",
                     change: PlayersInfoModel.() -> Unit = {}): PlayerInfoActivity {
        // Queued first, because the activity calls the server during open and the launcher waits
        // until that call is answered.
        server.enqueue(MockResponse().setBody(body))
        val extras = PlayerInfoLauncher.read("src/test/java/plug/cricket/sample-extras.json")
        // Applied to the model before the intent is built, so the activity receives the altered
        // player.
        extras.player.change()
        return PlayerInfoLauncher.open(extras)
    }

    /**
     * Reads the views in the order of their ids and joins their texts through List.toString, for
     * example "[V Kohli, 10.5]".
     */
    private fun View.texts(vararg ids: Int) = "" + ids.map { findViewById<TextView>(it).text }

    /**
     * findViewHolderForAdapterPosition gives null for a row that is not laid out, and the !! then
     * fails the test.
     */
    private fun row(activity: PlayerInfoActivity, position: Int) =
            activity.findViewById<RecyclerView>(id.recyclerview).findViewHolderForAdapterPosition(position)!!.itemView

    @Test
    fun showsProfile() {
        val screen = open().window.decorView
        assertEquals("[V Kohli, 10.5, 143, 5/11/88, Nationality:Indian, (Right), Playing]", screen.texts(id.player_name,
                id.player_credits, id.player_points, id.player_dob, id.nationalityy, id.batting_type, id.playing_txt))
        // The hex literal is a Long because it exceeds Int range; toInt gives the signed Int that
        // currentTextColor returns.
        assertEquals(0xFF006400.toInt(), screen.findViewById<TextView>(id.playing_txt).currentTextColor)
    }

    @Test
    fun listsPlayedMatches() {
        val activity = open()
        // takeRequest returns the first request received: the match id is sent as a string, and
        // the player id as a number.
        assertEquals("{\"match_id\":\"7\",\"player_id\":101}", server.takeRequest().body.readUtf8())
        // Row 0 comes from the first history entry; the expected text keeps two spaces before
        // "Elected".
        assertEquals("[1 Mar, IND vs AUS, 9, 5, IND  Elected to Bat First, 45, 4, 2]", row(activity, 0).texts(id.match_time,
                id.match_name, id.player_credits, id.player_points, id.elected_bat_first, id.player_run, id.player_four, id.player_six))
        // The second entry has only a title, so this label is left empty.
        assertEquals("[]", row(activity, 1).texts(id.elected_bat_first)) // no first team
    }

    @Test
    fun closeFinishes() {
        val activity = open()
        activity.findViewById<View>(id.close).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun addActionReturnsThePlayer() {
        // A player already selected must see a red "REMOVE FROM TEAM" button whose visibility is
        // GONE; performClick still fires its listener.
        val activity = open { isSelected = true }
        val remove = activity.findViewById<Button>(id.add_action)
        assertEquals(listOf(View.GONE, "REMOVE FROM TEAM", drawable.button_selector_red),
                listOf(remove.visibility, remove.text, shadowOf(remove.background).createdFromResId))
        remove.performClick()
        val result = shadowOf(activity).resultIntent
        // The result carries RESULT_OK, the player model, and the category type from the sample
        // extras.
        assertEquals(listOf(RESULT_OK, activity.playerInfoModel, "BAT"), listOf(shadowOf(activity).resultCode,
                result.getSerializableExtra(PlayerInfoActivity.PLAYER_INFO_KEY_), result.getStringExtra(PlayerInfoActivity.PLAYER_CATEGORY_TYPE)))
    }

    @Test
    fun rowClickReachesOnItemClick() {
        val activity = open()
        var clicked: Any? = null
        (activity.findViewById<RecyclerView>(id.recyclerview).adapter as PlayerInfoActivity.PlayedMatchesAdaptor).onItemClick = { clicked = it }
        row(activity, 1).performClick()
        assertEquals(activity.playersRecords[1], clicked)
    }

    @Test
    fun noConnectionSendsNothing() {
        // With no active network, isConnectedWithInternet is false.
        shadowOf(getApplication().getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        open()
        assertEquals("No Internet connection found", ShadowToast.getTextOfLatestToast())
        // A request count of zero shows that no call was made; the queued answer stays unused.
        assertEquals(0, server.requestCount)
    }

    @Test
    fun failedCallLeavesTheListEmpty() {
        // "{}" leaves responseObject null. The server is then shut down, so the second open meets
        // a failed connection instead of an answer.
        val noResponseObject = open("{}")
        server.shutdown()
        for (activity in listOf(noResponseObject, open()))
            // Both cases must end with the dialog dismissed and no records.
            assertEquals("false 0", "${activity.customeProgressDialog.isShowing} ${activity.playersRecords.size}")
    }
}
