/*
 * Fetches one match's full scorecard over HTTP with a Volley JSON request and shows a single
 * innings from it. The innings appears as three lists (batsmen, bowlers and fall of wickets) plus
 * a summary of score, overs and extras. onCreateView inflates and caches the layout, builds the
 * request address from the series and match ids held statically on IndividualMatchDetailsActivity,
 * shows a progress dialog and starts FetchBatsmanData. The response callback walks the innings
 * array, keeps only the innings whose short name matches the home team's first innings, and fills
 * shared fields and lists that fresh adapters then display.
 */
package com.live.cricket.match.ScheduleDetails.MatchScoreCardDetails;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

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

/**
 * The fields below are shared between onCreateView, which creates the views, lists and queue, and
 * the response callback, which later writes into them.
 */
public class FragmentInnings2Team1 extends Fragment {

    private Handler handler;
    View fragment_view;
    /**
     * These are scratch fields for parsing. Each is overwritten per innings, batsman or bowler
     * inside the loops, so after the callback they hold the last row read. run, wicket, over and
     * the extras fields are only set for a matching innings and feed the summary text.
     */
    String name,nameBowler,run,wicket, overs, extra, over,bye,
            legBye,wide,noBall,balls,howOut,player_id,player_idB,runs,strikeRate,runRate,
            requiredRunRate,fallOfWicket,shortName,wickets,economy,runsConceded,fallOfWicketOver,shortNameInnings;
    String imageUrl = "";
    String imageURL = "";

    List<BatsmanDataModel> list;
    List<BowlingDataModel> bowlerList;
    List<FowModel> fowList;
    /**
     * Set only when the current batsman has a fallOfWicket key. It is read only when that same
     * batsman's fallOfWicket is non-empty, so each fall-of-wicket row gets its own batsman's name.
     */
    String fowPlayerName = "";

    String url = "";

    RequestQueue requestQueue;
    BatsmanDataAdapter batsmanAdapter;
    BowlingDataAdapter bowlerAdapter;
    FowAdapter fowAdapter;

    /**
     * Returns a fragment with an empty argument bundle; param1 and param2 are not stored anywhere.
     */
    public static FragmentInnings2Team1 newInstance(String param1, String param2) {
        FragmentInnings2Team1 fragment = new FragmentInnings2Team1();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }
    RecyclerView recyclerView_batsman, recyclerView_bowler, fallofwicket_recycler;
    private AlertDialog dialog;
    TextView tvscore,tvoversbowl,tvsr,tvtotal,tvEcon,tvWicket, tvExtraDetail, tvovers,tvtotalextra,tvbat,tvbowl,
            tvruns,tvbowls,tvrunsbowl,tvBowler,tvextra;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {

        // The first inflated view is kept in fragment_view and returned whenever the view is
        // requested again. This means the layout, lists, dialog and network request are set up
        // only once per fragment instance, and earlier rows are not added twice.
        if (fragment_view != null) {
            return fragment_view;
        }
        final View view = inflater.inflate(R.layout.fragment_away_team1, container, false);


        // Created before the request starts, because the response callback appends to it.
        fowList = new ArrayList<>();
        fallofwicket_recycler = view.findViewById(R.id.fall_of_wicket_recycler);
        fallofwicket_recycler.setLayoutManager(new LinearLayoutManager(view.getContext()));
        fallofwicket_recycler.setHasFixedSize(true);
        fragment_view = view;


        // Reads the static series and match ids, so they must already be set on
        // IndividualMatchDetailsActivity when this view is first created. They are read only once
        // here, and later changes to them do not reach this fragment.
        url = "http://origin-apinew.cricket.com.au/scorecards/full/"+ IndividualMatchDetailsActivity.seriesId+"/"+ IndividualMatchDetailsActivity.matchId;

        tvExtraDetail = view.findViewById(R.id.detail_extras);
        tvovers = view.findViewById(R.id.overs);
        tvscore = view.findViewById(R.id.score);
        tvtotalextra = view.findViewById(R.id.totalExtras);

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

        recyclerView_batsman = view.findViewById(R.id.batsman_recycler);
        recyclerView_batsman.setLayoutManager(new LinearLayoutManager(view.getContext()));
        recyclerView_batsman.setHasFixedSize(true);

        recyclerView_bowler = view.findViewById(R.id.bowler_recycler);
        recyclerView_bowler.setLayoutManager(new LinearLayoutManager(view.getContext()));
        recyclerView_bowler.setHasFixedSize(true);

        // The application-wide request queue is used rather than a new one per fragment.
        requestQueue = ApplicationController.getInstance().getRequestQueue();
        dialog = new SpotsDialog.Builder().setContext(view.getContext()).setTheme(R.style.Custom).build();
        // Shown before the fetch begins. The response callback, its catch block and the error
        // listener each end with a dismiss, so every way the request finishes hides it.
        dialog.show();

        // Both lists must exist before FetchBatsmanData runs, since the callback adds rows to
        // them.
        list = new ArrayList<>();
        bowlerList = new ArrayList<>();
        FetchBatsmanData();

        return view;
    }

    /**
     * Queues one GET for the full scorecard and returns at once. Nothing is parsed until Volley
     * calls a listener, so the recyclers and summary views stay empty until the response arrives.
     */
    private void FetchBatsmanData() {

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                Request.Method.GET, url,
                null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {

                            // A response without fullScorecard skips all parsing and reaches only
                            // the dismiss at the end of the try block.
                            if (response.has("fullScorecard")) {

                                JSONObject objectTsp = response.getJSONObject("fullScorecard");

                                if (objectTsp.has("innings")) {
                                    JSONArray jsonArray = objectTsp.getJSONArray("innings");

                                    // Every innings is scanned. If more than one matched, the
                                    // batsman, bowler and fall-of-wicket lists would collect rows
                                    // from each in order, while the summary fields keep the last
                                    // match.
                                    for (int j = 0; j < jsonArray.length(); j++) {

                                        JSONObject inningsObject = jsonArray.getJSONObject(j);
                                        // getJSONObject and getString throw JSONException for a
                                        // missing key. That stops parsing at that point, the catch
                                        // block shows the message, and any rows already added stay
                                        // in the lists.
                                        JSONObject teamObject = inningsObject.getJSONObject("team");

                                        shortNameInnings = inningsObject.getString("shortName");
                                        shortName = teamObject.getString("shortName");

                                        String innName = "1st ";

                                        // An innings is kept only when its short name is "1st "
                                        // followed by the home team's short name. With a
                                        // shortNameHome of "ABC", only "1st ABC" matches; every
                                        // other innings, including the same side's second, is
                                        // skipped.
                                        if (shortNameInnings.equals(innName + IndividualMatchDetailsActivity.shortNameHome)) {

                                            wicket = inningsObject.getString("wicket");
                                            run = inningsObject.getString("run");
                                            over = inningsObject.getString("over");
                                            extra = inningsObject.getString("extra");
                                            bye = inningsObject.getString("bye");
                                            legBye = inningsObject.getString("legBye");
                                            wide = inningsObject.getString("wide");
                                            noBall = inningsObject.getString("noBall");
                                            runRate = inningsObject.getString("runRate");
                                            requiredRunRate = inningsObject.getString("requiredRunRate");


                                            if (inningsObject.has("batsmen")) {
                                                JSONArray jsonArrayBastmen = inningsObject.getJSONArray("batsmen");
                                                for (int i = 0; i < jsonArrayBastmen.length(); i++) {
                                                    JSONObject batsmenObject = jsonArrayBastmen.getJSONObject(i);
                                                    name = batsmenObject.getString("name");
                                                    player_id = batsmenObject.getString("id");

                                                    // imageUrl is "" when the key is absent.
                                                    if (batsmenObject.has("imageURL")) {
                                                        imageUrl = batsmenObject.getString("imageURL");
                                                    } else {
                                                        imageUrl = "";
                                                    }

                                                    runs = batsmenObject.getString("runs");
                                                    balls = batsmenObject.getString("balls");
                                                    strikeRate = batsmenObject.getString("strikeRate");
                                                    howOut = batsmenObject.getString("howOut");



                                                    if (batsmenObject.has("fallOfWicket")) {
                                                        fallOfWicket = batsmenObject.getString("fallOfWicket");
                                                        fowPlayerName = name;
                                                    } else {
                                                        fallOfWicket = "";
                                                    }

                                                    if (batsmenObject.has("fallOfWicketOver")) {
                                                        fallOfWicketOver = batsmenObject.getString("fallOfWicketOver");
                                                    } else {
                                                        fallOfWicketOver = "";
                                                    }


                                                    // Batsman rows are tagged with the away team's id
                                                    // and name from common, while the bowler rows below
                                                    // are tagged with the home team's.
                                                    list.add(new BatsmanDataModel(shortName, name, player_id, imageUrl, runs, balls, strikeRate,
                                                            howOut, fallOfWicket, common.Awayid,common.AwayTeam));

                                                    // After each row, a new adapter over the same
                                                    // growing list is set, so the recycler shows every
                                                    // batsman added so far.
                                                    batsmanAdapter = new BatsmanDataAdapter(list);
                                                    batsmanAdapter.notifyDataSetChanged();
                                                    recyclerView_batsman.setAdapter(batsmanAdapter);

                                                    // Only a batsman with a non-empty fallOfWicket adds
                                                    // a fall-of-wicket row. A batsman without the key
                                                    // gets "" above and is left out of that list.
                                                    if (!fallOfWicket.equals("")){
                                                        fowList.add(new FowModel(fowPlayerName,fallOfWicket,fallOfWicketOver));

                                                        fowAdapter = new FowAdapter(fowList);
                                                        fowAdapter.notifyDataSetChanged();
                                                        fallofwicket_recycler.setAdapter(fowAdapter);
                                                    }
                                                }

                                            }

                                            if (inningsObject.has("bowlers")) {
                                                JSONArray jsonArrayBowler = inningsObject.getJSONArray("bowlers");
                                                for (int x = 0; x < jsonArrayBowler.length(); x++) {
                                                    JSONObject bowlerObject = jsonArrayBowler.getJSONObject(x);
                                                    nameBowler = bowlerObject.getString("name");
                                                    player_idB = bowlerObject.getString("id");

                                                    // imageURL is "" when the key is absent.
                                                    if (bowlerObject.has("imageURL")) {
                                                        imageURL = bowlerObject.getString("imageURL");
                                                    } else {
                                                        imageURL = "";
                                                    }

                                                    runsConceded = bowlerObject.getString("runsConceded");
                                                    wickets = bowlerObject.getString("wickets");
                                                    overs = bowlerObject.getString("overs");
                                                    economy = bowlerObject.getString("economy");

                                                    // All values stay as the strings received; nothing
                                                    // here computes economy, strike rate or totals.
                                                    bowlerList.add(new BowlingDataModel(nameBowler, player_idB, imageURL, runsConceded, wickets, overs, economy
                                                            , common.Homeid, common.HomeTeam));
                                                    // As with batsmen, a fresh adapter over the whole
                                                    // bowler list is set after each row.
                                                    bowlerAdapter = new BowlingDataAdapter(bowlerList);
                                                    bowlerAdapter.notifyDataSetChanged();
                                                    recyclerView_bowler.setAdapter(bowlerAdapter);
                                                    // Hides the dialog as soon as the first bowler row
                                                    // is shown. The later dismiss calls cover responses
                                                    // with no bowlers or no matching innings.
                                                    dialog.dismiss();
                                                }

                                            }


                                        }
                                    }


                                    // These summary values come from the last matching innings.
                                    // The score shows wickets first, so wicket "3" and run "145"
                                    // read "3-145". Extras read like "(5W,2NB,1B,3LB)". With no
                                    // matching innings they stay blank.
                                    if (run != null) {
                                        tvovers.setText("(" + over + " overs)");
                                        tvscore.setText(wicket + "-" + run);
                                        tvExtraDetail.setText("(" + wide + "W," + noBall + "NB," + bye + "B," + legBye + "LB)");
                                        tvtotalextra.setText(extra);
                                    }
                                    dialog.dismiss();

                                } else {
                                    // Reached when fullScorecard has no innings array, so no lists
                                    // or summary are filled.
                                    dialog.dismiss();
                                }
                            }
                            // Runs after every parse that does not throw, including a response
                            // without fullScorecard.
                            dialog.dismiss();

                        } catch (Exception e) {
                            e.printStackTrace();
                            // Prefixing with "" turns a null exception message into the text
                            // "null" instead of passing null to the toast.
                            Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                            dialog.dismiss();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        error.printStackTrace();
                        // Network failures and error responses arrive here instead of onResponse.
                        // The lists stay empty, and since the cached view skips a refetch, nothing
                        // is requested again for this fragment instance.
                        Toast.makeText(getActivity(), "" + error.getMessage(), Toast.LENGTH_SHORT).show();
                        dialog.dismiss();

                    }
                });

        // The listeners capture this fragment's fields, so when the response arrives it writes
        // into the views and lists created in onCreateView.
        requestQueue.add(jsonObjectRequest);

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
