/*
 * An activity that, on a button tap, fetches one player's career statistics as JSON through the
 * app's shared Volley queue and writes selected figures to the debug log. onCreate binds the views
 * and takes the queue. The click listener calls JSonParse, which builds and queues a GET request.
 * The response callback walks the careerStats array, and for the entry whose matchTypeId is "11"
 * it copies batting, bowling and fielding values into instance fields before logging them. Those
 * fields are shared by every response, so each new response overwrites the values of the last.
 */
package com.live.cricket.match;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.live.cricket.match.App.ApplicationController;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FetchApi extends AppCompatActivity {

    TextView mTextView;
    /**
     * Set in onCreate from the application controller; JSonParse adds every request to it.
     */
    RequestQueue requestQueue;
    JSONArray jsonArray;
    /**
     * Reassigned on each response: ob holds the statistics block, player holds the current
     * careerStats entry, and the three *20 objects hold that entry's batting, bowling and fielding
     * sub-objects.
     */
    JSONObject ob, player, batStat20, bowlStat20, FieldStat20;

    /**
     * The only id JSonParse puts into the URL, so every tap fetches this same player.
     */
    String playerId = "7024";
    String matchTypeId, matchTypeName, numberOfMatches, debutDate;// id, name,number of matches, debut Date

    String innings, ballsFaced, notOuts, runs, centuries, fifties, average, strikeRate, scoringRate, ducks, fours, sixes; //batting stats
    JSONObject howOUts, obhighScore;
    String isNotOut, highScoreRuns; // HighScores
    String caught, stumped, bowled, lbw, hitWicket, handledBall, obstructingField, absent, caughtAndBowled, retired, retiredHurt, hitBallTwice;
    /**
     * Only timeOut starts as an empty string; the other how-out fields start null and are logged
     * as "null" until a response sets them.
     */
    String timeOut = ""; // how Outs



    String inningsBowl, overs, balls, maidens, runsbowl, wickets, fiveWickets, tenWickets, bestInning, bestMatch, averageBowl, economyRate;
    JSONObject extras, wicketStat;
    /**
     * Only noBalls gets an initial value; wides stays null until extras are read.
     */
    String wides, noBalls = ""; //bowling Stats
    String wicketbowled, wicketcaught, wicketcaughtAndBowled, wicketlbw, wicketstumped, wickethitwicket = "";//wickets stats

    /**
     * Only stumpings is initialised; inningsField, runOuts and catches start null.
     */
    String inningsField, runOuts, catches, stumpings = "";//fielding Stats

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fetch_api);
        // Requires a theme that provides an action bar, because getSupportActionBar returns null
        // otherwise and this call would throw.
        getSupportActionBar().setTitle("Fetch Api");

        mTextView = findViewById(R.id.text_view_result);
        Button buttonParse = findViewById(R.id.btn_parse);

        // Reuses the controller singleton's queue rather than building one for this activity.
        requestQueue = ApplicationController.getInstance().getRequestQueue();

        buttonParse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap queues a new request, so several taps give several responses that all
                // write the same fields.
                JSonParse();
            }
        });

    }

    /**
     * Converts month/day/year text to day, short month name and year. For example, "03/15/2010"
     * becomes "15 Mar-2010" in an English locale. It returns null if the text does not parse.
     */
    public String formatdate(String dateToParse) {

        DateFormat format = new SimpleDateFormat("MM/dd/yyyy");

        SimpleDateFormat format2 = new SimpleDateFormat("dd MMM-yyyy");
        // Stays null when parsing fails, because the catch block leaves it untouched.
        String parsedDate = null;
        try {
            Date date = format.parse(dateToParse);
            parsedDate = format2.format(date);

            // Shown only after a successful parse; a failed parse shows no toast.
            Toast.makeText(FetchApi.this, "" + parsedDate, Toast.LENGTH_SHORT).show();
        } catch (ParseException e) {

        }
        return parsedDate;
    }


    /**
     * Builds the stats request for playerId and hands it to the queue. All parsing happens later,
     * in the listener, when the response arrives.
     */
    private void JSonParse() {
        String url = "http://api.cricket.com.au/players/" + playerId + "/stats";

        // A null body makes this a plain GET with no JSON payload. Volley calls both listeners on
        // the main thread.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null,


                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        try {

                            // getJSONObject and getJSONArray throw JSONException when a key is
                            // missing or has the wrong type. That jumps straight to the catch
                            // below and skips all remaining entries.
                            ob = response.getJSONObject("statistics");
                            jsonArray = ob.getJSONArray("careerStats");

                            // Visits every careerStats entry in order. The four common fields are
                            // overwritten on each pass, so after the loop they describe the last
                            // entry.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                player = jsonArray.getJSONObject(i); // get object from array

                                // getString returns numbers as their text form and throws if the
                                // key is absent.
                                matchTypeId = player.getString("matchTypeId");
                                matchTypeName = player.getString("matchTypeName");
                                numberOfMatches = player.getString("numberOfMatches");
                                debutDate = player.getString("debutDate");

                                // Only entries with this id are logged. Each logging block runs
                                // inside this branch, so the common fields it prints belong to the
                                // matching entry.
                                if (matchTypeId.equals("11")) { // Twenty 20

                                    //Batting Stats

                                    batStat20 = player.getJSONObject("battingStats");
                                    // Runs once per key in battingStats but reads the same fixed
                                    // keys on every pass. For example, an object with 14 keys
                                    // gives 14 identical passes. An empty object skips the body
                                    // and leaves the fields with their earlier values.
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

                                        // HighScores are JsonObject
                                        obhighScore = batStat20.getJSONObject("highestScore");
                                        // Repeats the same two reads once per key in highestScore;
                                        // the final values equal a single read.
                                        for (int k = 0; k < obhighScore.length(); k++) {
                                            isNotOut = obhighScore.getString("isNotOut");
                                            highScoreRuns = obhighScore.getString("runs");
                                        }

                                        //how outs  are JsonObject
                                        howOUts = batStat20.getJSONObject("howOuts");
                                        // Thirteen fixed keys are read on every pass. If any one
                                        // is missing, getString throws and the rest of the
                                        // response is abandoned.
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

                                    // String concatenation prints "null" for any field no response
                                    // has set yet.
                                    Log.d("Batting of twenty 20", "Batting Stats \n"+ matchTypeId + " " + matchTypeName + " " + numberOfMatches + " " + debutDate
                                            + " " + "\n" + innings  + " " + ballsFaced +" " + notOuts + " " + runs + " " + centuries + " "
                                    + fifties + " " + average + " " + scoringRate + " " + ducks + " "+ fours +" "+ sixes);

                                    Log.d("Batting of twenty 20", "high Scores \n" + isNotOut +" " + highScoreRuns);
                                    Log.d("Batting of twenty 20", "how outs \n" + caught +" " + stumped + " "+ bowled +" "+ lbw
                                    +" "+ hitWicket +" "+ handledBall +" "+ obstructingField +" "+ absent
                                    +" "+ caughtAndBowled +" "+ retired +" "+ retiredHurt +" "+ hitBallTwice +" " + timeOut);

                                    //Bowling Stats

                                    bowlStat20 = player.getJSONObject("bowlingStats");
                                    // Follows the same pattern as batting: the body repeats once
                                    // per key in bowlingStats, and an empty object leaves every
                                    // bowling field unchanged.
                                    for(int j = 0; j < bowlStat20.length(); j++)
                                    {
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
                                        // Stored under a separate name from the batting average,
                                        // because both sub-objects use the key "average".
                                        averageBowl = bowlStat20.getString("average");
                                        // The bowling strikeRate is written into the same field
                                        // declared with the batting stats.
                                        strikeRate = bowlStat20.getString("strikeRate");
                                        economyRate = bowlStat20.getString("economyRate");

                                        //Extras are JsonObject
                                        extras = bowlStat20.getJSONObject("extras");
                                        // extras and wicketsStats are re-fetched on each outer
                                        // pass, so the nested reads also repeat.
                                        for(int k = 0; k < extras.length(); k ++)
                                        {
                                            wides = extras.getString("wides");
                                            noBalls = extras.getString("noBalls");
                                        }

                                        //wicketsStats are JsonObject
                                        wicketStat = bowlStat20.getJSONObject("wicketsStats");
                                        for(int k = 0; k < wicketStat.length(); k ++)
                                        {
                                            wicketbowled = wicketStat.getString("bowled");
                                            wicketcaught = wicketStat.getString("caught");
                                            wicketcaughtAndBowled = wicketStat.getString("caughtAndBowled");
                                            wicketlbw = wicketStat.getString("lbw");
                                            wicketstumped = wicketStat.getString("stumped");
                                            wickethitwicket = wicketStat.getString("hitWicket");
                                        }

                                    }

                                    // Logs the bowling fields exactly as the last pass of the loop
                                    // left them.
                                    Log.d("Bowling of twenty 20","\n" + inningsBowl +" " + overs + " " + balls + " "+
                                    maidens + " \n"+ runsbowl + " " + wickets + " "+ fiveWickets + " "+
                                            tenWickets + " "+ bestInning + " "+ bestMatch + " "+ averageBowl + " "
                                    + strikeRate + " "+ economyRate + "\n Extras \n "+
                                            wides + " "+ noBalls);

                                    Log.d("Bowling of twenty 20", "Wickets stats\n" + wicketbowled +" " + wicketcaught
                                    + " "+ wicketcaughtAndBowled + " "+ wicketlbw + " \n"+
                                            wicketstumped + " "+ wickethitwicket);


                                    //Fielding Stats
                                    FieldStat20 = player.getJSONObject("fieldingStats");
                                    // Reads four fixed keys once per key in fieldingStats. For
                                    // example, an object with exactly these four keys gives four
                                    // identical passes.
                                    for (int j = 0; j < FieldStat20.length(); j++) {
                                        inningsField = FieldStat20.getString("innings");
                                        runOuts = FieldStat20.getString("runOuts");
                                        catches = FieldStat20.getString("catches");
                                        stumpings = FieldStat20.getString("stumpings");
                                    }

                                    Log.d("Fielding of twenty 20", "\n" +
                                            inningsField + " "
                                            + runOuts + " "
                                            + catches + " "
                                            + stumpings);


                                }
                            }

                        } catch (JSONException e) {
                            // Any JSONException ends the whole walk at the failing key. Fields
                            // read before it keep their new values, and later entries are never
                            // visited.
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // Network and HTTP failures are only printed; the screen gets no feedback.
                error.printStackTrace();
            }
        });
        // Needs the queue taken in onCreate. Calling this earlier would fail on a null queue.
        requestQueue.add(request);
    }
}
