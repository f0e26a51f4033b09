/*
 * Loads the Test player ranking for one tab of the pager. When its view is created it shows a
 * progress dialog and queues a GET request with mode test and the gender, top and val values taken
 * from the shared common fields. The JSON array reply is walked in order: the rank "1" entry fills
 * the header name, team, rating and player image, and entries after counter passes 1 become
 * recycler rows. Entry values are parsed into instance fields that persist between iterations. The
 * dialog is closed inside the loop after the first entry, as well as on failure or when the view
 * goes away.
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

public class PlayerRankingTest extends Fragment{

    private String status;
    private String matchType;
    private String gender;
    private String type;
    private TextView tvPlayerName,tvTeamName,tvRating;
    private ImageView playerImage;

    /**
     * Values of the entry being parsed. They are overwritten only when the entry has the key, so
     * missing keys inherit the previous entry's values, including the player id used for the
     * header image.
     */
    private String playerName,rank,playerId,TeamName,PlayerRating;
    /**
     * Created in onCreateView, so rows from an earlier view are not carried over.
     */
    List<PlayerRankingModel> list;
    /**
     * Not reset when the view is recreated. Within one response it is 0 at first, 1 right after
     * the rank "1" entry, and one higher after each entry.
     */
    int counter=0;
    PlayerRankingAdapter adapter;


    private RecyclerView playerRecycler;
    private RequestQueue requestQueue;


    private AlertDialog dialog;

    public static PlayerRankingTest newInstance(String param1, String param2) {
        PlayerRankingTest fragment = new PlayerRankingTest();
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
        // The dialog's first dismissal comes inside the parse loop, so it stays up only until the
        // first entry is processed, or until an error.
        dialog.show();

        //setting id
        requestQueue = ApplicationController.getInstance().getRequestQueue();
        playerRecycler=view.findViewById(R.id.PlayerRankingRecyler);
        playerRecycler.setLayoutManager(new LinearLayoutManager(view.getContext()));
        playerRecycler.setHasFixedSize(true);

        tvPlayerName=view.findViewById(R.id.playerNameRanking);
        tvTeamName=view.findViewById(R.id.teamName);
        tvRating=view.findViewById(R.id.PlayerRating);
        playerImage=view.findViewById(R.id.playerImage);

        list = new ArrayList<>();

        // This view is captured by the callbacks for their toast Context. Volley runs those
        // callbacks on the main thread, where touching views is allowed.
        getRankingData(view);

        return view;
    }

    @Override
    public void onDestroyView() {
        // Leaving while the ranking still loads must not leave the dialog's window behind.
        if (dialog.isShowing()) {
            // Closes a dialog left open because no response has arrived yet. The guard skips one
            // that is already closed.
            dialog.dismiss();
        }
        super.onDestroyView();
    }

    //getting data from api
    private void getRankingData(View view)  {
        // The mode is fixed to test. The other parts come from common, and a null value is written
        // into the query as the text null.
        String playerRankingUrl = "http://rankings.example/cricketranking/playerrankings?gender=" + common.gender + "&top=" + common.type + "&mode=" + "test" + "&val=" + common.PlayerType;
        JsonArrayRequest request=new JsonArrayRequest(Request.Method.GET, playerRankingUrl, null,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        try
                        {
                            // An empty array never enters the loop. The dialog is then closed by
                            // the check after it.
                            for(int i=0;i<response.length();i++)
                            {
                                // An element that is not a JSON object throws here. The catch
                                // closes the dialog and keeps any rows already added.
                                JSONObject data = (JSONObject) response.get(i);

                                if (data.has("name"))
                                {
                                    playerName = data.getString("name");
                                }
                                if (data.has("rank"))
                                {
                                    rank = data.getString("rank");
                                }
                                if (data.has("player_id"))
                                {
                                    playerId = data.getString("player_id");
                                }
                                if (data.has("team"))
                                {
                                    TeamName = data.getString("team");
                                }
                                if (data.has("rating"))
                                {
                                    PlayerRating = data.getString("rating");
                                }

                                // String.valueOf yields "null" for an unset rank, so entries
                                // before any "rank" key do not throw.
                                if (String.valueOf(rank).equals("1"))
                                {
                                    tvTeamName.setText(TeamName);
                                    tvPlayerName.setText(playerName);
                                    tvRating.setText(PlayerRating);
                                    Picasso.get().load("https://resources.pulse.icc-cricket.com/players/130x150/"+playerId+".png").into(playerImage);
                                    // Sets counter to exactly 1, because rank equals "1". After
                                    // the increment it is 2, so listing begins with the next
                                    // entry. For example, ranks "1","2","3","4" give a header for
                                    // 1 and rows 2, 3 and 4.
                                    counter=Integer.parseInt(rank);
                                }

                                if(counter > 1)
                                {

                                    // The rank label is the entry's "rank", so tied ranks stay
                                    // tied. Entries placed before the rank 1 entry show only once
                                    // counter exceeds 1.
                                    list.add(new PlayerRankingModel(playerName,TeamName,PlayerRating,rank));
                                    // Each listed entry triggers a new adapter over the same list,
                                    // so the visible rows grow as parsing goes on.
                                    adapter=new PlayerRankingAdapter(list);
                                    playerRecycler.setAdapter(adapter);
                                }
                                counter++;

                                // Inside the loop, this dismisses the dialog after the first
                                // entry. Later iterations find it already closed.
                                if (dialog.isShowing())
                                {
                                    dialog.dismiss();
                                }
                            }
                            // Closes the dialog only when the loop never ran, that is, for an
                            // empty array. Otherwise the in-loop check has already closed it.
                            if (dialog.isShowing())
                            {
                                dialog.dismiss();
                            }
                        }
                        catch (Exception e)
                        {

                            // A parse failure ends the loop. The dialog is closed if no entry got
                            // as far as the in-loop dismissal.
                            if (dialog.isShowing())
                            {
                                dialog.dismiss();
                            }
                            e.printStackTrace();
                            Toast.makeText(view.getContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        error.printStackTrace();
                        if (dialog.isShowing())
                        {
                            dialog.dismiss();
                        }
                        // A network or HTTP error shows the Volley error text as a toast, and
                        // nothing is shown in the header or list.
                        Toast.makeText(view.getContext(),error.toString(),Toast.LENGTH_LONG).show();
                    }
                });

        // The request is handed to the shared queue and answered asynchronously, after
        // onCreateView has returned.
        requestQueue.add(request);

    }
}
