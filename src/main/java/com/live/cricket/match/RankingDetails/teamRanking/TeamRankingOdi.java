/*
 * Shows the one-day international team ranking table. When its view is built, it requests a JSON
 * array of teams for the current gender and type settings. The rank-one team fills a header and
 * every team ranked lower becomes a list row. onCreateView must run first, because it binds the
 * views and creates the list and loading dialog that the response callbacks then use. The success
 * and error callbacks both dismiss the dialog, and onDestroyView does the same if the view goes
 * away first.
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

public class TeamRankingOdi extends Fragment {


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
     * Scratch fields overwritten for each element of the response, so after the loop they hold the
     * last element's values.
     */
    private  String teamPosition,teamMatches,teamName,teamPoints,teamRating,status,type;



    public static TeamRankingOdi newInstance(String param1, String param2) {
        TeamRankingOdi fragment = new TeamRankingOdi();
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
        // Takes the queue held by the application object instead of creating a new queue for this
        // fragment.
        requestQueue=ApplicationController.getInstance().getRequestQueue();
        teamRecycler=view.findViewById(R.id.teamRankingRecyler);
        teamRecycler.setLayoutManager(new LinearLayoutManager(view.getContext()));
        teamRecycler.setHasFixedSize(true);
        tvMatches=view.findViewById(R.id.teamMatches);
        tvPoints=view.findViewById(R.id.teamPoints);
        tvTeamName=view.findViewById(R.id.teamNameRanking);
        tvRating=view.findViewById(R.id.teamRating);
        teamImage=view.findViewById(R.id.teamImage);
        // A new list each time the view is built, so rows from an earlier view are not added again
        // when the request below repeats.
        list=new ArrayList<>();
        dialog = new SpotsDialog.Builder()
                .setContext(view.getContext())
                .setTheme(R.style.Custom)
                .build();

        // Called last because the response callbacks write into the views, list and dialog set up
        // above.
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
            // The query reads the static gender and type values in common when the request is
            // built, and mode is fixed to odi; the T20 and Test fragments differ only in this
            // value.
            String url="http://rankings.example/cricketranking/teamrankings?gender="+ common.gender+"&top="+common.type+"&mode=odi";
            JsonArrayRequest arrayRequest=new JsonArrayRequest(Request.Method.GET, url,
                    null, new Response.Listener<JSONArray>() {
                @Override
                public void onResponse(JSONArray array) {

                    try{
                        for(int i=0; i<array.length(); i++){

                            // Each element must be a JSON object. A non-object throws
                            // ClassCastException, and a missing key makes getString throw
                            // JSONException; both end the loop in the catch below.
                            JSONObject object=(JSONObject) array.get(i);

                            teamPosition=object.getString("rank");
                            teamMatches=object.getString("matches");
                            teamName=object.getString("team");
                            teamPoints=object.getString("points");
                            teamRating=object.getString("rating");

                            // Only ranks above 1 become rows; for example, "3" is listed while "1"
                            // is kept for the header. A non-numeric rank throws
                            // NumberFormatException and stops parsing.
                            if(Integer.parseInt(teamPosition)>1){
                                list.add(new TeamRankingModel(teamPosition,teamName,teamMatches,
                                        teamPoints, teamRating));
                            }


                            // The adapter is rebuilt from the whole list on every element, so rows
                            // parsed so far stay visible even if a later element fails.
                            adapter=new TeamRankingAdapter(list);
                            teamRecycler.setAdapter(adapter);
                            dialog.dismiss();

                            // The header is filled only when the rank text is exactly "1".
                            if(teamPosition.equals("1")){
                                tvMatches.setText(teamMatches);
                                tvPoints.setText(teamPoints);
                                tvTeamName.setText(teamName);
                                tvRating.setText(teamRating);

                                // The name is encoded only after it has been set on the label, so
                                // the label keeps its spaces; for example, "New Zealand" becomes
                                // "New%20Zealand" only in the logo URL.
                                if(teamName.contains(" ")){
                                    teamName=teamName.replace(" ", "%20");
                                }
                                // Picasso loads the logo asynchronously from a fixed path, with
                                // the file named after the team.
                                Picasso.get().load("https://www.cricket.com.au/-/media/Logos/Teams/International/"+ teamName +".ashx").into(teamImage);
                            }

                        }
                    }catch (Exception ex){
                        // Any parsing failure lands here, and rows added before it stay in the
                        // list.
                        dialog.dismiss();
                        ex.printStackTrace();
                    }


                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Reached for network failures, HTTP errors, or a body that is not a JSON
                    // array; only the dialog is closed, and the header and list stay as they were.
                    error.printStackTrace();
                    dialog.dismiss();

                }
            });

            requestQueue.add(arrayRequest);
        }


}
