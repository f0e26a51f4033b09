/*
 * Fetches the match list for one series and shows each match as a row in a RecyclerView.
 * onCreateView shows a loading dialog and reads the series id, name, status and shield image from
 * the hosting MatchScheduleDetailsActivity. It then queues a Volley GET for that id, so the rows
 * arrive later through a callback. The response listener walks the "matches" array, copies one
 * match at a time into the shared fields, and appends a MatchScheduleDetailModel to
 * recyclerViewItem while counting rows in NumberOfItemsInList. Both the success and failure paths
 * close the dialog; on success the list and the count are handed to a new adapter.
 */
package com.live.cricket.match.MatchesSchedule.Fragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.live.cricket.match.App.ApplicationController;
import com.live.cricket.match.MatchesSchedule.Adapter.MatchScheduleDetailAdapterWithAds;
import com.live.cricket.match.MatchesSchedule.MatchScheduleDetailsActivity;
import com.live.cricket.match.MatchesSchedule.Model.MatchScheduleDetailModel;
import com.live.cricket.match.R;

import dmax.dialog.SpotsDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The hosting activity must be a MatchScheduleDetailsActivity, because onCreateView casts
 * getActivity() to that type to read the series values.
 */
public class MatchScheduleDetailFragment extends Fragment {

    List<MatchScheduleDetailModel> list = new ArrayList<>();

    private RequestQueue requestQueue;
    private AlertDialog dialog;

    String Url;

    RecyclerView recyclerView_fixture;
    MatchScheduleDetailAdapterWithAds adapter;

    private String status = "";

    /**
     * Scratch JSON objects for the match being parsed; each pass of the response loop overwrites
     * them, so they only hold meaning inside that pass.
     */
    private JSONObject object;
    private JSONObject venue;
    private JSONObject matchList;
    private JSONArray matches;
    private JSONObject homeTeam;
    private JSONObject awayTeam;
    private JSONObject Scores;

    /**
     * Series id and name, copied unchanged into every row; the id is also appended to the request
     * URL.
     */
    private String id;
    private String name;

    /**
     * Per-match values that are reassigned on every loop pass before the model is built. Optional
     * keys are set to "" when absent, so one match's value does not leak into the next row.
     */
    private String matchName;
    private String locationName;


    private String homeTeamName;
    private String homeTeamLogo;
    private String awayTeamName;
    private String awayTeamLogo;

    private String homeTeamShort;
    private String AwayTeamShort;

    private String matchSummaryText;

    private String homeScore;
    private String homeOvers;
    private String awayScore;
    private String awayOvers;
    private String time;
    private String homeId;
    private String awayId;
    private String matchid;
    private String shieldImage;

    public static MatchScheduleDetailFragment newInstance(String param1, String param2) {
        MatchScheduleDetailFragment fragment = new MatchScheduleDetailFragment();
        Bundle args = new Bundle();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_fixture, container, false);

        // The dialog is shown before the request is queued so it covers the whole wait; the
        // success, parse-failure and network-failure paths each dismiss it.
        dialog = new SpotsDialog.Builder().setContext(view.getContext())
                .setTheme(R.style.Custom).build();
        dialog.show();

        // Uses the application-wide Volley queue rather than creating one per fragment.
        requestQueue = ApplicationController.getInstance().getRequestQueue();

        // These reads must happen before JsonFetchData, since the id builds the URL and the other
        // three values are copied into every row.
        id = ((MatchScheduleDetailsActivity) getActivity()).getIdFromActivity();
        name= ((MatchScheduleDetailsActivity) getActivity()).getNameFromActivity();
        status= ((MatchScheduleDetailsActivity) getActivity()).getStatus();
        shieldImage= ((MatchScheduleDetailsActivity) getActivity()).getShieldLogoFromActivity();

        // The request is asynchronous, so the view is returned empty and the list is filled in
        // when the response arrives.
        JsonFetchData(view);

        return view;
    }


    private void JsonFetchData(View view) {
        Url = "http://origin-apinew.cricket.com.au/matches/";

        // The series id is appended directly to the base path, so an id of "123" requests the
        // matches path ending in "/123".
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, Url + id, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {

                    // getJSONObject and getJSONArray throw if the key is missing; the catch below
                    // then shows the message instead of a list.
                    matchList = response.getJSONObject("matchList");

                    matches = matchList.getJSONArray("matches");
                    // Clearing the list and resetting the count keeps NumberOfItemsInList equal to
                    // the number of model rows if a response is handled again.
                    recyclerViewItem.clear();
                    NumberOfItemsInList = 0;

                    for (int i = 0; i < matches.length(); i++) {

                        object = matches.getJSONObject(i);

                        matchName = object.getString("name");
                        matchSummaryText = object.getString("matchSummaryText");
                        time = object.getString("startDateTime");
                        matchid = object.getString("id");

                        // Venue is optional; without it the location is set to "" rather than
                        // keeping the previous match's venue.
                        if(object.has("venue")){

                            venue = object.getJSONObject("venue");

                            for(int k=0 ;k<venue.length(); k++){
                                locationName = venue.getString("name");
                            }
                        }else{
                            locationName="";
                        }

                        // homeTeam and awayTeam are required: a missing key throws and aborts the
                        // whole list, not just this match.
                        homeTeam = object.getJSONObject("homeTeam");

                        for (int j = 0; j < homeTeam.length(); j++) {
                            homeId = homeTeam.getString("id");
                            homeTeamName = homeTeam.getString("name");

                            // shortName and logoUrl may be absent, in which case "" is stored so
                            // the adapter gets a non-null string.
                            if(homeTeam.has("shortName")){
                                homeTeamShort = homeTeam.getString("shortName");
                            }else{
                                homeTeamShort = "";
                            }

                            if(homeTeam.has("logoUrl")){
                                homeTeamLogo = homeTeam.getString("logoUrl");
                            }else{
                                homeTeamLogo = "";
                            }

                        }


                        awayTeam = object.getJSONObject("awayTeam");

                        for (int k = 0; k < homeTeam.length(); k++) {
                            awayId = awayTeam.getString("id");
                            awayTeamName = awayTeam.getString("name");

                            if(awayTeam.has("shortName")){
                                AwayTeamShort = awayTeam.getString("shortName");
                            }else{
                                AwayTeamShort = "";
                            }


                            if(awayTeam.has("logoUrl")){
                                awayTeamLogo = awayTeam.getString("logoUrl");
                            }else{
                                awayTeamLogo = "";
                            }

                        }


                        // Matches without a "scores" object get "" for all four score and overs
                        // values.
                        if (object.has("scores")) {

                            Scores = object.getJSONObject("scores");

                            for (int j = 0; j < homeTeam.length(); j++) {
                                homeScore = Scores.getString("homeScore");
                                homeOvers = Scores.getString("homeOvers");

                                awayScore = Scores.getString("awayScore");
                                awayOvers = Scores.getString("awayOvers");
                            }
                        }else{
                            homeScore ="";
                            homeOvers = "";

                            awayScore = "";
                            awayOvers = "";
                        }

                        // Series-level values (id, name, shieldImage, status) repeat on every row.
                        // The argument order must match the MatchScheduleDetailModel constructor,
                        // including awayId before homeId.
                        recyclerViewItem.add(new MatchScheduleDetailModel(id,
                                matchid,
                                name,
                                shieldImage,
                                matchName,
                                locationName,
                                homeTeamName,
                                homeTeamLogo,
                                awayTeamName,
                                awayTeamLogo,
                                matchSummaryText,
                                homeScore,
                                homeOvers,
                                awayScore,
                                awayOvers,
                                homeTeamShort,
                                AwayTeamShort,
                                status,
                                awayId,
                                homeId,
                                time
                        ));

                        // Counts only match rows, not ads; the adapter receives this count
                        // alongside the list.
                        NumberOfItemsInList += 1;
                    }
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    // The adapter is built only after every match has been added, so the list is
                    // never shown half-filled.
                    InitializeRecyclerView(view);
                } catch (Exception e) {
                    e.printStackTrace();
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    Toast.makeText(view.getContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        requestQueue.add(request);
    }

    /**
     * Each call creates a new adapter over the same recyclerViewItem list, so it reflects whatever
     * the list holds at that moment, ads included.
     */
    private void InitializeRecyclerView(View view) {
        adapter = new MatchScheduleDetailAdapterWithAds(getContext(), recyclerViewItem,NumberOfItemsInList);
        recyclerView_fixture = view.findViewById(R.id.fixture_recycler);

        recyclerView_fixture.setLayoutManager(new LinearLayoutManager(view.getContext()));

        recyclerView_fixture.setHasFixedSize(true);

        recyclerView_fixture.setAdapter(adapter);
    }


    // Admob native ads in the recycler view
    private AdLoader adLoader;
    /**
     * Typed as Object so model rows and native ads can share one list that the adapter tells
     * apart.
     */
    private List<Object> recyclerViewItem = new ArrayList<>();
    /**
     * Loaded native ads; insertAdsInMenuItems returns at once while this list is empty.
     */
    private List<UnifiedNativeAd> mNativeAds = new ArrayList<>();
    public static final int NUMBER_OF_ADS = 1;
    private int NumberOfItemsInList = 0;

    // Inserts a native ad at every fifth position of the list
    private void insertAdsInMenuItems(View view) {
        // Returning here leaves the dialog as it is and builds no adapter.
        if (mNativeAds.size() <= 0) {
            return;
        }
        int iteratorForAdOnly=0;
        if (this.NumberOfItemsInList > 0) {
            iteratorForAdOnly = this.NumberOfItemsInList/5;  // one extra slot per five items
        }

        int adInterval=5;

        // Worked example: with 12 matches the extra slot count is 2, so itr runs from 0 to 13 and
        // ads go in at indexes 5 and 10. Because each insert shifts the later items, the indexes
        // count positions in the growing list, leaving five matches between ads and 14 entries in
        // all.
        for (int itr = 0 ; itr < this.NumberOfItemsInList  + iteratorForAdOnly ; ++itr) {
            for (UnifiedNativeAd ad : mNativeAds) {
                if(itr!=0 && itr%adInterval==0){
                    // Only the first ad in mNativeAds is used for each slot, because the break
                    // leaves the inner loop after one insert.
                    recyclerViewItem.add(itr, ad);
                    break;
                }

            }
        }
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        // Rebuilds the adapter so the inserted ads appear in the list.
        InitializeRecyclerView(view);
    }
}
