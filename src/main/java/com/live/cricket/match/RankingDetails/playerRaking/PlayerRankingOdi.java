/*
 * Loads the ODI player ranking for one tab of the pager. When the view is created it shows a
 * progress dialog and sends a GET request whose gender, top and val values come from the shared
 * common fields. The response is a JSON array of entries. The entry ranked "1" fills the header
 * texts and image, and the entries that pass the counter check are added to the recycler list. The
 * parse fields and counter are instance state carried across loop iterations. The dialog closes on
 * success, on parse or network failure, or when the view is destroyed.
 */
package com.live.cricket.match.RankingDetails.playerRaking;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.live.cricket.match.App.ApplicationController;
import com.live.cricket.match.Common.common;
import com.live.cricket.match.R;
import com.live.cricket.match.RankingDetails.adapters.PlayerRankingAdapter;
import com.live.cricket.match.RankingDetails.models.PlayerRankingModel;
import com.squareup.picasso.Picasso;

import dmax.dialog.SpotsDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PlayerRankingOdi extends Fragment {

    private String status;
    private String matchType;
    private String gender;
    private String type;
    private TextView tvPlayerName, tvTeamName, tvRating;
    private ImageView playerImage;

    /**
     * Hold the entry being parsed. They are not reset between entries, so a key missing from one
     * entry keeps the value from an earlier entry, including for the header image's player id.
     */
    private String playerName, rank, playerId, TeamName, PlayerRating;
    /**
     * Backs the recycler adapter. It is created anew in each onCreateView, so a recreated view
     * starts with an empty list.
     */
    List<PlayerRankingModel> list;
    /**
     * Decides which entries are listed. It starts at 0, is set to 1 by a rank "1" entry, and goes
     * up by one after every entry.
     */
    int counter = 0;
    PlayerRankingAdapter adapter;


    private RecyclerView playerRecycler;
    private RequestQueue requestQueue;


    private AlertDialog dialog;

    public static PlayerRankingOdi newInstance(String param1, String param2) {
        PlayerRankingOdi fragment = new PlayerRankingOdi();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_player_ranking, container, false);

        //progress dialog
        dialog = new SpotsDialog.Builder()
                .setContext(view.getContext())
                .setTheme(R.style.Custom)
                .build();
        // Shown before the request is queued. The success, failure and error paths each dismiss
        // it, and so does onDestroyView.
        dialog.show();

        //setting id
        requestQueue = ApplicationController.getInstance().getRequestQueue();
        playerRecycler = view.findViewById(R.id.PlayerRankingRecyler);
        playerRecycler.setLayoutManager(new LinearLayoutManager(view.getContext()));
        playerRecycler.setHasFixedSize(true);

        tvPlayerName = view.findViewById(R.id.playerNameRanking);
        tvTeamName = view.findViewById(R.id.teamName);
        tvRating = view.findViewById(R.id.PlayerRating);
        playerImage = view.findViewById(R.id.playerImage);

        list = new ArrayList<>();

        // The view is passed in so the callbacks have a Context for their toasts. Volley delivers
        // responses on the main thread, so the callbacks can update views directly.
        getRankingData(view);

        return view;
    }

    @Override
    public void onDestroyView() {
        // Leaving while the ranking still loads must not leave the dialog's window behind.
        if (dialog.isShowing()) {
            // The isShowing guard skips dismiss when a response has already closed the dialog.
            dialog.dismiss();
        }
        super.onDestroyView();
    }

    //getting data from api
    private void getRankingData(View view) {
        // Mode is fixed to odi. The other values are concatenated straight from common, so a null
        // field appears in the query as the text null.
        String playerRankingUrl = "http://rankings.example/cricketranking/playerrankings?gender=" + common.gender + "&top=" + common.type + "&mode=" + "odi" + "&val=" + common.PlayerType;
        JsonArrayRequest request = new JsonArrayRequest(Request.Method.GET, playerRankingUrl, null, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                try {
                    // An empty array skips the loop: the header and list stay blank and the dialog
                    // is simply dismissed.
                    for (int i = 0; i < response.length(); i++) {
                        // A non-object element throws ClassCastException, which is caught below.
                        // Entries listed before it stay visible.
                        JSONObject data = (JSONObject) response.get(i);

                        if (data.has("name")) {
                            playerName = data.getString("name");
                        }
                        if (data.has("rank")) {
                            rank = data.getString("rank");
                        }
                        if (data.has("player_id")) {
                            playerId = data.getString("player_id");
                        }
                        if (data.has("team")) {
                            TeamName = data.getString("team");
                        }
                        if (data.has("rating")) {
                            PlayerRating = data.getString("rating");
                        }

                        // String.valueOf turns a still-null rank into "null", so entries seen
                        // before any rank value do not throw here.
                        if (String.valueOf(rank).equals("1")) {
                            tvTeamName.setText(TeamName);
                            tvPlayerName.setText(playerName);
                            tvRating.setText(PlayerRating);
                            Picasso.get().load("https://resources.pulse.icc-cricket.com/players/130x150/" + playerId + ".png").into(playerImage);
                            // This always sets counter to 1, because rank equals "1" here. The
                            // increment below makes it 2, so the next entry is listed. Example:
                            // ranks "1","2","3" list only 2 and 3.
                            counter = Integer.parseInt(rank);
                        }

                        if (counter > 1) {

                            // The rank shown is the entry's "rank" field, so tied ranks stay tied.
                            // Entries that come before the rank 1 entry appear only once counter
                            // has passed 1.
                            list.add(new PlayerRankingModel(playerName, TeamName, PlayerRating, rank));
                            // After each added entry a new adapter wraps the same list, so the
                            // recycler shows the list as it has grown so far.
                            adapter = new PlayerRankingAdapter(list);
                            playerRecycler.setAdapter(adapter);
                        }
                        counter++;
                    }

                    // Reached only after every entry parsed without an exception.
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                } catch (Exception e) {

                    // A parse failure stops the loop early. The dialog still closes and the
                    // exception message is shown as a toast.
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    e.printStackTrace();
                    Toast.makeText(view.getContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                // On a network or HTTP failure the error's text is shown as a toast and nothing is
                // listed.
                Toast.makeText(view.getContext(), error.toString(), Toast.LENGTH_LONG).show();
            }
        });

        // The request runs asynchronously, so onCreateView returns before any ranking data
        // arrives.
        requestQueue.add(request);

    }
}
