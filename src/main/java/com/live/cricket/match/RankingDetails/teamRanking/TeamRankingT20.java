/*
 * Shows the T20 international team ranking table. Building the view triggers a request for the
 * current gender and type settings. The rank-one team goes into a header, and every lower-ranked
 * team goes into a RecyclerView list. Views, list and dialog are created in onCreateView before
 * the request is queued, because the callbacks write into them. Success, parse failure, network
 * error and view teardown each close the loading dialog.
 */
package com.live.cricket.match.RankingDetails.teamRanking;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.live.cricket.match.RankingDetails.adapters.TeamRankingAdapter;
import com.live.cricket.match.RankingDetails.models.TeamRankingModel;
import com.squareup.picasso.Picasso;

import dmax.dialog.SpotsDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TeamRankingT20 extends Fragment {

    private String gender;
    private String matchType;

    private RequestQueue requestQueue;
    List<TeamRankingModel> list;
    TeamRankingAdapter adapter;
    private RecyclerView teamRecycler;
    private TextView tvTeamName,tvMatches,tvPoints,tvRating;
    private ImageView teamImage;
    /**
     * Shared scratch fields reassigned for each response element; the header code reads them
     * within the same iteration.
     */
    private  String teamPosition,teamMatches,teamName,teamPoints,teamRating,status,type;
    private AlertDialog dialog;

    public static TeamRankingT20 newInstance(String param1, String param2) {
        TeamRankingT20 fragment = new TeamRankingT20();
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view=inflater.inflate(R.layout.fragment_team_ranking, container, false);
        // Uses the application object's Volley queue, so this fragment does not own a queue of its
        // own.
        requestQueue= ApplicationController.getInstance().getRequestQueue();
        teamRecycler=view.findViewById(R.id.teamRankingRecyler);
        teamRecycler.setLayoutManager(new LinearLayoutManager(view.getContext()));
        // Tells RecyclerView that adapter changes do not change its own size, letting it skip
        // relayout of the parent.
        teamRecycler.setHasFixedSize(true);

        tvMatches=view.findViewById(R.id.teamMatches);
        tvPoints=view.findViewById(R.id.teamPoints);
        tvTeamName=view.findViewById(R.id.teamNameRanking);
        tvRating=view.findViewById(R.id.teamRating);
        teamImage=view.findViewById(R.id.teamImage);
        // Recreated on every view build, so the list starts empty each time the request is sent.
        list=new ArrayList<>();
        dialog = new SpotsDialog.Builder()
                .setContext(view.getContext())
                .setTheme(R.style.Custom)
                .build();



        // Must come after the setup above, since the callbacks use the views, list and dialog.
        getRankingData();

        return view;
    }

    @Override
    public void onDestroyView() {
        // Leaving while the table still loads must not leave the dialog's window behind.
        if(dialog.isShowing()){
            dialog.dismiss();
        }
        super.onDestroyView();
    }

    private void getRankingData() {


            dialog.show();
            // Same endpoint as the other formats with mode set to t20i; gender and top come from
            // the static fields in common at call time.
            String url="http://rankings.example/cricketranking/teamrankings?gender="+ common.gender+"&top="+common.type+"&mode=t20i";
            JsonArrayRequest arrayRequest=new JsonArrayRequest(Request.Method.GET, url,
                    null, new Response.Listener<JSONArray>() {
                @Override
                public void onResponse(JSONArray array) {

                    try{
                        for(int i=0; i<array.length(); i++){

                            // A non-object element throws ClassCastException, and a missing key
                            // throws JSONException from getString; either one jumps to the catch.
                            JSONObject object=(JSONObject) array.get(i);

                            teamPosition=object.getString("rank");
                            teamMatches=object.getString("matches");
                            teamName=object.getString("team");
                            teamPoints=object.getString("points");
                            teamRating=object.getString("rating");

                            // Rank 1 is left out of the list for the header; for example, "2"
                            // becomes the first row. Non-numeric text throws
                            // NumberFormatException.
                            if(Integer.parseInt(teamPosition)>1){
                                list.add(new TeamRankingModel(teamPosition,teamName,teamMatches,
                                        teamPoints, teamRating));
                            }


                            // The whole list is set again after each element, so a later failure
                            // still leaves the earlier rows on screen.
                            adapter =new TeamRankingAdapter(list);
                            teamRecycler.setAdapter(adapter);
                            dialog.dismiss();
                            // String comparison, so only the exact text "1" fills the header.
                            if(teamPosition.equals("1")){
                                tvMatches.setText(teamMatches);
                                tvPoints.setText(teamPoints);
                                tvTeamName.setText(teamName);
                                tvRating.setText(teamRating);

                                // The label has already been set with spaces, so the escaping
                                // affects only the URL; "South Africa" becomes "South%20Africa".
                                if(teamName.contains(" ")){
                                    teamName=teamName.replace(" ", "%20");
                                }
                                Picasso.get().load("https://www.cricket.com.au/-/media/Logos/Teams/International/"+ teamName +".ashx").into(teamImage);
                            }


                        }
                    }catch (Exception ex){
                        // Stops at the first bad element; whatever was parsed before it remains
                        // shown.
                        dialog.dismiss();
                        ex.printStackTrace();
                    }


                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Covers network and HTTP failures and a response body that is not a JSON
                    // array.
                    error.printStackTrace();
                    dialog.dismiss();

                }
            });

            requestQueue.add(arrayRequest);
        }

}
