/*
 * Loads the full scorecard for the current match over HTTP and shows the away team's second
 * innings: batting rows, fall-of-wicket rows, bowling rows, and the score and extras summary.
 * onCreateView wires the three lists and the header views, shows a spinner dialog, then calls
 * FetchBatsmanData, which queues one Volley GET. Its listener walks the innings array, picks the
 * innings whose short name matches, fills the batting, wicket and bowling lists with an adapter
 * over each, then writes the totals. Series id, match id and the away short name are read from
 * static fields of IndividualMatchDetailsActivity, so those must be set before this fragment runs.
 */
package com.live.cricket.match.ScheduleDetails.MatchScoreCardDetails;

import android.app.AlertDialog;
import android.os.Bundle;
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

public class FragmentInnings2Team2 extends Fragment {

    RequestQueue requestQueue;
    private AlertDialog dialog;
    /**
     * imageUrl carries the current batsman's photo and imageURL the current bowler's; each is
     * reset to an empty string when its row has no photo, so no row inherits the previous row's
     * image.
     */
    String url = "", imageUrl = "", imageURL = "";
    RecyclerView recyclerView_batsman,recyclerView_bowler,fallofwicket_recycler;
    /**
     * Scratch fields overwritten for each JSON row; they only carry values from the parse step
     * into the model constructors.
     */
    String name,player_id,runs,balls,strikeRate,howOut,fallOfWicket,shortName,nameBowler,player_idB,runsConceded,wickets;
    /**
     * The innings totals kept here stay null until a matching innings is parsed, which is what the
     * null check on run before the summary relies on.
     */
    String  overs,economy,wide,noBall,bye,legBye,over,run,wicket,extra,runRate,requiredRunRate;
    /**
     * list holds batting rows, list2 bowling rows and fowList wicket rows; all are created in
     * onCreateView, and the response listener appends to them.
     */
    List<BatsmanDataModel> list;
    List<FowModel> fowList;
    FowAdapter fowAdapter;
    List<BowlingDataModel> list2;
    BatsmanDataAdapter adapter;
    BowlingDataAdapter adapter2;
    TextView tvExtraDetail,tvovers,tvscore,tvtotalextra,tvbat,tvBowler,tvbowl,tvextra,tvoversbowl,tvrunsbowl,
            tvsr,tvtotal,tvruns,tvbowls,tvWicket,tvEcon;
    /**
     * fowPlayerName holds the name of the latest batsman whose row had a fallOfWicket value,
     * starting empty.
     */
    String fallOfWicketOver,fowPlayerName="";

    /**
     * Creates the fragment with an empty arguments Bundle; all shown data comes from the network
     * call made in onCreateView.
     */
    public static FragmentInnings2Team2 newInstance(String param1, String param2) {
        FragmentInnings2Team2 fragment = new FragmentInnings2Team2();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflates the fragment_away_team1 layout; every view lookup below must find its id in
        // that layout.
        View view = inflater.inflate(R.layout.fragment_away_team1, container, false);
        fowList = new ArrayList<>();
        fallofwicket_recycler = view.findViewById(R.id.fall_of_wicket_recycler);
        fallofwicket_recycler.setLayoutManager(new LinearLayoutManager((view.getContext())));
        fallofwicket_recycler.setHasFixedSize(true);
        // Built each time the view is created from the static series and match ids, so a new view
        // fetches whichever match is current at that moment.
        url = "http://origin-apinew.cricket.com.au/scorecards/full/"+ IndividualMatchDetailsActivity.seriesId+"/"+ IndividualMatchDetailsActivity.matchId;

        //extra details //////////////////////////////////
        tvExtraDetail = view.findViewById(R.id.detail_extras);
        tvovers = view.findViewById(R.id.overs);
        tvscore = view.findViewById(R.id.score);
        tvtotalextra = view.findViewById(R.id.totalExtras);
        ////////// headers ////////////////////////////
        tvbat = view.findViewById(R.id.batter_tv);
        tvBowler = view.findViewById(R.id.tv_bowler);
        tvbowl = view.findViewById(R.id.tv_bowls);
        tvextra = view.findViewById(R.id.tv_extras);
        tvoversbowl = view.findViewById(R.id.tv_overs);
        tvrunsbowl = view.findViewById(R.id.tv_bowlruns);
        tvsr = view.findViewById(R.id.tv_sr);
        tvtotal = view.findViewById(R.id.tv_total);
        tvruns = view.findViewById(R.id.tv_runs);
        tvbowls = view.findViewById(R.id.tv_bowls);
        tvWicket = view.findViewById(R.id.tv_wckt);
        tvEcon = view.findViewById(R.id.tv_econ);

////////// end headers /////////////////////////////////
        //batsman
        recyclerView_batsman = view.findViewById(R.id.batsman_recycler);
        recyclerView_batsman.setLayoutManager(new LinearLayoutManager((view.getContext())));
        recyclerView_batsman.setHasFixedSize(true);
        //bowler
        recyclerView_bowler = view.findViewById(R.id.bowler_recycler);
        recyclerView_bowler.setLayoutManager(new LinearLayoutManager((view.getContext())));
        recyclerView_bowler.setHasFixedSize(true);
        //////////////////////////////////////////////////////////////
        requestQueue = ApplicationController.getInstance().getRequestQueue();
        // The spinner is shown before the request; the success listener dismisses it on every
        // path, including exceptions, and the error listener dismisses it too.
        dialog = new SpotsDialog.Builder().setContext(view.getContext()).setTheme(R.style.Custom).build();
        dialog.show();
        // The batting and bowling lists must exist before FetchBatsmanData runs, because its
        // listener appends to them.
        list = new ArrayList<>();
        list2 = new ArrayList<>();
        FetchBatsmanData();

        return view;
    }

    /**
     * Queues a GET for the scorecard JSON and returns at once; Volley delivers the response on the
     * main thread, so the listener may set views directly. A missing key makes getString throw,
     * and the catch below then stops parsing, leaving rows already added on screen.
     */
    private void FetchBatsmanData() {
        JsonObjectRequest request = new JsonObjectRequest(
                Request.Method.GET,
                url,
                null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // Without a fullScorecard key nothing is filled in and the dialog is
                            // simply dismissed.
                            if (response.has("fullScorecard")) {
                                JSONObject fullScorecard = response.getJSONObject("fullScorecard");
                                JSONArray jsonarray = fullScorecard.getJSONArray("innings");
                                for (int i = 0; i < jsonarray.length(); i++) {
                                    JSONObject jsonobject = jsonarray.getJSONObject(i);
                                    String inningsShortName = jsonobject.getString("shortName");
                                    JSONObject team=jsonobject.getJSONObject("team");
                                    // The batting side's short name, passed into every batsman row
                                    // of the matched innings.
                                    shortName=team.getString("shortName");

                                    // only the away team's second innings
                                    if (inningsShortName.equals("2nd "+ IndividualMatchDetailsActivity.shortNameAway)) {
                                        // org.json's getString returns numbers as text, so a run
                                        // total of 150 is stored as "150" and shown unchanged.
                                        wicket = jsonobject.getString("wicket");
                                        run = jsonobject.getString("run");
                                        over = jsonobject.getString("over");
                                        extra = jsonobject.getString("extra");
                                        bye = jsonobject.getString("bye");
                                        legBye = jsonobject.getString("legBye");
                                        wide = jsonobject.getString("wide");
                                        noBall = jsonobject.getString("noBall");
                                        runRate = jsonobject.getString("runRate");
                                        requiredRunRate = jsonobject.getString("requiredRunRate");
                                        //batsmen
                                        JSONArray batsmenarray = jsonobject.getJSONArray("batsmen");
                                        // One pass per batsman builds a batting row and, for
                                        // batsmen who are out, a wicket row.
                                        for (int j = 0; j < batsmenarray.length(); j++) {
                                            JSONObject batsmenObject = batsmenarray.getJSONObject(j);
                                            name = batsmenObject.getString("name");
                                            player_id = batsmenObject.getString("id");
                                            if (batsmenObject.has("imageURL")) {
                                                imageUrl = batsmenObject.getString("imageURL");
                                            } else {
                                                imageUrl = "";
                                            }
                                            runs = batsmenObject.getString("runs");
                                            balls = batsmenObject.getString("balls");
                                            strikeRate = batsmenObject.getString("strikeRate");
                                            howOut = batsmenObject.getString("howOut");
                                            // Only rows with a fallOfWicket key update
                                            // fowPlayerName; other rows get an empty fallOfWicket,
                                            // which later keeps them out of the wicket list.
                                            if (batsmenObject.has("fallOfWicket")) {
                                                fallOfWicket = batsmenObject.getString("fallOfWicket");
                                                fowPlayerName = name;
                                            }
                                            else {
                                                fallOfWicket="";
                                            }
                                            if (batsmenObject.has("fallOfWicketOver")) {
                                                fallOfWicketOver = batsmenObject.getString("fallOfWicketOver");
                                            }
                                            else {
                                                fallOfWicketOver="";
                                            }
                                            // Batsmen in this innings belong to the away side, so
                                            // the away id and name from common go with each row.
                                            list.add(new BatsmanDataModel(shortName,name, player_id, imageUrl, runs, balls, strikeRate, howOut, fallOfWicket, common.Awayid,common.AwayTeam));
                                            // A new adapter over the whole list is set after every
                                            // row, so the list always shows all rows added so far.
                                            adapter = new BatsmanDataAdapter(list);
                                            adapter.notifyDataSetChanged();
                                            recyclerView_batsman.setAdapter(adapter);
                                            // A batsman with a fallOfWicket value adds one wicket
                                            // row with his name, that value and the over; a
                                            // not-out batsman adds none.
                                            if (!fallOfWicket.equals("")) {
                                                fowList.add(new FowModel(fowPlayerName, fallOfWicket,fallOfWicketOver));
                                                fowAdapter = new FowAdapter(fowList);
                                                fowAdapter.notifyDataSetChanged();
                                                fallofwicket_recycler.setAdapter(fowAdapter);
                                            }
                                            // Dismissing after the first row hides the spinner as
                                            // soon as any data is shown.
                                            dialog.dismiss();
                                        }
                                        //bowlers
                                        JSONArray bowlarray = jsonobject.getJSONArray("bowlers");
                                        // Bowling rows follow the same pattern as the batting
                                        // rows, one model and one adapter refresh per bowler.
                                        for (int j = 0; j < bowlarray.length(); j++) {
                                            JSONObject bowlerObject = bowlarray.getJSONObject(j);
                                            nameBowler = bowlerObject.getString("name");
                                            player_idB = bowlerObject.getString("id");
                                            if (bowlerObject.has("imageURL")) {
                                                imageURL = bowlerObject.getString("imageURL");
                                            } else {
                                                imageURL = "";
                                            }
                                            runsConceded = bowlerObject.getString("runsConceded");
                                            wickets = bowlerObject.getString("wickets");
                                            overs = bowlerObject.getString("overs");
                                            economy = bowlerObject.getString("economy");
                                            // The bowlers facing the away innings are from the
                                            // home side, so the home id and name go with each row.
                                            list2.add(new BowlingDataModel(nameBowler, player_idB, imageURL, runsConceded, wickets, overs, economy, common.Homeid, common.HomeTeam));
                                            adapter2 = new BowlingDataAdapter(list2);
                                            adapter2.notifyDataSetChanged();
                                            recyclerView_bowler.setAdapter(adapter2);
                                            dialog.dismiss();
                                        }
                                    }
                                }
                                // For example, over "20" shows "(20 overs)", and wicket "3" with
                                // run "150" shows "3-150" (wickets first). With no matching
                                // innings they stay blank.
                                if (run != null) {
                                    tvovers.setText("(" + over + " overs)");
                                    tvscore.setText(wicket + "-" + run);

                                    // For example, wide 4, noBall 1, bye 0 and legBye 2 give
                                    // "(4W,1NB,0B,2LB)", while tvtotalextra shows the extra total
                                    // exactly as the feed gives it.
                                    tvExtraDetail.setText("(" + wide + "W," + noBall + "NB," + bye + "B," + legBye + "LB)");
                                    tvtotalextra.setText(extra);
                                }
                                dialog.dismiss();
                            }
                            // Reached whether or not fullScorecard was present, so the spinner
                            // always closes after a parse that does not throw.
                            dialog.dismiss();
                        } catch (Exception e) {
                            // Any parse failure lands here; the trace is printed and the spinner
                            // closed, with partial rows left in place.
                            e.printStackTrace();
                            dialog.dismiss();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A network or HTTP failure leaves every list and summary blank; only the
                        // trace is printed and the spinner closed.
                        error.printStackTrace();
                        dialog.dismiss();
                    }
                }
        );
        // The queue is the shared one from ApplicationController; adding the request starts it
        // asynchronously.
        requestQueue.add(request);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
