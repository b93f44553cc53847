/*
 * Opens PlayerInfoActivity the way its caller does, with the extras read from a JSON file. The
 * tests reuse read and open. launch is a manual run that takes the file from -Dextras and draws
 * the screen into target/player-info.png. open treats the progress dialog as the busy signal and
 * returns once the history call has been answered or its wait runs out.
 */
package plug.cricket

import android.content.Intent
import android.graphics.Bitmap
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import plug.cricket.models.UpcomingMatchesModel
import plug.cricket.ui.createteam.models.PlayersInfoModel

/** The start, not a test: opens the screen with the extras in the file -Dextras; saves a PNG of it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PlayerInfoLauncher {
    /**
     * Mirrors the extras file, and Gson fills it by reflection, so keys absent from the file leave
     * even non-null properties null.
     */
    class Extras(val match: UpcomingMatchesModel, val player: PlayersInfoModel, val categoryType: String?)

    companion object {
        fun read(path: String): Extras = com.google.gson.Gson().fromJson(File(path).readText(), Extras::class.java)

        /** Opens the screen as its caller does; returns once the history call is answered. */
        fun open(extras: Extras): PlayerInfoActivity {
            val intent = Intent(org.robolectric.RuntimeEnvironment.getApplication(), PlayerInfoActivity::class.java)
                    .putExtra(ContestActivity.SERIALIZABLE_KEY_MATCH_OBJECT, extras.match)
                    .putExtra(PlayerInfoActivity.PLAYER_INFO_KEY_, extras.player)
                    .putExtra(PlayerInfoActivity.PLAYER_CATEGORY_TYPE, extras.categoryType)
            // setup runs the activity through create, start, resume and visible, which sends the
            // history request.
            val activity = org.robolectric.Robolectric.buildActivity(PlayerInfoActivity::class.java, intent).setup().get()
            // Waits at most 501 rounds. Each round sleeps 10 ms so the network thread can deliver
            // the answer, then runs 100 ms of main-looper time so the posted callback dismisses
            // the dialog. After about 5 s of real time it returns anyway.
            for (i in 0..500) {
                if (!activity.customeProgressDialog.isShowing) break
                Thread.sleep(10)
                shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            }
            return activity
        }
    }

    @Test
    fun launch() {
        val screen = open(read(System.getProperty("extras"))).window.decorView
        // The bitmap takes the decor view's laid-out size; native graphics mode makes the drawing
        // produce real pixels.
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(android.graphics.Canvas(bitmap))
        val file = File("target/player-info.png").absoluteFile
        // PNG is lossless, so the quality value of 100 has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Prints the absolute path so the image can be found.
        println(file)
    }
}
