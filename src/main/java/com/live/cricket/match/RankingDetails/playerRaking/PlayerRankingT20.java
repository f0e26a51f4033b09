/*
 * Loads the T20 international player ranking for one tab of the pager. The view starts with a
 * progress dialog, and a GET request is built from the shared common fields with mode t20i. Each
 * element of the returned JSON array is parsed into instance fields. The rank "1" entry fills the
 * header, and the following entries go into the recycler list under the control of counter. The
 * dialog is dismissed when parsing ends, when it fails, on a network error, or when the view is
 * torn down.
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

public class PlayerRankingT20 extends Fragment {

    private String status;
    private String matchType;
    private String gender;
    private String type;
    private TextView tvPlayerName, tvTeamName, tvRating;
    private ImageView playerImage;

    /**
     * Parse scratch for the current entry. These fields keep their values between entries, so an
     * entry without "team", say, shows the previous entry's team.
     */
    private String playerName, rank, playerId, TeamName, PlayerRating;
    /**
     * Rebuilt in onCreateView, so each new view gets its own list.
     */
    List<PlayerRankingModel> list;
    /**
     * Starts at 0, is forced to 1 by a rank "1" entry, and is incremented after each entry. Only
     * entries seen while it exceeds 1 are listed.
     */
    int counter = 0;
    PlayerRankingAdapter adapter;


    private RecyclerView playerRecycler;
    private RequestQueue requestQueue;


    private AlertDialog dialog;

    public static PlayerRankingT20 newInstance(String param1, String param2) {
        PlayerRankingT20 fragment = new PlayerRankingT20();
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
        // Opened before the request goes out and closed on every completion path or in
        // onDestroyView.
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

        // The fetch starts as soon as the view is inflated. Its callbacks arrive later on the main
        // thread and use this view for toast contexts.
        getRankingData(view);

        return view;
    }

    @Override
    public void onDestroyView() {
        // Leaving while the ranking still loads must not leave the dialog's window behind.
        if (dialog.isShowing()) {
            // Guarded so a dialog already closed by a response is not dismissed twice.
            dialog.dismiss();
        }
        super.onDestroyView();
    }

    //getting data from api
    private void getRankingData(View view) {
        // The only difference from the ODI and Test tabs is mode t20i. A null common field becomes
        // the literal text null in the query.
        String playerRankingUrl = "http://rankings.example/cricketranking/playerrankings?gender=" + common.gender + "&top=" + common.type + "&mode=" + "t20i" + "&val=" + common.PlayerType;
        JsonArrayRequest request = new JsonArrayRequest(Request.Method.GET, playerRankingUrl, null, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                try {
                    // With an empty array nothing is shown, and the dialog is dismissed after the
                    // loop.
                    for (int i = 0; i < response.length(); i++) {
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

                        // A rank that has never been set becomes "null" through String.valueOf, so
                        // this comparison cannot throw for entries without a rank.
                        if (String.valueOf(rank).equals("1")) {
                            tvTeamName.setText(TeamName);
                            tvPlayerName.setText(playerName);
                            tvRating.setText(PlayerRating);
                            Picasso.get().load("https://resources.pulse.icc-cricket.com/players/130x150/" + playerId + ".png").into(playerImage);
                            // Rank is "1" here, so counter becomes 1 and this entry stays out of
                            // the list. If two entries both have rank "1", the second overwrites
                            // the header and neither is listed; for example, ranks "1","1","2"
                            // list only 2.
                            counter = Integer.parseInt(rank);
                        }

                        if (counter > 1) {

                            // The displayed rank is the entry's "rank" field. For example, ranks
                            // "1","2","2","4" are listed as 2, 2, 4.
                            list.add(new PlayerRankingModel(playerName, TeamName, PlayerRating, rank));
                            // Each added entry replaces the adapter with a new one over the same
                            // list, which refreshes the recycler with every row so far.
                            adapter = new PlayerRankingAdapter(list);
                            playerRecycler.setAdapter(adapter);
                        }
                        counter++;
                    }

                    // Runs after a complete parse. The catch block covers the early exit.
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                } catch (Exception e) {

                    // A JSON error or a bad element ends parsing. Rows already added remain, and
                    // the message is shown as a toast.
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
                // A request failure shows the Volley error text as a toast. The header and list
                // stay empty.
                Toast.makeText(view.getContext(), error.toString(), Toast.LENGTH_LONG).show();
            }
        });

        // The request is queued and returns at once. The response is handled later by the
        // listeners above.
        requestQueue.add(request);

    }
}
