/*
 * Fetches one player's career statistics from a cricket stats web API and fills a layout of text
 * views with the Test-format batting, bowling and fielding figures. onCreateView inflates the
 * layout, binds the views in initViews, reads the player id and name from the hosting
 * IndividualPlayerProfileActivity, and then calls FetchDataThroughAPI to queue a GET request. The
 * response callback walks the careerStats array, copies the values of the entry whose matchTypeId
 * is "1" into String fields, logs them, and then writes those fields to the text views. The String
 * fields carry the data from the parse step to the display step, so the views must be bound before
 * a response can arrive.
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
 * Shows the Test career figures of the player chosen in the hosting activity; its state is the
 * bound views plus the String fields that the response callback fills.
 */
public class PlayerTestDetail extends Fragment {

    /**
     * Views for how the player's own bowling took wickets, filled from the nested wicketsStats
     * object rather than from the batting howOuts object.
     */
    private TextView  tvbowledWicket,  tvcaughtWicket,TvCaughtAndBowledwicket,tvlbwwicket,Tvstumpedwicket,tvhitWicket2;
    /**
     * Views for the fielding figures read from fieldingStats.
     */
    private TextView tvInningsField, tvrunout,tvCatches,tvstumpingfield;
    private RequestQueue requestQueue;
    private TextView tvnotout,tvfour,tvcaught,tvPlayerName,tvNumberMatches;
    private TextView tvinnings,tvballface,tvruns,tvcenturies,tvfifties,tvaverage,tvScoringRate,tvducks,tvsixes,tvisnotout,tvruns2,tvabsent;
    private TextView tvretiredHurt,tvretired,tvhitwicket,tvhandledball,tvObstructingField,tvstumped,tvCaughtAndBowled,tvhitBallTwice,tvtimeOut,tvlbw,tvBowled;
    private TextView tvInningsBowl,tvrunsbowl,tvballs,tvwides,tvnoBalls,tvFiveWicket,tvTenWicket,tvBestInnings,tvBestMatch,tvAverageBowl,tvstrikeRate,tvEconomyRate;
    private TextView tvwicket,tvMaidens,tvovers;

    /**
     * Working JSON objects are held as fields and reassigned on each pass of the parse loops, so
     * after parsing they point at the last objects read.
     */
    private JSONObject player,fieldStat,batStat,bowlStat,ob,extras,wicketStat,howOUts,obhighScore;
    private JSONArray jsonArray ;
    private String playerId,playerName;
    private String Url;
    /**
     * debutDate is read for every careerStats entry, not only the Test one, so after the loop it
     * holds the last entry's value.
     */
    private String matchTypeId,debutDate,numberOfMatches,matchTypeName;
    private String innings,ballsFaced,notOuts,runs,centuries,fifties,highScoreRuns,bowled;
    /**
     * In a multi-name declaration the initialiser binds only to the last name, so only timeOut
     * starts as an empty string here and the other names start as null.
     */
    private String average,scoringRate,ducks,fours,sixes,isNotOut,timeOut="";
    /**
     * As above, only stumpings gets the initial value; runOuts, inningsField and catches start as
     * null until a Test entry is parsed.
     */
    String runOuts,inningsField,catches,stumpings="";

    private String inningsBowl,overs,balls,maidens,runsbowl,wickets,fiveWickets,tenWickets;
    /**
     * Bowling values share field names with batting ones, so the bowling average and innings use
     * separate fields (averageBowl, inningsBowl) to keep both sets intact until display.
     */
    private String bestInning,bestMatch,averageBowl,strikeRate,economyRate,wides,noBalls="";

    private String  caught,stumped,lbw,hitWicket,handledBall, obstructingField,absent,caughtAndBowled;
    private String retired, retiredHurt, hitBallTwice;

    /**
     * Counts of wickets the player took, by dismissal type; only wickethitwicket is initialised
     * here, the rest stay null until parsed.
     */
    String wicketbowled,wicketcaught,wicketcaughtAndBowled,wicketlbw,wicketstumped,wickethitwicket ="";



    /**
     * Builds the fragment with an empty argument Bundle; the id and name it displays are taken
     * from the hosting activity in onCreateView.
     */
    public static PlayerTestDetail newInstance(String id,String name) {
        PlayerTestDetail fragment = new PlayerTestDetail();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Bundle returned here is not kept, so no field is set in onCreate.
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_test, container, false);
        // Views must be bound before the request is queued, because the response callback writes
        // straight into these fields.
        initViews(v);
        // The app's shared queue; recreating the view sends a fresh request through it.
        requestQueue = ApplicationController.getInstance().getRequestQueue();
        // The cast requires the fragment to be hosted by IndividualPlayerProfileActivity; any
        // other host throws ClassCastException here.
        playerId = ((IndividualPlayerProfileActivity)getActivity()).sentId();
        playerName = ((IndividualPlayerProfileActivity)getActivity()).sentName();
        // Called on every view creation, so each new view triggers its own network request.
        FetchDataThroughAPI();
        return v;
    }

    private void FetchDataThroughAPI() {
        // The request path is this base plus the player id plus "/stats"; for example an id of 123
        // gives the base followed by 123/stats.
        Url="http://api.cricket.com.au/players/";
        // A GET with no request body; Volley parses the reply as a JSONObject and delivers it to
        // the listener on the main thread, which lets the callback touch the views directly.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET,Url+playerId+"/stats", null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Any missing key makes getString or getJSONObject throw, which jumps to
                        // the catch below and skips every setText call, even for values already
                        // parsed.
                        try {
                             ob = response.getJSONObject("statistics");
                             jsonArray = ob.getJSONArray("careerStats");
                            // Every entry is visited; when more than one entry has matchTypeId
                            // "1", the later one overwrites the fields set by the earlier one.
                            for(int i=0;i<jsonArray.length();i++){
                                player = jsonArray.getJSONObject(i);
                                 // The id is compared as a string, so a value of "1" in the JSON
                                 // matches while any other text does not.
                                 matchTypeId = player.getString("matchTypeId");
                                 debutDate = player.getString("debutDate");

                                // match type "1" holds the Test career stats
                                if (matchTypeId.equals("1")){
                                    matchTypeName = player.getString("matchTypeName");
                                    numberOfMatches = player.getString("numberOfMatches");

                                    // A Test entry without a battingStats object throws here and
                                    // no view is updated.
                                    batStat = player.getJSONObject("battingStats");
                                    // The loop runs once per key in battingStats and each pass
                                    // reads the same keys, so the values match a single read; an
                                    // empty object skips the body and leaves the fields as they
                                    // were.
                                    for (int z=0;z<batStat.length();z++){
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
                                        // The highest-score runs go to highScoreRuns so they do
                                        // not overwrite the career runs total held in runs.
                                        obhighScore = batStat.getJSONObject("highestScore");
                                        // With an empty highestScore object the body never runs
                                        // and isNotOut and highScoreRuns keep their earlier
                                        // values.
                                        for (int y=0;y<obhighScore.length();y++){
                                             isNotOut= obhighScore.getString("isNotOut");
                                              highScoreRuns = obhighScore.getString("runs");
                                        }
                                        // Dismissal counts for the player as a batter; these fill
                                        // the how-out views, separate from the wickets-taken
                                        // views.
                                        howOUts = batStat.getJSONObject("howOuts");
                                        for (int y=0;y<howOUts.length();y++){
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
                                             retiredHurt= howOUts.getString("retiredHurt");
                                             hitBallTwice = howOUts.getString("hitBallTwice");
                                             timeOut = howOUts.getString("timeOut");
                                        }
                                    }
                                    // Debug output of the parsed batting values; it runs only for
                                    // the matching entry, inside the if block.
                                    Log.d("Batting of twenty 20","Batting Stats \n"+ matchTypeId +" "+ matchTypeName +" " + numberOfMatches + " " + debutDate + " \n" +
                                            innings +" "+ballsFaced+" " +notOuts+" " +runs+" " +centuries+" " +fifties+" " +average+" " +
                                            scoringRate+" " +ducks+" " +fours+" " + sixes);
                                    Log.d("Batting of twenty 20","high Scores \n" +isNotOut +" " + highScoreRuns);
                                    Log.d("Batting of twenty 20","how outs \n" +caught +" " + stumped +" " + bowled +" " +lbw +" " + hitWicket +" " + handledBall +" " +
                                            obstructingField +" " + absent  +" " +caughtAndBowled +" " +retired +" " +retiredHurt +" " +hitBallTwice +" " +timeOut);

                                    // Bowling figures live beside battingStats in the same career
                                    // entry and are parsed the same way.
                                    bowlStat = player.getJSONObject("bowlingStats");
                                    for (int s=0;s<bowlStat.length();s++){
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
                                        // The bowling "average" key goes to averageBowl so it does
                                        // not replace the batting average already stored in
                                        // average.
                                        averageBowl = bowlStat.getString("average");
                                        strikeRate = bowlStat.getString("strikeRate");
                                        economyRate = bowlStat.getString("economyRate");
                                        // Wides and no-balls come from a nested extras object
                                        // inside bowlingStats.
                                        extras = bowlStat.getJSONObject("extras");
                                        for (int l=0; l<extras.length();l++){
                                            wides = extras.getString("wides");
                                            noBalls = extras.getString("noBalls");
                                        }
                                        // wicketsStats gives wickets taken by dismissal type;
                                        // these go to the wicket* fields so they do not overwrite
                                        // the batting howOuts values such as bowled or caught.
                                        wicketStat = bowlStat.getJSONObject("wicketsStats");
                                        for (int k=0;k<wicketStat.length();k++){
                                            wicketbowled = wicketStat.getString("bowled");
                                            wicketcaught = wicketStat.getString("caught");
                                            wicketcaughtAndBowled = wicketStat.getString("caughtAndBowled");
                                            wicketlbw = wicketStat.getString("lbw");
                                            wicketstumped = wicketStat.getString("stumped");
                                            wickethitwicket = wicketStat.getString("hitWicket");
                                        }
                                    }
                                    Log.d("Bowling of twenty 20","\n" +inningsBowl +" " + overs +" " + balls +" " +maidens +" \n" +
                                            runsbowl +" " + wickets +" " +fiveWickets +" " + tenWickets +" " +bestInning +" " +
                                            bestMatch +" " + averageBowl +" " + strikeRate +" " +economyRate +"\n Extras \n " +wides +" " +noBalls);
                                    Log.d("Bowling of twenty 20","Wickets stats\n" +wicketbowled +" " + wicketcaught +" " +wicketcaughtAndBowled +" " +wicketlbw +" \n" + wicketstumped +" "+ wickethitwicket);


                                    // Fielding figures are read last; a missing fieldingStats
                                    // object throws and stops the display step below.
                                    fieldStat = player.getJSONObject("fieldingStats");
                                    for (int m=0;m<fieldStat.length();m++){
                                        inningsField = fieldStat.getString("innings");
                                        runOuts = fieldStat.getString("runOuts");
                                        catches = fieldStat.getString("catches");
                                        stumpings = fieldStat.getString("stumpings");
                                    }
                                    Log.d("Fielding of twenty 20","\n" +inningsField +" " + runOuts +" " + catches +" " + stumpings);



                                }
                            }

                            // Display runs after the loop whether or not a Test entry was found;
                            // with no match the fields keep their earlier values or null, and
                            // TextView shows null as empty text.
                            tvNumberMatches.setText(numberOfMatches);
                            // The name comes from the hosting activity, not from the API response.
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

                            // isNotOut and highScoreRuns describe the highest score only, not the
                            // career totals.
                            tvisnotout.setText(isNotOut);
                            tvruns2.setText(highScoreRuns);

                            tvretiredHurt.setText(retiredHurt);
                            tvretired.setText(retired);
                            tvhitBallTwice.setText(hitBallTwice);
                            tvhitwicket.setText(hitWicket);

                            // ballsFaced is written to the same view a second time; the result is
                            // the same value.
                            tvballface.setText(ballsFaced);
                            tvstumped.setText(stumped);
                            tvCaughtAndBowled.setText(caughtAndBowled);
                            tvcaught.setText(caught);
                            tvabsent.setText(absent);
                            tvBowled.setText(bowled);
                            tvhandledball.setText(handledBall);
                            tvlbw.setText(lbw);
                            // bowled is written to tvBowled again; the second call leaves the same
                            // text.
                            tvBowled.setText(bowled);
                            tvObstructingField.setText(obstructingField);
                            tvtimeOut.setText(timeOut);
                            // Bowling views start here, filled from the bowlingStats values.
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

                            // These views show wickets taken by type, from wicketsStats, while
                            // tvBowled and tvcaught above show how the player was dismissed.
                            tvbowledWicket.setText(wicketbowled);
                            tvcaughtWicket.setText(wicketcaught);
                            TvCaughtAndBowledwicket.setText(wicketcaughtAndBowled);
                            tvlbwwicket.setText(wicketlbw);
                            Tvstumpedwicket.setText(wicketstumped);
                            tvhitWicket2.setText(wickethitwicket);
                            // Fielding views, filled from fieldingStats.
                            tvInningsField.setText(inningsField);
                            tvrunout.setText(runOuts);
                            tvCatches.setText(catches);
                            tvstumpingfield.setText(stumpings);

                        } catch (Exception e) {
                            // Parse and view errors, including a NullPointerException from a view
                            // id missing from the layout, end up here and are only printed, so the
                            // screen keeps whatever it showed before.
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {
            // Network and server errors are ignored, so on failure the views keep their layout
            // defaults.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        // Queuing returns at once; the listeners above run later when the request completes.
        requestQueue.add(jsonObjectRequest);
    }

    /**
     * Binds every view used by the response callback; all ids must exist in fragment_test, since
     * findViewById returns null for an id not found and the first setText on it throws.
     */
    private void initViews(View v){
        tvNumberMatches = v.findViewById(R.id.number_of_matches);
        tvPlayerName = v.findViewById(R.id.playerName);
        tvinnings = v.findViewById(R.id.innings_bat);
        tvballface= v.findViewById(R.id.ballsFaced);
        tvnotout =v.findViewById(R.id.notOuts);
        tvruns = v.findViewById(R.id.runs);
        tvcenturies = v.findViewById(R.id.centuries);
        tvfifties = v.findViewById(R.id.fifties);
        tvaverage = v.findViewById(R.id.average);
        tvScoringRate = v.findViewById(R.id.scoringRate);
        tvducks = v.findViewById(R.id.ducks);
        tvfour = v.findViewById(R.id.fours);
        tvsixes = v.findViewById(R.id.sixes);

        // Views for the highest score and for the dismissal-type counts from howOuts.
        tvisnotout = v.findViewById(R.id.isNotOut);
        tvruns2= v.findViewById(R.id.runs2);
        tvabsent = v.findViewById(R.id.absent);
        tvcaught = v.findViewById(R.id.caught);
        tvCaughtAndBowled = v.findViewById(R.id.caughtAndBowled);
        tvstumped = v.findViewById(R.id.stumped);
        tvlbw = v.findViewById(R.id.lbw);
        tvhitwicket = v.findViewById(R.id.hitWicket);
        tvhitBallTwice = v.findViewById(R.id.hitBallTwice);
        tvretiredHurt = v.findViewById(R.id.retiredHurt);
        tvretired = v.findViewById(R.id.retired);
        tvhandledball = v.findViewById(R.id.handledBall);
        tvObstructingField = v.findViewById(R.id.obstructingField);
        tvtimeOut = v.findViewById(R.id.timeOut);
        tvBowled = v.findViewById(R.id.bowled);
        // Views for the bowling figures and the extras.
        tvnoBalls = v.findViewById(R.id.noBalls);
        tvwides = v.findViewById(R.id.wides);
        tvMaidens = v.findViewById(R.id.maidens);
        tvEconomyRate = v.findViewById(R.id.economyRate);
        tvAverageBowl = v.findViewById(R.id.averageBowl);
        tvFiveWicket= v.findViewById(R.id.fiveWickets);
        tvTenWicket = v.findViewById(R.id.tenWickets);
        tvwicket = v.findViewById(R.id.wickets);
        tvstrikeRate = v.findViewById(R.id.strikeRate);
        tvBestInnings = v.findViewById(R.id.bestInning);
        tvBestMatch = v.findViewById(R.id.bestMatch);
        tvovers = v.findViewById(R.id.overs);
        tvrunsbowl = v.findViewById(R.id.runsbowl);
        tvInningsBowl = v.findViewById(R.id.innings_bowl);
        tvballs = v.findViewById(R.id.balls);

        // Views for wickets taken by type and for the fielding figures.
        tvbowledWicket = v.findViewById(R.id.bowledwicket);
        tvcaughtWicket = v.findViewById(R.id.caughtWicket);
        TvCaughtAndBowledwicket = v.findViewById(R.id.caughtAndBowledWicket);
        tvlbwwicket = v.findViewById(R.id.lbwwicket);
        Tvstumpedwicket = v.findViewById(R.id.stumpedwicket);
        tvhitWicket2 = v.findViewById(R.id.hitWicket2);
        tvInningsField = v.findViewById(R.id.inningsField);
        tvrunout = v.findViewById(R.id.runOuts);
        tvCatches = v.findViewById(R.id.catches);
        tvstumpingfield = v.findViewById(R.id.stumpingfield);

    }
}
