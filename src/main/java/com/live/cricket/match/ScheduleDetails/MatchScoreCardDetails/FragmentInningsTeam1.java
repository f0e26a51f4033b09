/*
 * Shows the scorecard of the away side's first innings. When its view is created it shows a
 * loading dialog and sends one Volley GET for the full match scorecard, built from the series and
 * match ids held statically on IndividualMatchDetailsActivity. The response listener walks the
 * innings array and, for the matching innings, fills three lists (batsmen, bowlers, fall of
 * wickets) that feed three RecyclerViews, then writes the total, overs and extras into text views.
 * Those static ids and shortNameAway must be set before onCreateView runs, because the URL and the
 * innings match read them.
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

public class FragmentInningsTeam1 extends Fragment {
    TextView tvovers,tvscore,tvExtraDetail,tvtotalextra,tvbat,tvBowler,tvbowl,tvextra,tvoversbowl,tvrunsbowl,tvsr,tvruns,tvbowls,tvWicket,tvEcon,tvtotal;
    /**
     * Per-row scratch values for batsmen. Each is overwritten for every batsman parsed, so after
     * parsing only the last row's values remain.
     */
    String balls,name,shortName;
    /**
     * imageUrl holds the batsman image and imageURL the bowler image. The rest hold the innings
     * header (run, wicket, over) or the current row.
     */
    String runs,strikeRate,howOut,player_id,imageUrl = "",run,wicket,over,imageURL = "",nameBowler,runRate,requiredRunRate,fowPlayerName = "";
    private Handler handler;
    private AlertDialog dialog;
    RequestQueue requestQueue;
    BatsmanDataAdapter adapter;
    List<BatsmanDataModel> list;
    RecyclerView recyclerView_batsman,recyclerView_bowler,fallofwicket_recycler;
    BowlingDataAdapter adapter2;
    List<BowlingDataModel> list2;
    List<FowModel> fowList;
    /**
     * Scratch values for the bowler currently being parsed, overwritten on each loop pass.
     */
    String runsConceded,wickets,overs,economy,player_idB;
    /**
     * Extras breakdown for the innings, plus the current batsman's fall-of-wicket score and over.
     */
    String extra,bye,legBye,wide,noBall,fallOfWicketOver,fallOfWicket;
    FowAdapter fowAdapter;
    /**
     * Built in onCreateView from the activity's static ids, so it is empty until the view exists.
     */
    String url="";
    public FragmentInningsTeam1() {
        // Required empty public constructor
    }

    public static FragmentInningsTeam1 newInstance(String param1, String param2) {
        FragmentInningsTeam1 fragment = new FragmentInningsTeam1();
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
        View view=inflater.inflate(R.layout.fragment_away_team1, container, false);
        // Recreated with each view, so a rebuilt view starts from an empty fall-of-wicket list
        // rather than adding to old rows.
        fowList=new ArrayList<>();
        fallofwicket_recycler=view.findViewById(R.id.fall_of_wicket_recycler);
        fallofwicket_recycler.setLayoutManager(new LinearLayoutManager(view.getContext()));
        fallofwicket_recycler.setHasFixedSize(true);
        // Reads seriesId and matchId at view creation. Later changes to those statics do not
        // affect this fragment's request.
        url = "http://origin-apinew.cricket.com.au/scorecards/full/" + IndividualMatchDetailsActivity.seriesId + "/" + IndividualMatchDetailsActivity.matchId;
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

        // The app's one shared queue.
        requestQueue = ApplicationController.getInstance().getRequestQueue();
        // The dialog stays up until one of the dismiss calls below runs. There is one on the
        // success path, one in the parse catch and one in the error listener.
        dialog = new SpotsDialog.Builder().setContext(view.getContext()).setTheme(R.style.Custom).build();
        dialog.show();
        // Both row lists are reset here, before the request starts, so the listener always appends
        // to fresh lists.
        list=new ArrayList<>();
        list2 = new ArrayList<>();
        FetchBatsmanData();
        return view;
    }

    private void FetchBatsmanData() {

       final JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // A missing fullScorecard or innings key throws JSONException. The catch below
                    // reports it and closes the dialog.
                    JSONObject jsonObject = response.getJSONObject("fullScorecard");
                    JSONArray array = jsonObject.getJSONArray("innings");
                    // Closed as soon as the innings array is read, before any rows are built.
                    dialog.dismiss();
                    for(int i=0;i<array.length();i++){
                        JSONObject object=array.getJSONObject(i);
                        JSONObject teamObject = object.getJSONObject("team");
                       // The innings short name is matched against "1st " plus the away short
                       // name. The team short name goes into each batsman row.
                       String inningsShortName=object.getString("shortName");
                        shortName = teamObject.getString("shortName");
                        // Only the away side's first innings is read; every other innings in the
                        // array is skipped. If none match, the header fields stay null and the
                        // totals are left blank.
                        if(inningsShortName.equals("1st " + IndividualMatchDetailsActivity.shortNameAway)){
                          wicket = object.getString("wicket");
                          run = object.getString("run");
                          over = object.getString("over");
                          extra = object.getString("extra");
                          bye = object.getString("bye");
                         legBye = object.getString("legBye");
                          wide = object.getString("wide");
                          noBall = object.getString("noBall");
                          runRate = object.getString("runRate");
                          requiredRunRate = object.getString("requiredRunRate");
                            // getString throws if a batsman lacks a required key such as howOut.
                            // The loop then stops, but rows added before the failure stay in the
                            // list.
                            JSONArray batsmanArray = object.getJSONArray("batsmen");
                            for(int a=0;a<batsmanArray.length();a++){
                                JSONObject batsmenObject = batsmanArray.getJSONObject(a);
                                name = batsmenObject.getString("name");
                                player_id = batsmenObject.getString("id");
                                // A batsman without an image URL gets "", the team icon.
                                if(batsmenObject.has("imageURL")) {
                                    imageUrl = batsmenObject.getString("imageURL");
                                }
                                else{
                                    imageUrl = "";
                                }
                                runs = batsmenObject.getString("runs");
                                balls = batsmenObject.getString("balls");
                                strikeRate = batsmenObject.getString("strikeRate");
                                howOut = batsmenObject.getString("howOut");
                                // fowPlayerName changes only here, so whenever fallOfWicket is
                                // non-empty it names the current batsman.
                                if(batsmenObject.has("fallOfWicket")) {
                                    fallOfWicket = batsmenObject.getString("fallOfWicket");
                                    fowPlayerName = name;
                                }
                                else{
                                    fallOfWicket = "";
                                }
                                // Reset to "" when absent, so an earlier batsman's over is not
                                // carried into this row.
                                if(batsmenObject.has("fallOfWicketOver")) {
                                     fallOfWicketOver = batsmenObject.getString("fallOfWicketOver");
                                }

                                else{
                                    fallOfWicketOver = "";
                                }
                                // The batsman row carries the home team id and name from common.
                                list.add(new BatsmanDataModel(shortName,name,player_id,imageUrl,runs,balls,strikeRate,howOut,fallOfWicket, common.Homeid, common.HomeTeam));
                                 // A new adapter over the whole list is set after each row. The
                                 // last one set shows every batsman.
                                 adapter = new BatsmanDataAdapter(list);
                                adapter.notifyDataSetChanged();
                                recyclerView_batsman.setAdapter(adapter);
                                // Only batsmen with a fall-of-wicket value get a row. For example,
                                // with two dismissals among five batsmen the list ends with two
                                // entries.
                                if(!fallOfWicket.equals("")) {
                                    fowList.add(new FowModel(fowPlayerName,fallOfWicket,fallOfWicketOver));
                                    fowAdapter = new FowAdapter(fowList);
                                    fowAdapter.notifyDataSetChanged();
                                    fallofwicket_recycler.setAdapter(fowAdapter);
                                }
                            }

                            JSONArray bowlerArray = object.getJSONArray("bowlers");
                            for(int b=0;b<bowlerArray.length();b++){
                                JSONObject bowlerObject = bowlerArray.getJSONObject(b);
                                nameBowler = bowlerObject.getString("name");
                                player_idB = bowlerObject.getString("id");
                                // As for batsmen: a bowler with no imageURL gets "".
                                if(bowlerObject.has("imageURL")) {
                                    imageURL = bowlerObject.getString("imageURL");
                                }
                                else{
                                    imageURL = "";
                                }
                                runsConceded = bowlerObject.getString("runsConceded");
                                wickets = bowlerObject.getString("wickets");
                                overs = bowlerObject.getString("overs");
                                economy = bowlerObject.getString("economy");

                                // The bowler row carries the away team id and name from common.
                                list2.add(new BowlingDataModel(nameBowler, player_idB, imageURL, runsConceded, wickets, overs, economy, common.Awayid, common.AwayTeam));
                                // As with batsmen, a fresh adapter over the full bowler list
                                // replaces the previous one after each row.
                                adapter2 = new BowlingDataAdapter(list2);
                                adapter2.notifyDataSetChanged();
                                recyclerView_bowler.setAdapter(adapter2);
                                // Dismissing again inside the loop is harmless, since the dialog
                                // was already closed above.
                                dialog.dismiss();
                            }
                        }

                    }

                    // run stays null unless a matching innings was found, so the header views keep
                    // their layout text otherwise.
                    if (run != null) {
                        tvovers.setText("(" + over + " overs)");
                        // Shown as wickets then runs: wicket "3" and run "145" display as "3-145".
                        tvscore.setText(wicket + "-" + run);
                        // With wide "4", noBall "1", bye "0" and legBye "2" this shows
                        // "(4W,1NB,0B,2LB)".
                        tvExtraDetail.setText("(" + wide + "W," + noBall + "NB," + bye + "B," + legBye + "LB)");
                        tvtotalextra.setText(extra);
                    }

                    // Covers the case where no innings matched, or the matching innings had no
                    // bowlers.
                    dialog.dismiss();


                } catch (Exception ex) {
                    ex.printStackTrace();
                    // Prefixing "" turns a null message into the text "null" instead of passing
                    // null to the Toast.
                    Toast.makeText(getActivity(), ""+ex.getMessage(), Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                // A network or HTTP failure ends here. The lists stay empty and the dialog is
                // closed.
                Toast.makeText(getActivity(), ""+error.getMessage(), Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });
        // Volley runs the request off the main thread and delivers onResponse or onErrorResponse
        // back on the main thread, where the views are updated.
        requestQueue.add(request);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
