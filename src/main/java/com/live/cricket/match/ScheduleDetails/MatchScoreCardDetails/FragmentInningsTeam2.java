/*
 * Loads a full match scorecard as JSON with Volley and shows one innings from it as batting,
 * bowling and fall-of-wicket lists plus a score and extras header. onCreateView binds the views,
 * sets up three vertical RecyclerViews, builds the request URL from the static series and match
 * ids on IndividualMatchDetailsActivity, shows a loading dialog and starts FetchBatsmanData. The
 * response listener scans every innings, keeps only the one whose short name is "2nd " followed by
 * the activity's home short name, and appends its rows to the lists. Instance fields act as
 * scratch space shared by the parsing loops, and the dialog is dismissed on success, on parse
 * failure and on network error.
 */
package com.live.cricket.match.ScheduleDetails.MatchScoreCardDetails;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.live.cricket.match.App.ApplicationController;
import com.live.cricket.match.Common.common;
import com.live.cricket.match.R;
import com.live.cricket.match.ScheduleDetails.IndividualMatchDetailsActivity;
import com.live.cricket.match.ScheduleDetails.MatchScoreCardDetails.Adapter.BatsmanDataAdapter;
import com.live.cricket.match.ScheduleDetails.MatchScoreCardDetails.Adapter.BowlingDataAdapter;
import com.live.cricket.match.ScheduleDetails.MatchScoreCardDetails.Adapter.FowAdapter;
import com.live.cricket.match.ScheduleDetails.MatchScoreCardDetails.Model.BatsmanDataModel;
import com.live.cricket.match.ScheduleDetails.MatchScoreCardDetails.Model.BowlingDataModel;
import com.live.cricket.match.ScheduleDetails.MatchScoreCardDetails.Model.FowModel;

import dmax.dialog.SpotsDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class FragmentInningsTeam2 extends Fragment {

    TextView tvbat,tvBowler, tvbowl, tvextra, tvoversbowl, tvrunsbowl, tvruns, tvbowls, tvsr, tvtotal, tvovers, tvscore, tvtotalextra, tvExtraDetail;

    /**
     * Per-row scratch values, overwritten for each batsman or bowler parsed; imageUrl serves
     * batsmen and imageURL serves bowlers, and fowPlayerName changes only when a batsman has a
     * fallOfWicket entry.
     */
    String name,player_id,imageUrl="",imageURL="",runs,balls,strikeRate,howOut,fallOfWicket,fallOfWicketOver,
            nameBowler,player_idB,runsConceded,wickets,overs,economy,wide,fowPlayerName="";
    /**
     * Innings totals copied as raw strings from the matching innings; run stays null until a match
     * is found, which gates the header text.
     */
    String wicket,run,over,extra,bye,legBye,noBall,runRate,requiredRunRate,shortName,url="";
    /**
     * Backing lists are recreated in onCreateView, so each new view starts with empty rows.
     */
    List<BatsmanDataModel> list;
    List<BowlingDataModel> list2;
    List<FowModel> fowList;
    BowlingDataAdapter adapter2;
    BatsmanDataAdapter adapter;
    FowAdapter fowAdapter;
    RecyclerView recyclerView_bowler,fallofwicket_recycler;
    RecyclerView recyclerView_batsman;
    private Handler handler;
    private AlertDialog dialog;
     RequestQueue requestQueue;


    /**
     * Both parameters are ignored; the fragment gets an empty arguments Bundle.
     */
    public static FragmentInningsTeam2 newInstance(String param1, String param2) {
        FragmentInningsTeam2 fragment = new FragmentInningsTeam2();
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
        // Inflate the layout for this fragment
        View view  = inflater.inflate(R.layout.fragment_away_team1, container, false);
        fowList=new ArrayList<>();
        fallofwicket_recycler=view.findViewById(R.id.fall_of_wicket_recycler);
        fallofwicket_recycler.setLayoutManager(new LinearLayoutManager(view.getContext()));
        fallofwicket_recycler.setHasFixedSize(true);

        // Reads static ids from IndividualMatchDetailsActivity, so those must be set before this
        // view is created or the URL contains "null".
        url="http://origin-apinew.cricket.com.au/scorecards/full/"+IndividualMatchDetailsActivity.seriesId+"/"+IndividualMatchDetailsActivity.matchId;
        tvExtraDetail=view.findViewById(R.id.detail_extras);
        tvovers=view.findViewById(R.id.overs);
        tvscore=view.findViewById(R.id.score);
        tvtotalextra=view.findViewById(R.id.totalExtras);
        tvbat=view.findViewById(R.id.batter_tv);
        tvBowler=view.findViewById(R.id.tv_bowler);
        tvbowl=view.findViewById(R.id.tv_bowls);
        tvextra=view.findViewById(R.id.tv_extras);
        tvoversbowl=view.findViewById(R.id.tv_overs);
        tvrunsbowl=view.findViewById(R.id.tv_bowlruns);
        tvsr=view.findViewById(R.id.tv_sr);
        tvtotal=view.findViewById(R.id.tv_total);
        tvruns=view.findViewById(R.id.tv_runs);
        tvbowls=view.findViewById(R.id.tv_bowls);
        tvWicket=view.findViewById(R.id.tv_wckt);
        tvEcon=view.findViewById(R.id.tv_econ);

        recyclerView_batsman=view.findViewById(R.id.batsman_recycler);
        recyclerView_batsman.setLayoutManager(new LinearLayoutManager(view.getContext()));
        recyclerView_batsman.setHasFixedSize(true);

        recyclerView_bowler=view.findViewById(R.id.bowler_recycler);
        recyclerView_bowler.setLayoutManager(new LinearLayoutManager(view.getContext()));
        recyclerView_bowler.setHasFixedSize(true);


        // Uses the single request queue held by the application object rather than creating one
        // per fragment.
        requestQueue = ApplicationController.getInstance().getRequestQueue();
        dialog = new SpotsDialog.Builder().setContext(view.getContext()).setTheme(R.style.Custom).build();
        // Shown before the request is queued; each callback path below dismisses it.
        dialog.show();

        list=new ArrayList<>();
        list2=new ArrayList<>();

            // The request runs asynchronously, so the view is returned empty and filled in when
            // the response arrives.
            FetchBatsmanData();

        return view;
    }

    /**
     * Builds a GET JsonObjectRequest for the scorecard URL; Volley delivers both callbacks on the
     * main thread, so the listeners may touch views and adapters directly.
     */
    private void FetchBatsmanData() {

                JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        try {

                            JSONObject object=response.getJSONObject("fullScorecard");
                            JSONArray jsonArray=object.getJSONArray("innings");
                            // Every innings is scanned without stopping at the first match, so
                            // rows are appended for each innings that satisfies the name test.
                            for(int j=0;j<jsonArray.length();j++){

                                JSONObject inningsObject=jsonArray.getJSONObject(j);
                                JSONObject team=inningsObject.getJSONObject("team");
                                String inningsShortName=inningsObject.getString("shortName");
                                // Overwritten on every innings, so batting rows carry the team
                                // short name of the innings being parsed when they are added.
                                shortName=team.getString("shortName");

                                // Example: with shortNameHome "AUS" only the innings named "2nd
                                // AUS" is used; "1st AUS" or any other team's innings is skipped.
                                if(inningsShortName.equals("2nd "+ IndividualMatchDetailsActivity.shortNameHome)){
                                    wicket=inningsObject.getString("wicket");
                                    run=inningsObject.getString("run");
                                    over=inningsObject.getString("over");
                                    extra=inningsObject.getString("extra");
                                    bye=inningsObject.getString("bye");
                                    legBye=inningsObject.getString("legBye");
                                    wide=inningsObject.getString("wide");
                                    noBall=inningsObject.getString("noBall");
                                    runRate=inningsObject.getString("runRate");
                                    requiredRunRate=inningsObject.getString("requiredRunRate");

                                    JSONArray batsmanArray=inningsObject.getJSONArray("batsmen");
                                    for(int i=0;i<batsmanArray.length();i++){

                                        JSONObject batsmenObject=batsmanArray.getJSONObject(i);
                                        name=batsmenObject.getString("name");
                                        player_id=batsmenObject.getString("id");
                                        // Resetting to "" keeps a batsman without an image from
                                        // inheriting the previous batsman's URL.
                                        if(batsmenObject.has("imageURL")){
                                            imageUrl=batsmenObject.getString("imageURL");
                                        }else {
                                            imageUrl="";
                                        }
                                        // getString throws if any of these keys is missing, which
                                        // jumps to the catch block and stops all further parsing.
                                        runs=batsmenObject.getString("runs");
                                        balls=batsmenObject.getString("balls");
                                        strikeRate=batsmenObject.getString("strikeRate");
                                        howOut=batsmenObject.getString("howOut");
                                        if(batsmenObject.has("fallOfWicket")){
                                            fallOfWicket=batsmenObject.getString("fallOfWicket");
                                            // Captured here so the fall-of-wicket row names the
                                            // batsman who was dismissed.
                                            fowPlayerName=name;
                                        }else {
                                            fallOfWicket="";
                                        }
                                        if(batsmenObject.has("fallOfWicketOver")){
                                            fallOfWicketOver=batsmenObject.getString("fallOfWicketOver");
                                        }else {
                                            fallOfWicketOver="";
                                        }

                                        // Batting rows are tagged with the home team id and name
                                        // from common.
                                        list.add(new BatsmanDataModel(shortName,name,player_id,imageUrl,runs,balls,strikeRate,howOut,
                                                fallOfWicket, common.Homeid, common.HomeTeam));
                                        // A fresh adapter is built and attached after every row,
                                        // so the one left attached at the end holds the whole
                                        // list.
                                        adapter=new BatsmanDataAdapter(list);
                                        adapter.notifyDataSetChanged();
                                        recyclerView_batsman.setAdapter(adapter);

                                        // Only dismissed batsmen produce a fall-of-wicket row, and
                                        // rows follow the order of the batsmen array.
                                        if(!fallOfWicket.equals("")){
                                            fowList.add(new FowModel(fowPlayerName,fallOfWicket,fallOfWicketOver));
                                            fowAdapter=new FowAdapter(fowList);
                                            fowAdapter.notifyDataSetChanged();
                                            fallofwicket_recycler.setAdapter(fowAdapter);
                                       }

                                        // Dismissed after each row; once the dialog is gone, later
                                        // calls have no visible effect.
                                        dialog.dismiss();}

                                    // Bowlers of the same innings, parsed only after all its
                                    // batsmen.
                                    JSONArray bowlerArray=inningsObject.getJSONArray("bowlers");
                                    for(int i=0;i<bowlerArray.length();i++) {

                                        JSONObject bowlerObject = bowlerArray.getJSONObject(i);

                                        nameBowler = bowlerObject.getString("name");
                                        player_idB=bowlerObject.getString("id");
                                        if (bowlerObject.has("imageURL")) {
                                            imageURL = bowlerObject.getString("imageURL");
                                        } else {
                                            imageURL = "";
                                        }

                                        runsConceded=bowlerObject.getString("runsConceded");
                                        wickets=bowlerObject.getString("wickets");
                                        overs=bowlerObject.getString("overs");
                                        economy=bowlerObject.getString("economy");

                                        // Bowling rows are tagged with the away team id and name,
                                        // the side opposite the batting rows.
                                        list2.add(new BowlingDataModel(nameBowler,player_idB,imageURL,runsConceded,wickets,
                                                overs,economy,common.Awayid, common.AwayTeam));
                                        adapter2=new BowlingDataAdapter(list2);
                                        adapter2.notifyDataSetChanged();
                                        recyclerView_bowler.setAdapter(adapter2);

                                       dialog.dismiss();}}
                              }

                            // Guards the header so it is not filled with "null" when no innings
                            // matched.
                            if (run != null) {
                                tvovers.setText("(" + over + " overs)");
                                // Wickets come first, then runs: wicket "3" and run "145" display
                                // as "3-145".
                                tvscore.setText(wicket + "-" + run);
                                // Example: wide 4, noBall 1, bye 0, legBye 2 produce
                                // "(4W,1NB,0B,2LB)".
                                tvExtraDetail.setText("(" + wide + "W," + noBall + "NB" + "," + bye + "B" + "," + legBye + "LB)");
                                tvtotalextra.setText(extra);
                            }

                                // On any exception, rows added before the failure stay on screen,
                                // the header may stay blank, and the dialog is still closed.
                                dialog.dismiss(); } catch (Exception e){ e.printStackTrace();dialog.dismiss();}}
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        error.printStackTrace();dialog.dismiss();
                    }
                });
                // Queuing starts the request; the fragment keeps no reference to it afterwards.
                requestQueue.add(jsonObjectRequest);

    }
    /**
     * Declared here but bound in onCreateView together with the other header views.
     */
    TextView tvWicket,tvEcon;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
