/*
 * Lists the series that the feed marks INPROGRESS. Creating the view shows a spinner, queues a
 * single GET of the series feed on the shared Volley queue and returns before any data exists. The
 * response callback filters the series by status, wraps each match in a MatchScheduleModel with
 * reformatted dates, tallies them, and only then attaches a new adapter to the RecyclerView. Parse
 * errors and request errors both close the spinner and show a long toast with the error text.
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

public class InProgressMatchesFragment extends Fragment {
    private List<MatchScheduleModel> list = new ArrayList<>();
    private RequestQueue requestQueue;
    /**
     * Holds the status of the series most recently read, whether or not it matched.
     */
    private String status;
    private AlertDialog dialog;
    private RecyclerView series_recycler;
    private MatchScheduleAdapterWithAds adapter;
    /**
     * Overwritten for every matching series; their values are copied into the model as it is
     * built.
     */
    private String id;
    private String name;
    private String statisticsProvider;
    private String shieldImageUrl;
    private String startDateTime;
    private String endDateTime;
    private String seriesUrl;
    private String isDrinksNotificationEnabled;
    public static final int NUMBER_OF_ADS = 1;
    private List<Object> recyclerViewItem;
    private List<UnifiedNativeAd> mNativeAds = new ArrayList<>();
    private AdLoader adLoader;
    /**
     * Tally of in-progress rows from the last response, handed to the adapter together with
     * recyclerViewItem.
     */
    private int NumberOfItemsInList=0;


    public static InProgressMatchesFragment newInstance(String param1, String param2) {
        InProgressMatchesFragment fragment = new InProgressMatchesFragment();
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

        View rootView=inflater.inflate(R.layout.fragment_inprogress, container, false);
        // Built from the inflated view's context so it can be shown before the view is attached.
        dialog = new SpotsDialog.Builder()
                .setContext(rootView.getContext())
                .setTheme(R.style.Custom)
                .build();
        dialog.show();
        // A fresh list per view creation; the response callback appends to whichever list this
        // field holds when it runs.
        recyclerViewItem=new ArrayList<>();
        requestQueue = ApplicationController.getInstance().getRequestQueue();

        // Asynchronous: the request is queued here and the view is returned before the callback
        // fills the list.
        DataFetched(rootView);
        recyclerViewItem.addAll(list);
        return rootView;
    }

    private void DataFetched(final View view) {

        String url = "http://origin-apinew.cricket.com.au/series";
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // The counter restarts at each response; the list itself is not
                            // cleared here.
                            NumberOfItemsInList=0;
                            JSONObject jsonObject = response.getJSONObject("seriesList");
                            JSONArray jsonArray = jsonObject.getJSONArray("series");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject1 = jsonArray.getJSONObject(i);

                                status=jsonObject1.getString("status");
                                // Case-sensitive comparison; of statuses INPROGRESS, COMPLETED and
                                // INPROGRESS, two rows are added and the tally is 2.
                                if(status.equals("INPROGRESS")) {

                                    // getString throws JSONException if any of these keys is
                                    // missing, ending the loop and skipping adapter setup, so
                                    // partial rows are never displayed.
                                    id = jsonObject1.getString("id");
                                    name = jsonObject1.getString("name");
                                    statisticsProvider = jsonObject1.getString("statisticsProvider");
                                    shieldImageUrl = jsonObject1.getString("shieldImageUrl");
                                    startDateTime = jsonObject1.getString("startDateTime");
                                    endDateTime = jsonObject1.getString("endDateTime");
                                    seriesUrl = jsonObject1.getString("seriesUrl");
                                    isDrinksNotificationEnabled = jsonObject1.getString("isDrinksNotificationEnabled");
                                    // common.formatdate2 reformats both dates before they reach
                                    // the model.
                                    startDateTime=common.formatdate2(startDateTime);
                                    endDateTime=common.formatdate2(endDateTime);
                                    recyclerViewItem.add(new MatchScheduleModel(id, name, statisticsProvider, shieldImageUrl, status, startDateTime, endDateTime, seriesUrl, isDrinksNotificationEnabled));
                                    NumberOfItemsInList=NumberOfItemsInList+1;
                                }
                            }
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            // The adapter is created only after the loop finishes, so it sees the
                            // full list and count.
                            InitializeRecyclerView(view);

                        } catch (JSONException ex) {
                            ex.printStackTrace();
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            Toast.makeText(view.getContext(), ex.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        // On failure nothing is attached to the RecyclerView; only the toast
                        // reports the error.
                        Toast.makeText(view.getContext(), error.toString(), Toast.LENGTH_LONG).show();
                    }
                });
        requestQueue.add(jsonObjectRequest);
    }

    private void InitializeRecyclerView(View view) {
        // Each call builds a new adapter around the same recyclerViewItem list object.
        adapter = new MatchScheduleAdapterWithAds(getContext(),recyclerViewItem,NumberOfItemsInList);
        series_recycler = view.findViewById(R.id.recycler_inprogress);
        series_recycler.setLayoutManager(new LinearLayoutManager(view.getContext()));
        // Tells RecyclerView that adapter content changes do not alter its own size, so it need
        // not re-measure itself.
        series_recycler.setHasFixedSize(true);
        series_recycler.setAdapter(adapter);
        // Dismissed again with no isShowing check; the response callback has already closed it
        // before this method runs.
        dialog.dismiss();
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
