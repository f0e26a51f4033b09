/*
 * Shows the Test-match team ranking table. Its view setup binds a header for the rank-one team, a
 * RecyclerView for the other teams, and a loading dialog. It then sends a GET request built from
 * the shared gender and type settings. The response callback fills the list and header from the
 * returned JSON array. Both callbacks and onDestroyView dismiss the dialog, so it does not outlive
 * the request or the view.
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

public class TeamRankingTest extends Fragment {


    private String gender;
    private String matchType;

    private TextView tvTeamName,tvMatches,tvPoints,tvRating;
    private ImageView teamImage;
    private RequestQueue requestQueue;
    List<TeamRankingModel> list;
    TeamRankingAdapter adapter;
    private RecyclerView teamRecycler;
    private AlertDialog dialog;

    /**
     * Reused for every element of the response, so they carry only the element currently being
     * parsed, or the last one after the loop.
     */
    private  String teamPosition,teamMatches,teamName,teamPoints,teamRating,status,type;


    public static TeamRankingTest newInstance(String param1, String param2) {
        TeamRankingTest fragment = new TeamRankingTest();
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
        // The queue comes from the application object rather than being built here.
        requestQueue=ApplicationController.getInstance().getRequestQueue();
        teamRecycler=view.findViewById(R.id.teamRankingRecyler);
        teamRecycler.setLayoutManager(new LinearLayoutManager(view.getContext()));
        teamRecycler.setHasFixedSize(true);
        tvMatches=view.findViewById(R.id.teamMatches);
        tvPoints=view.findViewById(R.id.teamPoints);
        tvTeamName=view.findViewById(R.id.teamNameRanking);
        tvRating=view.findViewById(R.id.teamRating);
        teamImage=view.findViewById(R.id.teamImage);
        // A new empty list per view build, so the list never holds rows from a previous response.
        list=new ArrayList<>();
        dialog = new SpotsDialog.Builder()
                .setContext(view.getContext())
                .setTheme(R.style.Custom)
                .build();


        // Placed after all view and dialog setup, because the callbacks depend on them.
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
            // mode=test selects the Test table; gender and top are read from the static fields in
            // common when this line runs.
            String url="http://rankings.example/cricketranking/teamrankings?gender="+ common.gender+"&top="+common.type+"&mode=test";
            JsonArrayRequest arrayRequest=new JsonArrayRequest(Request.Method.GET, url,
                    null, new Response.Listener<JSONArray>() {
                @Override
                public void onResponse(JSONArray array) {

                    try{
                        for(int i=0; i<array.length(); i++){

                            // Elements must be objects with all five keys; otherwise
                            // ClassCastException or JSONException sends control to the catch.
                            JSONObject object=(JSONObject) array.get(i);

                            teamPosition=object.getString("rank");
                            teamMatches=object.getString("matches");
                            teamName=object.getString("team");
                            teamPoints=object.getString("points");
                            teamRating=object.getString("rating");

                            // "1" goes to the header instead of the list, while "4", for example,
                            // is added as a row. A rank that is not a number throws
                            // NumberFormatException.
                            if(Integer.parseInt(teamPosition)>1){
                                list.add(new TeamRankingModel(teamPosition,teamName,teamMatches,
                                        teamPoints, teamRating));
                            }


                            // Setting a freshly built adapter each time means rows parsed before
                            // any failure are already on screen.
                            adapter=new TeamRankingAdapter(list);
                            teamRecycler.setAdapter(adapter);
                            dialog.dismiss();

                            // The header is filled only for the exact string "1".
                            if(teamPosition.equals("1")){
                                tvMatches.setText(teamMatches);
                                tvPoints.setText(teamPoints);
                                tvTeamName.setText(teamName);
                                tvRating.setText(teamRating);

                                // Escaping happens after the text views are set, so only the URL
                                // gets %20; "West Indies" becomes "West%20Indies".
                                if(teamName.contains(" ")){
                                    teamName=teamName.replace(" ", "%20");
                                }
                                Picasso.get().load("https://www.cricket.com.au/-/media/Logos/Teams/International/"+ teamName +".ashx").into(teamImage);
                            }

                        }
                    }catch (Exception ex){
                        // Parsing stops here at the first failing element, and the earlier rows
                        // stay in the list.
                        dialog.dismiss();
                        ex.printStackTrace();
                    }


                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Called on network or HTTP errors, or when the body does not parse as a JSON
                    // array; the views keep their layout defaults.
                    error.printStackTrace();
                    dialog.dismiss();

                }
            });

            requestQueue.add(arrayRequest);
        }


}
