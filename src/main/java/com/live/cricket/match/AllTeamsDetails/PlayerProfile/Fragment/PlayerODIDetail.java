/*
 * Shows one player's one-day career statistics in a fragment. When the view is built, it binds the
 * TextViews, takes the player id and name from the hosting profile activity, and queues one Volley
 * GET for that player's stats. The response callback walks the careerStats array and copies the
 * batting, bowling, wicket and fielding values of the entry whose matchTypeId is "2" into string
 * fields. It then pushes those fields into the bound views. The fields are the state shared
 * between parsing and display, so the views must be bound before the request is queued.
 */
package com.live.cricket.match.AllTeamsDetails.PlayerProfile.Fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.live.cricket.match.AllTeamsDetails.PlayerProfile.IndividualPlayerProfileActivity;
import com.live.cricket.match.App.ApplicationController;
import com.live.cricket.match.R;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Parsed values are instance fields rather than locals so the anonymous response listener can fill
 * them during parsing and read them back for display. Each one is a String copied as-is from the
 * JSON.
 */
public class PlayerODIDetail extends Fragment {

    /**
     * Both are set in onCreateView from the host activity. playerId forms the request path, and
     * playerName is only displayed.
     */
    private String playerId, playerName;
    /**
     * Taken from the application singleton in onCreateView before FetchDataThroughAPI adds to it.
     */
    private RequestQueue requestQueue;
    private String Url;
    private JSONArray jsonArray;
    /**
     * Handles into the response tree, reassigned on each parse; only the strings pulled from them
     * reach the views.
     */
    private JSONObject ob, player, batStat, bowlStat, fieldStat, extras, wicketStat, obhighScore, howOUts;
    /**
     * Most stat fields start null and stay null when the response has no one-day entry. timeOut,
     * noBalls, wickethitwicket and stumpings start as empty strings instead.
     */
    private String retired, retiredHurt, hitBallTwice, timeOut = "", obstructingField, handledBall, absent;
    private String hitWicket, lbw, bowled, stumped, caught, caughtAndBowled, bestMatch, bestInning;
    private String matchTypeId, matchTypeName, numberOfMatches, debutDate, innings,highScoreRuns, ballsFaced, notOuts, runs, strikeRate, isNotOut;
    private String centuries, fifties, average, scoringRate, ducks, fours, sixes;
    private String fiveWickets, tenWickets, overs, maidens, runsbowl, wickets;
    private String averageBowl, economyRate, inningsBowl;
    private String wides, noBalls = "";
    private String balls;

    private TextView tvNumberMatches, tvPlayerName, tvinnings, tvballface, tvnotout, tvruns, tvcenturies, tvfifties, tvaverage, tvScoringRate, tvducks, tvfour, tvsixes;

    // Innings Stats batting and bowling fielding
    private TextView tvisnotout,tvruns2, tvabsent, tvcaught, tvCaughtAndBowled, tvstumped, tvlbw, tvhitwicket, tvhitBallTwice, tvretiredHurt, tvretired, tvhandledball, tvObstructingField, tvtimeOut;

    // bowling field output
    private TextView tvBowled, tvnoBalls, tvwides, tvMaidens, tvEconomyRate, tvAverageBowl, tvFiveWicket, tvTenWicket, tvwicket, tvstrikeRate, tvBestInnings, tvBestMatch, tvovers, tvrunsbowl, tvInningsField, tvInningsBowl, tvballs;

    //wickets
    private TextView tvbowledWicket, tvcaughtWicket, tvlbwwicket, Tvstumpedwicket, tvhitWicket2,TvCaughtAndBowledwicket;

    // fielding
    private TextView tvrunout, tvCatches, tvstumpingfield;
    /**
     * These hold the wicket breakdown and fielding figures of the same one-day entry, alongside
     * the bowling fields above.
     */
    String wickethitwicket = "", stumpings = "";
    String wicketbowled, wicketcaught, wicketcaughtAndBowled, wicketlbw, wicketstumped;
    String runOuts, catches, inningsField;

    /**
     * Empty public constructor, which the fragment framework needs to recreate the fragment
     * reflectively.
     */
    public PlayerODIDetail() {

    }

    /**
     * Returns a fragment with an empty arguments bundle; the player shown is taken from the host
     * activity in onCreateView.
     */
    public static PlayerODIDetail newInstance(String param1, String param2) {
        PlayerODIDetail fragment = new PlayerODIDetail();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    /**
     * Order matters here: views are bound first because the response writes straight into them,
     * and the id is read before FetchDataThroughAPI builds its URL from it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to
        // container itself.
        View view = inflater.inflate(R.layout.fragment_o_d_i, container, false);
        initViews(view);
        // The app's shared queue, which does not hold the activity itself.
        requestQueue = ApplicationController.getInstance().getRequestQueue();
        // The cast requires the host to be IndividualPlayerProfileActivity; any other host throws
        // ClassCastException here.
        playerId = ((IndividualPlayerProfileActivity) getActivity()).sentId();
        playerName = ((IndividualPlayerProfileActivity) getActivity()).sentName();
        // Each creation of the view sends a fresh request, so a recreated view refetches instead
        // of reusing fields from an earlier response.
        FetchDataThroughAPI();
        return view;
    }

    /**
     * Builds and queues the one network request; everything after it happens in the listeners when
     * Volley delivers a result on the main thread, which is why the listener can set TextView text
     * directly.
     */
    private void FetchDataThroughAPI() {
        Url = "http://api.cricket.com.au/players/";
        // The path is the base plus the player id plus "/stats", so id 123 requests
        // players/123/stats; it is a GET with no request body.
        JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.GET,
                Url + playerId + "/stats", null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                try {
                    // The expected shape is statistics.careerStats, an array with one object per
                    // match type. A missing key throws JSONException and jumps to the catch before
                    // any view is set.
                    ob = response.getJSONObject("statistics");
                    jsonArray = ob.getJSONArray("careerStats");

                    // Every entry is scanned, but only one-day entries are parsed. If two entries
                    // carry id "2", the later one overwrites the earlier one's fields, because
                    // nothing leaves the for loop early.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        player = jsonArray.getJSONObject(i);

                        // debutDate is read for every entry, so after the loop it holds the last
                        // entry's value whatever its type; it is only logged.
                        matchTypeId = player.getString("matchTypeId");
                        debutDate = player.getString("debutDate");

                        // The switch on a String compares with equals. There is no default, so
                        // entries with ids other than "2" contribute nothing.
                        switch (matchTypeId) {

                            case "2"://one day

                                matchTypeName = player.getString("matchTypeName");
                                numberOfMatches = player.getString("numberOfMatches");

                                batStat = player.getJSONObject("battingStats");
                                // Each pass reads the same named keys from batStat, so after the
                                // loop the fields hold the same values as a single read. An object
                                // with no keys skips the reads and leaves the fields as they were.
                                for (int k = 0; k < batStat.length(); k++) {
                                    innings = batStat.getString("innings");
                                    ballsFaced = batStat.getString("ballsFaced");
                                    notOuts = batStat.getString("notOuts");
                                    runs = batStat.getString("runs");
                                    centuries = batStat.getString("centuries");
                                    fifties = batStat.getString("fifties");
                                    average = batStat.getString("average");
                                    scoringRate = batStat.getString("scoringRate");
                                    ducks = batStat.getString("ducks");
                                    fours = batStat.getString("fours");
                                    sixes = batStat.getString("sixes");
                                    // highestScore and howOuts are nested inside battingStats:
                                    // isNotOut and highScoreRuns come from the former, and the
                                    // dismissal counts come from the latter.
                                    obhighScore = batStat.getJSONObject("highestScore");

                                    for (int j = 0; j < obhighScore.length(); j++) {
                                        isNotOut = obhighScore.getString("isNotOut");
                                        highScoreRuns = obhighScore.getString("runs");
                                    }

                                    howOUts = batStat.getJSONObject("howOuts");

                                    for (int l = 0; l < howOUts.length(); l++) {
                                        caught = howOUts.getString("caught");
                                        stumped = howOUts.getString("stumped");
                                        bowled = howOUts.getString("bowled");
                                        lbw = howOUts.getString("lbw");
                                        hitWicket = howOUts.getString("hitWicket");
                                        handledBall = howOUts.getString("handledBall");
                                        obstructingField = howOUts.getString("obstructingField");
                                        absent = howOUts.getString("absent");
                                        caughtAndBowled = howOUts.getString("caughtAndBowled");
                                        retired = howOUts.getString("retired");
                                        retiredHurt = howOUts.getString("retiredHurt");
                                        hitBallTwice = howOUts.getString("hitBallTwice");
                                        timeOut = howOUts.getString("timeOut");
                                    }

                                }
                                // Debug output of the batting values just parsed from this entry;
                                // it has no effect on what is displayed.
                                Log.d("Batting of twenty 20", "Batting Stats \n" + matchTypeId + " " + matchTypeName + " " + numberOfMatches + " " + debutDate + " \n" + innings + " " + ballsFaced + " " + notOuts + " " + runs + " " + centuries + " " + fifties + " " + average + " " + scoringRate + " " + ducks + " " + fours + " " + sixes);
                                Log.d("Batting of twenty 20", "high Scores \n" + isNotOut + " " + highScoreRuns);
                                Log.d("Batting of twenty 20", "how outs \n" + caught + " " + stumped + " " + bowled + " " + lbw + " " + hitWicket + " " + handledBall + " " + obstructingField + " " + absent + " " + caughtAndBowled + " " + retired + " " + retiredHurt + " " + hitBallTwice + " " + timeOut);

                                // bowlingStats reuses key names from battingStats such as innings,
                                // runs and average. Their values go to separate fields
                                // (inningsBowl, runsbowl, averageBowl), so the batting figures are
                                // not overwritten.
                                bowlStat = player.getJSONObject("bowlingStats");
                                for (int k = 0; k < bowlStat.length(); k++) {
                                    inningsBowl = bowlStat.getString("innings");
                                    overs = bowlStat.getString("overs");
                                    balls = bowlStat.getString("balls");
                                    maidens = bowlStat.getString("maidens");
                                    runsbowl = bowlStat.getString("runs");
                                    wickets = bowlStat.getString("wickets");
                                    fiveWickets = bowlStat.getString("fiveWickets");
                                    tenWickets = bowlStat.getString("tenWickets");
                                    bestInning = bowlStat.getString("bestInning");
                                    bestMatch = bowlStat.getString("bestMatch");
                                    averageBowl = bowlStat.getString("average");
                                    strikeRate = bowlStat.getString("strikeRate");
                                    economyRate = bowlStat.getString("economyRate");
                                    // extras and wicketsStats are nested inside bowlingStats.
                                    // Every key read here must be present, or the whole display
                                    // update is abandoned.
                                    extras = bowlStat.getJSONObject("extras");
                                    for (int j = 0; j < extras.length(); j++) {
                                        wides = extras.getString("wides");
                                        noBalls = extras.getString("noBalls");
                                    }
                                    wicketStat = bowlStat.getJSONObject("wicketsStats");
                                    for (int l = 0; l < wicketStat.length(); l++) {

                                        wicketbowled = wicketStat.getString("bowled");
                                        wicketcaught = wicketStat.getString("caught");
                                        wicketcaughtAndBowled = wicketStat.getString("caughtAndBowled");
                                        wicketlbw = wicketStat.getString("lbw");
                                        wicketstumped = wicketStat.getString("stumped");
                                        wickethitwicket = wicketStat.getString("hitWicket");
                                    }
                                }

                                Log.d("Bowling of twenty 20", "\n" + inningsBowl + " " + overs + " " + balls + " " + maidens + " \n" + runsbowl + " " + wickets + " " + fiveWickets + " " + tenWickets + " " + bestInning + " " + bestMatch + " " + averageBowl + " " + strikeRate + " " + economyRate + "\n Extras \n " + wides + " "+ noBalls);
                                Log.d("Bowling of twenty 20", "Wickets stats\n" + wicketbowled + " " + wicketcaught + " " + wicketcaughtAndBowled + " " + wicketlbw + " \n" + wicketstumped + " " + wickethitwicket);

                                // fieldingStats also has an innings key, kept apart in
                                // inningsField. stumpings here is the fielding count, distinct
                                // from wicketstumped, which comes from wicketsStats.
                                fieldStat = player.getJSONObject("fieldingStats");
                                for (int k = 0; k < fieldStat.length(); k++) {
                                    inningsField = fieldStat.getString("innings");
                                    runOuts = fieldStat.getString("runOuts");
                                    catches = fieldStat.getString("catches");
                                    stumpings = fieldStat.getString("stumpings");
                                }
                                Log.d("Fielding of twenty 20", "\n" + inningsField + " " + runOuts + " " + catches + " " + stumpings);
                                // This break leaves only the switch; the for loop goes on to the
                                // next careerStats entry.
                                break;
                        }

                    }

                    // The views are filled once, after the loop, from whatever the fields hold.
                    // With no one-day entry they receive the initial nulls or the four empty
                    // strings.
                    tvNumberMatches.setText(numberOfMatches);
                    tvPlayerName.setText(playerName);
                    tvinnings.setText(innings);
                    tvballface.setText(ballsFaced);
                    tvnotout.setText(notOuts);
                    tvruns.setText(runs);
                    tvcenturies.setText(centuries);
                    tvfifties.setText(fifties);
                    tvaverage.setText(average);
                    tvScoringRate.setText(scoringRate);
                    tvducks.setText(ducks);
                    tvfour.setText(fours);
                    tvsixes.setText(sixes);

                    // batting
                    tvisnotout.setText(isNotOut);
                    // highScoreRuns holds the highest-score runs, and tvruns above shows career
                    // runs.
                    // Swapping the two would mislabel both.
                    tvruns2.setText(highScoreRuns);

                    // Dismissal values come from the howOuts object of the batting block, not from
                    // wicketsStats.
                    tvretiredHurt.setText(retiredHurt);
                    tvretired.setText(retired);
                    tvhitBallTwice.setText(hitBallTwice);
                    tvhitwicket.setText(hitWicket);
                    tvballface.setText(ballsFaced);

                    // how out
                    tvstumped.setText(stumped);
                    tvCaughtAndBowled.setText(caughtAndBowled);
                    tvcaught.setText(caught);
                    tvabsent.setText(absent);
                    tvBowled.setText(bowled);
                    tvhandledball.setText(handledBall);
                    tvlbw.setText(lbw);
                    tvBowled.setText(bowled);
                    tvObstructingField.setText(obstructingField);
                    tvtimeOut.setText(timeOut);

                    // bowling
                    tvInningsBowl.setText(inningsBowl);
                    // Each bowling view takes its bowling field rather than the batting field
                    // parsed from the same JSON key name.
                    tvrunsbowl.setText(runsbowl);
                    tvovers.setText(overs);
                    tvMaidens.setText(maidens);
                    tvballs.setText(balls);
                    tvwicket.setText(wickets);
                    tvFiveWicket.setText(fiveWickets);
                    tvTenWicket.setText(tenWickets);
                    tvBestInnings.setText(bestInning);
                    tvBestMatch.setText(bestMatch);
                    tvAverageBowl.setText(averageBowl);
                    tvstrikeRate.setText(strikeRate);
                    tvEconomyRate.setText(economyRate);
                    tvwides.setText(wides);
                    tvnoBalls.setText(noBalls);

                    // wickets
                    tvbowledWicket.setText(wicketbowled);
                    // These wicket views are fed from wicketsStats inside bowlingStats.
                    tvcaughtWicket.setText(wicketcaught);
                    TvCaughtAndBowledwicket.setText(wicketcaughtAndBowled);
                    tvlbwwicket.setText(wicketlbw);
                    Tvstumpedwicket.setText(wicketstumped);
                    tvhitWicket2.setText(wickethitwicket);

                    // feilding
                    tvInningsField.setText(inningsField);
                    // Fielding views take only fieldingStats values.
                    tvrunout.setText(runOuts);
                    tvCatches.setText(catches);
                    tvstumpingfield.setText(stumpings);


                } catch (Exception e) {
                    // Parsing finishes before the first setText, so a JSON failure leaves the
                    // views as inflated; the exception is only printed as a stack trace.
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {

            // Network and HTTP errors arrive here and nothing is done with them, so after a failed
            // request the views keep their layout text.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        // Adding to the queue starts the request asynchronously, and onCreateView returns before
        // any data arrives.
        requestQueue.add(jsonRequest);
    }


    /**
     * Looks up each TextView by id in the inflated fragment_o_d_i layout. All of them must be
     * assigned before the response listener runs, because it writes to them without null checks.
     */
    private void initViews(View view) {
        tvNumberMatches = view.findViewById(R.id.number_of_matches);
        tvPlayerName = view.findViewById(R.id.playerName);
        tvinnings = view.findViewById(R.id.innings_bat);
        tvballface = view.findViewById(R.id.ballsFaced);
        tvnotout = view.findViewById(R.id.notOuts);
        tvruns = view.findViewById(R.id.runs);
        tvcenturies = view.findViewById(R.id.centuries);
        tvfifties = view.findViewById(R.id.fifties);
        tvaverage = view.findViewById(R.id.average);
        tvScoringRate = view.findViewById(R.id.scoringRate);
        tvducks = view.findViewById(R.id.ducks);
        tvfour = view.findViewById(R.id.fours);
        tvsixes = view.findViewById(R.id.sixes);

        // batttings
        tvisnotout = view.findViewById(R.id.isNotOut);
        tvruns2 = view.findViewById(R.id.runs2);
        tvabsent = view.findViewById(R.id.absent);
        tvcaught = view.findViewById(R.id.caught);
        tvCaughtAndBowled = view.findViewById(R.id.caughtAndBowled);
        tvstumped = view.findViewById(R.id.stumped);
        tvlbw = view.findViewById(R.id.lbw);
        tvhitwicket = view.findViewById(R.id.hitWicket);
        tvhitBallTwice = view.findViewById(R.id.hitBallTwice);
        tvretiredHurt = view.findViewById(R.id.retiredHurt);
        tvretired = view.findViewById(R.id.retired);
        tvhandledball = view.findViewById(R.id.handledBall);
        tvObstructingField = view.findViewById(R.id.obstructingField);
        tvtimeOut = view.findViewById(R.id.timeOut);

        //bowling
        tvBowled = view.findViewById(R.id.bowled);
        // tvBowled sits in this bowling group but is filled from the bowled count in howOuts.
        tvnoBalls = view.findViewById(R.id.noBalls);
        tvwides = view.findViewById(R.id.wides);
        tvMaidens = view.findViewById(R.id.maidens);

        tvEconomyRate = view.findViewById(R.id.economyRate);
        tvAverageBowl = view.findViewById(R.id.averageBowl);
        tvFiveWicket = view.findViewById(R.id.fiveWickets);
        tvTenWicket = view.findViewById(R.id.tenWickets);
        tvwicket = view.findViewById(R.id.wickets);
        tvstrikeRate = view.findViewById(R.id.strikeRate);
        tvBestInnings = view.findViewById(R.id.bestInning);
        tvBestMatch = view.findViewById(R.id.bestMatch);
        tvovers = view.findViewById(R.id.overs);
        tvrunsbowl = view.findViewById(R.id.runsbowl);
        tvInningsBowl = view.findViewById(R.id.innings_bowl);
        tvballs = view.findViewById(R.id.balls);

        //wickets
        tvbowledWicket = view.findViewById(R.id.bowledwicket);
        tvcaughtWicket = view.findViewById(R.id.caughtWicket);
        TvCaughtAndBowledwicket = view.findViewById(R.id.caughtAndBowledWicket);
        tvlbwwicket = view.findViewById(R.id.lbwwicket);
        Tvstumpedwicket = view.findViewById(R.id.stumpedwicket);
        // hitWicket2 is a separate view from hitWicket: this one shows the wicketsStats count, the
        // other the howOuts count.
        tvhitWicket2 = view.findViewById(R.id.hitWicket2);

        // fielding
        tvInningsField = view.findViewById(R.id.inningsField);
        // stumpingfield is bound separately from the stumped and stumpedwicket views because it
        // shows the fieldingStats stumpings value.
        tvrunout = view.findViewById(R.id.runOuts);
        tvCatches = view.findViewById(R.id.catches);
        tvstumpingfield = view.findViewById(R.id.stumpingfield);

    }

}
