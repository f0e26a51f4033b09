/*
 * Shows the cricket series whose status is COMPLETED as a scrolling list. Creating the view shows
 * a spinner dialog, queues one GET of the series feed on the app-wide Volley queue, and returns
 * the view at once, so the list fills in only when the response callback runs. That callback turns
 * each matching series into a MatchScheduleModel in recyclerViewItem, counts them in
 * NumberOfItemsInList, closes the dialog and then builds the adapter from those two fields. A
 * malformed payload or a failed request closes the dialog and shows the error text in a toast
 * instead.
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
import com.live.cricket.match.Common.common;
import com.live.cricket.match.MatchesSchedule.Adapter.MatchScheduleAdapterWithAds;
import com.live.cricket.match.MatchesSchedule.Model.MatchScheduleModel;
import com.live.cricket.match.R;

import dmax.dialog.SpotsDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CompletedMatchesFragment extends Fragment {
    public static final int NUMBER_OF_ADS = 1;
    private String status;
    private RequestQueue requestQueue;
    private List<MatchScheduleModel> list = new ArrayList<>();
    private AlertDialog dialog;
    private RecyclerView series_recycler;
    private MatchScheduleAdapterWithAds adapter;
    /**
     * Scratch fields that are overwritten for each matching series; the model takes their values
     * at construction, so afterwards they hold only the last matching series' data.
     */
    private String id;
    private String name;
    private String statisticsProvider;
    private String shieldImageUrl;
    private String startDateTime;
    private String endDateTime;
    private String seriesUrl;
    private String isDrinksNotificationEnabled;
    private List<Object> recyclerViewItem;
    private List<UnifiedNativeAd> mNativeAds = new ArrayList<>();
    private AdLoader adLoader;
    /**
     * Count of schedule rows added by the latest response, passed to the adapter with the list, so
     * it must be final before InitializeRecyclerView runs.
     */
    int NumberOfItemsInList = 0;

    public static CompletedMatchesFragment newInstance(String param1, String param2) {
        CompletedMatchesFragment fragment = new CompletedMatchesFragment();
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
        View rootView = inflater.inflate(R.layout.fragment_completed, container, false);

        // Shown before the request is queued, which is why every exit from both callbacks checks
        // and dismisses it.
        dialog = new SpotsDialog.Builder()
                .setContext(rootView.getContext())
                .setTheme(R.style.Custom)
                .build();
        dialog.show();
        recyclerViewItem=new ArrayList<>();
        requestQueue = ApplicationController.getInstance().getRequestQueue();

        // Only queues the request and returns; rows arrive later in its callback.
        DataFetched(rootView);
        recyclerViewItem.addAll(list);

        return rootView;
    }

    private void DataFetched(final View rootView) {
        String url = "http://origin-apinew.cricket.com.au/series";
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // Reset per response while recyclerViewItem is not cleared here, so
                            // the count covers only this response's additions.
                            NumberOfItemsInList=0;
                            // getJSONObject and getJSONArray throw JSONException if seriesList or
                            // series is missing, which jumps to the catch block with no adapter
                            // built.
                            JSONObject jsonObject = response.getJSONObject("seriesList");
                            JSONArray jsonArray = jsonObject.getJSONArray("series");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject1 = jsonArray.getJSONObject(i);

                                status=jsonObject1.getString("status");
                                // Exact, case-sensitive match; for statuses COMPLETED, INPROGRESS,
                                // COMPLETED, X, COMPLETED three rows are added and the count ends
                                // at 3.
                                if(status.equals("COMPLETED")) {

                                    // Each key must be present, since getString throws on the
                                    // first missing one; the loop then stops and
                                    // InitializeRecyclerView is skipped, so rows already added are
                                    // never shown.
                                    id = jsonObject1.getString("id");
                                    name = jsonObject1.getString("name");
                                    statisticsProvider = jsonObject1.getString("statisticsProvider");
                                    shieldImageUrl = jsonObject1.getString("shieldImageUrl");
                                    startDateTime = jsonObject1.getString("startDateTime");
                                    endDateTime = jsonObject1.getString("endDateTime");
                                    seriesUrl = jsonObject1.getString("seriesUrl");
                                    isDrinksNotificationEnabled = jsonObject1.getString("isDrinksNotificationEnabled");
                                    // The model stores the text produced by common.formatdate2,
                                    // not the raw feed value.
                                    startDateTime = common.formatdate2(startDateTime);
                                    endDateTime = common.formatdate2(endDateTime);
                                    recyclerViewItem.add(new MatchScheduleModel(id, name, statisticsProvider, shieldImageUrl, status, startDateTime, endDateTime, seriesUrl, isDrinksNotificationEnabled));
                                    NumberOfItemsInList=NumberOfItemsInList+1;
                                }
                            }
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            // Built only after the loop, so the adapter receives the complete list
                            // and final count.
                            InitializeRecyclerView(rootView);
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            Toast.makeText(rootView.getContext(), ex.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network and HTTP failures arrive here; the list stays empty and no
                        // adapter is attached.
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        Toast.makeText(rootView.getContext(), error.toString(), Toast.LENGTH_LONG).show();
                    }
                });
        requestQueue.add(jsonObjectRequest);
    }

    private void InitializeRecyclerView(View view) {
        // A new adapter on each successful response, wrapping the live recyclerViewItem list and
        // the count of schedule rows.
        adapter = new MatchScheduleAdapterWithAds(getContext(),recyclerViewItem,NumberOfItemsInList);
        series_recycler = view.findViewById(R.id.recyclerComplete);
        series_recycler.setLayoutManager(new LinearLayoutManager(view.getContext()));
        series_recycler.setHasFixedSize(true);
        series_recycler.setAdapter(adapter);
    }

    private void insertAdsInMenuItems(View view) {
        if (mNativeAds.size() <= 0) {
            return;
        }
        int offset = (NumberOfItemsInList/ 5) ;

        if(NumberOfItemsInList>0) {
            // place an ad at every fifth position
            for(int j=0;j<NumberOfItemsInList+offset;j++) {
                for (UnifiedNativeAd ad : mNativeAds) {
                    if(j!=0&&j%5==0){
                        recyclerViewItem.add(j, ad);
                        break;
                    }
                }
            }
        }
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

}
