/*
 * Shows one player's profile, read from intent extras, together with a list of the matches that
 * player has played, fetched from the server for the current match. onCreate fills the header
 * views, builds PlayedMatchesAdaptor over the shared playersRecords list and then calls
 * getPlayersPointsHistory, whose callback appends to that same list and refreshes the adapter. The
 * add/remove button returns the player model and its category type to the caller as an OK result.
 * matchObject, playerInfoModel, the adapter and the progress dialog must all be set before the
 * history request starts.
 */
package plug.cricket

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import max.cricket.R
import max.cricket.databinding.ActivityPlayerInfoBinding

import plug.cricket.models.PlayersMatchesPlayedModels
import plug.cricket.models.UpcomingMatchesModel
import plug.cricket.network.IApiMethod
import plug.cricket.network.RequestModel
import plug.cricket.network.WebServiceClient
import plug.cricket.ui.BaseActivity
import plug.cricket.ui.createteam.models.PlayersInfoModel
import plug.cricket.ui.home.models.UsersPostDBResponse
import plug.cricket.utils.CustomeProgressDialog
import plug.cricket.utils.MyUtils

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PlayerInfoActivity : BaseActivity() {
    private lateinit var adapter: PlayedMatchesAdaptor
    private lateinit var matchObject: UpcomingMatchesModel
    /**
     * Assigned once in onCreate; every later use relies on !! because the cast there has already
     * rejected a missing extra.
     */
    var playerInfoModel: PlayersInfoModel? = null
    private var mBinding: ActivityPlayerInfoBinding? = null
    private var playerType: String? = null
    /**
     * Owned by the activity and handed by reference to the adapter, so appending here and then
     * calling notifyDataSetChanged is how rows appear; assigning a new list object would leave the
     * adapter showing the old one.
     */
    var playersRecords = ArrayList<PlayersMatchesPlayedModels>()

    companion object {
        // The same key names the incoming player extra and the player put into the result intent.
        val PLAYER_INFO_KEY_ = "player_info"
        // The same key is used for the incoming extra and for the result intent.
        val PLAYER_CATEGORY_TYPE = "categorytype"
    }

    /**
     * Binds each played-match record to a player_info_items row; it keeps the list it was given,
     * not a copy, so notified additions to playersRecords show up.
     */
    inner class PlayedMatchesAdaptor(val context: Context,
                                     val playedMatches: ArrayList<PlayersMatchesPlayedModels>) : RecyclerView.Adapter<RecyclerView.ViewHolder>()
    {
        private var matchList: ArrayList<PlayersMatchesPlayedModels>
        /**
         * Optional row-click hook; a click does nothing while it is null.
         */
        var onItemClick: ((PlayersMatchesPlayedModels) -> Unit)? = null

        init {
            matchList = playedMatches

        }
        inner class DataViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val matchTime : TextView
            val matchName : TextView
            val playerCredits : TextView
            val playerPoints : TextView
            val electedBatFirst : TextView
            val playerRun : TextView
            val playerFour : TextView
            val playerSix : TextView

            init {
                matchTime = itemView.findViewById(R.id.match_time)
                matchName = itemView.findViewById(R.id.match_name)
                playerCredits = itemView.findViewById(R.id.player_credits)
                playerPoints = itemView.findViewById(R.id.player_points)
                electedBatFirst = itemView.findViewById(R.id.elected_bat_first)
                playerRun = itemView.findViewById(R.id.player_run)
                playerFour = itemView.findViewById(R.id.player_four)
                playerSix = itemView.findViewById(R.id.player_six)

                // adapterPosition is read at click time, so the record matches the row's current
                // position rather than the position it was bound at.
                itemView.setOnClickListener {
                    if (onItemClick != null) {
                        onItemClick!!.invoke(matchList[adapterPosition])
                    }
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

            val v = LayoutInflater.from(parent.context).inflate(R.layout.player_info_items, parent, false)
            return DataViewHolder(v)
        }

        override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
            val holder = viewHolder as DataViewHolder
            val playersMatchesModel = matchList[position]
            holder.matchTime.text= playersMatchesModel.matchPlayedDate
            holder.matchName.text= playersMatchesModel.matchTitle
            holder.playerCredits.text = playersMatchesModel.playerRating
            // Concatenating with an empty string turns points into text whatever its type; a null
            // value shows as "null".
            holder.playerPoints.text= "" + playersMatchesModel.points
            // The first team named in the match title is shown as batting first
            val elected = playersMatchesModel.matchTitle!!.split("vs")
            // Only an empty first part, as with an empty title or one starting with "vs", clears
            // the label.
            if (!TextUtils.isEmpty(elected[0])) {
                holder.electedBatFirst.text = elected[0] + " Elected to Bat First"
            } else {
                holder.electedBatFirst.text= ""
            }
            holder.playerRun.text= playersMatchesModel.totalrun
            holder.playerFour.text= playersMatchesModel.totalfour
            holder.playerSix.text= playersMatchesModel.totalsix


        }

        override fun getItemCount(): Int {
            return matchList.size
        }
    }

    /**
     * With no connection it shows a toast and returns before the dialog is shown, so nothing needs
     * dismissing.
     */
    private fun getPlayersPointsHistory() {
        if (!MyUtils.isConnectedWithInternet(this)) {
            MyUtils.showToast(this, "No Internet connection found")
            return
        }
        this.customeProgressDialog.show()
        val requestModel = RequestModel()
        // The match id is sent as text, while the player id is converted with toInt.
        requestModel.match_id = "" + matchObject.matchId
        requestModel.player_id = playerInfoModel!!.playerId.toInt()

        val iApiMethod = WebServiceClient(this).client.create(IApiMethod::class.java)
        // The call runs asynchronously; both callbacks dismiss the dialog. Results are appended,
        // so a second call would add duplicate rows instead of replacing them.
        iApiMethod.getPlayersPlayedHistory(requestModel).enqueue(object : Callback<UsersPostDBResponse> {
            override fun onResponse(call: Call<UsersPostDBResponse>,
                                    response: Response<UsersPostDBResponse>?) {
                customeProgressDialog.dismiss()
                // A null body or responseObject skips the update.
                if (response!!.body() != null && response.body()!!.responseObject?.playedMatchHistoryList != null) {
                    response.body()!!.responseObject!!.playedMatchHistoryList?.let { playersRecords.addAll(it) }
                    adapter.notifyDataSetChanged()
                }

            }

            // A failure only closes the dialog; the list keeps its current rows and no message is
            // shown.
            override fun onFailure(call: Call<UsersPostDBResponse>, t: Throwable) {
                customeProgressDialog.dismiss()

            }
        })

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflates the layout through data binding; from here on mBinding is non-null and is
        // accessed with !!.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_player_info)

        // Both serializable extras are required: the non-null casts throw if either is missing or
        // of another type.
        matchObject = intent.getSerializableExtra(ContestActivity.SERIALIZABLE_KEY_MATCH_OBJECT) as UpcomingMatchesModel
        playerInfoModel = intent.getSerializableExtra(PLAYER_INFO_KEY_) as PlayersInfoModel
        playerType = intent.getStringExtra(PLAYER_CATEGORY_TYPE)
        mBinding!!.close.setOnClickListener {
            this@PlayerInfoActivity.finish()
        }
        mBinding!!.playerName.text = playerInfoModel!!.fullName
        // Prefixing "" converts these values to text for the TextViews.
        mBinding!!.playerCredits.text = "" + playerInfoModel!!.fantasyPlayerRating
        mBinding!!.playerPoints.text = "" + playerInfoModel!!.playerSeriesPoints
        mBinding!!.playerDob.text = "" + playerInfoModel!!.birthDate
        mBinding!!.nationalityy.text= "Nationality:" + playerInfoModel!!.pNationality
        mBinding!!.battingType.text = "(" + playerInfoModel!!.battingStyle + ")"
        Glide.with(this)
                .load(playerInfoModel!!.playerImage)
                .placeholder(R.drawable.player_blue)
                .into(mBinding!!.playerimage)
        // Only players flagged as in the playing eleven get the green "Playing" label; the others
        // get empty text.
        if (playerInfoModel!!.isPlaying11) {
            mBinding!!.playingTxt.text = "Playing"
            mBinding!!.playingTxt.setTextColor(resources.getColor(R.color.darkgreen))
        } else {
            mBinding!!.playingTxt.text = ""
        }

        // This must be assigned before getPlayersPointsHistory runs below, because that method
        // shows this dialog.
        customeProgressDialog = CustomeProgressDialog(this)
        // The adapter must be assigned before getPlayersPointsHistory, because the response
        // callback calls notifyDataSetChanged on it.
        adapter = PlayedMatchesAdaptor(this@PlayerInfoActivity, playersRecords)
        mBinding!!.recyclerview.layoutManager = LinearLayoutManager(this@PlayerInfoActivity,
                RecyclerView.VERTICAL, false)
        val dividerItemDecoration = DividerItemDecoration(
                mBinding!!.recyclerview.context,
                DividerItemDecoration.VERTICAL
        )
        mBinding!!.recyclerview.addItemDecoration(dividerItemDecoration)
        mBinding!!.recyclerview.adapter = adapter
        getPlayersPointsHistory()
        // The button is hidden here, but its label, background and listener are still set below
        // from isSelected.
        mBinding!!.addAction.visibility = View.GONE
        // A player already selected is offered removal on a red button; any other player is
        // offered addition on a green one.
        if (playerInfoModel!!.isSelected) {
            mBinding!!.addAction.text = "REMOVE FROM TEAM"
            mBinding!!.addAction.setBackgroundResource(R.drawable.button_selector_red)
        } else {
            mBinding!!.addAction.text = "ADD TO MY TEAM"
            mBinding!!.addAction.setBackgroundResource(R.drawable.button_selector_green)
        }
        // The result carries the player model and category type exactly as they arrived; nothing
        // here changes isSelected.
        mBinding!!.addAction.setOnClickListener {
            val intent = Intent()
            intent.putExtra(PLAYER_INFO_KEY_, playerInfoModel)
            intent.putExtra(PLAYER_CATEGORY_TYPE, playerType)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    /**
     * Override of a BaseActivity hook that this screen leaves empty.
     */
    override fun onUploadedImageUrl(url: String) {

    }

    /**
     * Override of a BaseActivity hook that this screen leaves empty.
     */
    override fun onBitmapSelected(bitmap: Bitmap) {

    }

}
