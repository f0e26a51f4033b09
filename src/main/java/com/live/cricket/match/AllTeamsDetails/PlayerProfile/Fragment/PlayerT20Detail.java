/*
 * Shows one player's career statistics for a single match type in a fragment. On view creation it
 * binds the text views, takes the player id and name from the hosting profile activity, and queues
 * a GET request for that player's stats JSON on the app-wide Volley queue. The response callback
 * walks the careerStats array and picks the entries whose matchTypeId is "11". It copies their
 * batting, highest-score, dismissal, bowling, extras, wicket and fielding values into string
 * fields, logs them, and then writes those fields into the text views. The fields carry values
 * from parsing to display, so the display step shows whatever the last matching entry left in
 * them.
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
 * Fragment whose fields are filled by the Volley callback and read back in the same callback to
 * set the views; nothing is saved across view recreation, so each new view sends a fresh request.
 */
public class PlayerT20Detail extends Fragment {
    /**
     * Base address only; the request adds the player id and "/stats" when it is built.
     */
    private String Url;
    private RequestQueue requestQueue;
    // ------Player Information-----
    private String playerId, playerName;
    /**
     * Parsing scratch state: jsonArray is careerStats, player is the entry being read, and ob is
     * the "statistics" wrapper; all of them are reassigned on each response.
     */
    private JSONArray jsonArray;
    private JSONObject player;
    private JSONObject ob;
    /**
     * debutDate is read from every entry, not only the matching one, so after the loop it holds
     * the last entry's value; it is logged but never shown.
     */
    private String matchTypeId, matchTypeName, numberOfMatches, debutDate;
    /**
     * Batting and bowling objects both use the keys "innings", "runs" and "average", so separate
     * fields (inningsBowl, runsbowl, averageBowl) keep one from overwriting the other.
     * highScoreRuns holds the highest-score runs, not career runs.
     */
    private String innings, inningsBowl, ballsFaced, notOuts, runs, average, scoringRate, ducks, fours, sixes, bestMatch, bestInning,
            overs, balls, maidens, runsbowl, wickets, fiveWickets, tenWickets, averageBowl, strikeRate, economyRate, wides,
            caught, stumped, lbw, hitWicket, highScoreRuns, isNotOut, retired, retiredHurt, hitBallTwice, handledBall,
            bowled, obstructingField, absent, caughtAndBowled, fifties, centuries;

    /**
     * These four start as empty strings while the other stat fields start as null, so until a
     * response fills them they log as blank text rather than "null".
     */
    String stumpings = "";
    private String noBalls = "";
    private String timeOut = "";

    /**
     * Sub-objects of the matching careerStats entry; each is replaced when another matching entry
     * is read.
     */
    private JSONObject batStat20;
    private JSONObject bowlStat20;
    private JSONObject FieldStat20;

    /**
     * Nested objects under battingStats (highestScore, howOuts) and bowlingStats (extras,
     * wicketsStats).
     */
    private JSONObject obhighScore;
    private JSONObject howOUts;
    private JSONObject extras;
    private JSONObject wicketStat;
    /**
     * The wicket* values come from bowlingStats.wicketsStats; catches, runOuts and inningsField
     * come from fieldingStats.
     */
    String wicketbowled, wicketcaught, wicketcaughtAndBowled, wicketlbw, wicketstumped, catches, runOuts, inningsField;
    String wickethitwicket = "";


    // ----- TextView----
    private TextView tvNumberMatches, tvPlayerName, tvinnings, tvballface, tvnotout, tvruns, tvcenturies, tvfifties, tvaverage,
            tvScoringRate, tvducks, tvfour, tvsixes, tvisnotout, tvruns2, tvabsent, tvcaught, tvCaughtAndBowled, tvstumped, tvlbw,
            tvhitwicket, tvhitBallTwice, tvretiredHurt, tvretired, tvhandledball, tvObstructingField, tvtimeOut, tvBowled,
            tvnoBalls, tvwides, tvMaidens, tvEconomyRate, tvAverageBowl, tvFiveWicket, tvTenWicket, tvwicket, tvstrikeRate,
            tvBestInnings, tvBestMatch, tvovers, tvrunsbowl, tvInningsBowl, tvballs, tvbowledWicket, tvcaughtWicket, TvCaughtAndBowledwicket,
            tvlbwwicket, Tvstumpedwicket, tvhitWicket2, tvInningsField, tvrunout, tvCatches, tvstumpingfield;

    /**
     * Empty public constructor, which the fragment framework needs in order to recreate the
     * fragment.
     */
    public PlayerT20Detail() {
    }

    /**
     * Attaches an empty argument Bundle and ignores both parameters; the player to show is taken
     * from the host activity in onCreateView.
     */
    public static PlayerT20Detail newInstance(String param1, String param2) {
        PlayerT20Detail fragment = new PlayerT20Detail();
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
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_t20, container, false);

        initViews(rootView);

        // The queue comes from the application singleton, so it outlives this fragment and is
        // shared with other screens.
        requestQueue = ApplicationController.getInstance().getRequestQueue();
        // The host must be IndividualPlayerProfileActivity; any other activity makes this cast
        // throw ClassCastException.
        playerId = ((IndividualPlayerProfileActivity) getActivity()).sentId();
        playerName = ((IndividualPlayerProfileActivity) getActivity()).sentName();
        // Must follow the two lines above, because the request path is built from playerId, and
        // the callback writes playerName into the view.
        FetchDataThroughAPI();
        return rootView;
    }


    private void FetchDataThroughAPI() {
        Url = "http://api.cricket.com.au/players/";

        // The request path is the base address, then the id, then "/stats"; no body is sent, so
        // the third argument is null.
        JsonObjectRequest stringRequest = new JsonObjectRequest(Request.Method
                .GET, Url + playerId + "/stats", null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                try {
                    // Any JSONException from a missing or wrongly typed key jumps to the catch
                    // below, skipping every setText call, so a partial parse shows nothing.
                    ob = response.getJSONObject("statistics");

                    jsonArray = ob.getJSONArray("careerStats");
                    {
                        // Entries are visited in array order and fields are overwritten, not
                        // accumulated; if entries at index 0 and 2 both match, index 2's values
                        // are the ones displayed.
                        for (int i = 0; i < jsonArray.length(); i++) {

                            player = jsonArray.getJSONObject(i);

                            // Both keys are read before the match test, so an entry of any type
                            // that lacks matchTypeId or debutDate aborts the whole parse, even
                            // when the matching entry comes later.
                            matchTypeId = player.getString("matchTypeId");
                            debutDate = player.getString("debutDate");

                            // String comparison, so the value must equal the text "11" exactly;
                            // when no entry matches, every field keeps its earlier value and the
                            // views get null or empty text.
                            if (matchTypeId.equals("11")) {
                                matchTypeName = player.getString("matchTypeName");
                                numberOfMatches = player.getString("numberOfMatches");
                                // Batting Stats
                                batStat20 = player.getJSONObject("battingStats");
                                // Runs once per key in battingStats, and each pass reads the same
                                // named keys, so the result equals a single read; an empty
                                // battingStats skips the body and leaves the batting, high-score
                                // and dismissal fields untouched.
                                for (int j = 0; j < batStat20.length(); j++) {

                                    innings = batStat20.getString("innings");
                                    ballsFaced = batStat20.getString("ballsFaced");
                                    notOuts = batStat20.getString("notOuts");
                                    runs = batStat20.getString("runs");
                                    centuries = batStat20.getString("centuries");
                                    fifties = batStat20.getString("fifties");
                                    average = batStat20.getString("average");
                                    scoringRate = batStat20.getString("scoringRate");
                                    ducks = batStat20.getString("ducks");
                                    fours = batStat20.getString("fours");
                                    sixes = batStat20.getString("sixes");
                                    // getJSONObject requires highestScore to be an object; a
                                    // missing or null value throws and ends the parse.
                                    obhighScore = batStat20.getJSONObject("highestScore");
                                    // highestScore is a nested object. Its "runs" goes into
                                    // highScoreRuns, so career runs in the runs field are not
                                    // overwritten.
                                    for (int k = 0; k < obhighScore.length(); k++) {
                                        isNotOut = obhighScore.getString("isNotOut");
                                        highScoreRuns = obhighScore.getString("runs");
                                    }

                                    // howOuts counts the ways this player was dismissed as a
                                    // batter; they feed tvcaught, tvlbw and the other dismissal
                                    // views.
                                    howOUts = batStat20.getJSONObject("howOuts");
                                    for (int k = 0; k < howOUts.length(); k++) {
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

                                // String concatenation prints unset fields as "null", so the log
                                // shows which keys were never read.
                                Log.d("Batting of twenty 20", "Batting Stats " + "\n"
                                        + matchTypeId + " " + matchTypeName + " " + numberOfMatches + " " + debutDate + " "
                                        + "\n" + innings + " " + ballsFaced + " " + notOuts + " " + runs + " " + centuries + " " + fifties + " "
                                        + average + " " + scoringRate + " " + ducks + " " + fours + " " + sixes);

                                Log.d("Batting of twenty 20", "high Scores " + "\n"
                                        + isNotOut + " " + highScoreRuns);

                                Log.d("Batting of twenty 20", "how outs " + "\n"
                                        + caught + " " + stumped + " " + bowled + " " + lbw + " " + hitWicket + " " + handledBall + " " + obstructingField + " " + absent + " " +
                                        caughtAndBowled + " " + retired + " " + retiredHurt + " " + hitBallTwice + " " + timeOut);

                                //Bowling Stats
                                bowlStat20 = player.getJSONObject("bowlingStats");
                                // Same pattern as the batting loop: the pass count is the number
                                // of keys in bowlingStats, but the values come from fixed keys.
                                for (int j = 0; j < bowlStat20.length(); j++) {

                                    inningsBowl = bowlStat20.getString("innings");
                                    overs = bowlStat20.getString("overs");
                                    balls = bowlStat20.getString("balls");
                                    maidens = bowlStat20.getString("maidens");
                                    runsbowl = bowlStat20.getString("runs");
                                    wickets = bowlStat20.getString("wickets");
                                    fiveWickets = bowlStat20.getString("fiveWickets");
                                    tenWickets = bowlStat20.getString("tenWickets");
                                    bestInning = bowlStat20.getString("bestInning");
                                    bestMatch = bowlStat20.getString("bestMatch");
                                    averageBowl = bowlStat20.getString("average");
                                    strikeRate = bowlStat20.getString("strikeRate");
                                    economyRate = bowlStat20.getString("economyRate");
                                    // extras supplies wides and noBalls; with an empty extras
                                    // object the loop is skipped, and noBalls stays at its initial
                                    // empty string.
                                    extras = bowlStat20.getJSONObject("extras");
                                    for (int k = 0; k < extras.length(); k++) {
                                        wides = extras.getString("wides");
                                        noBalls = extras.getString("noBalls");

                                    }

                                    // wicketsStats breaks the player's bowling wickets down by
                                    // type and is shown separately from the batting howOuts views.
                                    wicketStat = bowlStat20.getJSONObject("wicketsStats");
                                    for (int k = 0; k < wicketStat.length(); k++) {
                                        wicketbowled = wicketStat.getString("bowled");
                                        wicketcaught = wicketStat.getString("caught");
                                        wicketcaughtAndBowled = wicketStat.getString("caughtAndBowled");
                                        wicketlbw = wicketStat.getString("lbw");
                                        wicketstumped = wicketStat.getString("stumped");
                                        wickethitwicket = wicketStat.getString("hitWicket");

                                    }
                                }


                                Log.d("Bowling of twenty 20", "\n" + inningsBowl + " " + overs + " " + balls + " " + maidens + " " + "\n"
                                        + runsbowl + " " + wickets + " " + fiveWickets + " " + tenWickets + " " + bestInning + " " + bestMatch + " "
                                        + averageBowl + " " + strikeRate + " " + economyRate + "\n" + " Extras " + "\n "
                                        + wides + " " + noBalls);

                                Log.d("Bowling of twenty 20", "Wickets stats" + "\n"
                                        + wicketbowled + " " + wicketcaught + " " + wicketcaughtAndBowled + " " + wicketlbw + " " + "\n"
                                        + wicketstumped + " " + wickethitwicket);

                                //Fielding Stats
                                FieldStat20 = player.getJSONObject("fieldingStats");
                                // Fielding values come straight from fieldingStats with no nested
                                // objects; stumpings keeps its empty-string default if the object
                                // has no keys.
                                for (int j = 0; j < FieldStat20.length(); j++) {

                                    inningsField = FieldStat20.getString("innings");
                                    runOuts = FieldStat20.getString("runOuts");
                                    catches = FieldStat20.getString("catches");
                                    stumpings = FieldStat20.getString("stumpings");

                                }

                                // Logged only for a matching entry, so no fielding line in the log
                                // means no entry matched.
                                Log.d("Fielding of twenty 20", "\n" + inningsField + " " +
                                        runOuts + " " + catches + " " + stumpings);

                            }

                        }
                    }

                    // Runs after the loop whether or not an entry matched; Volley delivers
                    // responses on the main thread, so the TextViews can be updated directly here.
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
                    // isNotOut and highScoreRuns both come from highestScore; tvruns2 shows the
                    // top score while tvruns above shows career runs.
                    tvisnotout.setText(isNotOut);
                    tvruns2.setText(highScoreRuns);
                    tvretiredHurt.setText(retiredHurt);
                    tvretired.setText(retired);
                    tvhitBallTwice.setText(hitBallTwice);
                    tvhitwicket.setText(hitWicket);
                    tvballface.setText(ballsFaced);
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
                    // The bowling views read the separate *Bowl and runsbowl fields, so bowling
                    // innings and runs conceded do not show the batting values.
                    tvInningsBowl.setText(inningsBowl);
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
                    // These views take the wicket* fields from bowling wicketsStats, not the
                    // same-named howOuts fields used by tvBowled, tvcaught and tvlbw above.
                    tvbowledWicket.setText(wicketbowled);
                    tvcaughtWicket.setText(wicketcaught);
                    TvCaughtAndBowledwicket.setText(wicketcaughtAndBowled);
                    tvlbwwicket.setText(wicketlbw);
                    Tvstumpedwicket.setText(wicketstumped);
                    tvhitWicket2.setText(wickethitwicket);
                    // Fielding values are written last; their fields are independent of the
                    // batting and bowling fields.
                    tvInningsField.setText(inningsField);
                    tvrunout.setText(runOuts);
                    tvCatches.setText(catches);
                    tvstumpingfield.setText(stumpings);


                } catch (Exception e) {
                    // The error is only printed; views set before the failure keep their new text
                    // and the rest keep their current text.
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            // A network or server error leaves the views unchanged and is not logged.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        // Each onCreateView sends its own request through the app's shared queue.
        requestQueue.add(stringRequest);
    }

    /**
     * Must run before the response callback uses the views, which onCreateView ensures by calling
     * it before queuing the request. An id missing from fragment_t20 leaves its field null, and
     * its setText throws inside the try, stopping every later update.
     */
    private void initViews(View view) {

        // Match count, player name and career batting figures, including the two highest-score
        // views isNotOut and runs2.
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
        tvisnotout = view.findViewById(R.id.isNotOut);
        tvruns2 = view.findViewById(R.id.runs2);

        // Dismissal-type views fed from battingStats.howOuts, followed by the bowling figures and
        // extras views.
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
        tvBowled = view.findViewById(R.id.bowled);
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

        // Bowling wicket-type views fed from wicketsStats; their ids carry a wicket suffix to stay
        // apart from the batting dismissal ids above.
        tvbowledWicket = view.findViewById(R.id.bowledwicket);
        tvcaughtWicket = view.findViewById(R.id.caughtWicket);
        TvCaughtAndBowledwicket = view.findViewById(R.id.caughtAndBowledWicket);
        tvlbwwicket = view.findViewById(R.id.lbwwicket);
        Tvstumpedwicket = view.findViewById(R.id.stumpedwicket);
        tvhitWicket2 = view.findViewById(R.id.hitWicket2);
        // Fielding views for innings, run outs, catches and stumpings.
        tvInningsField = view.findViewById(R.id.inningsField);
        tvrunout = view.findViewById(R.id.runOuts);
        tvCatches = view.findViewById(R.id.catches);
        tvstumpingfield = view.findViewById(R.id.stumpingfield);


    }
}
