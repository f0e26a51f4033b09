/*
 * Loads the full series list, keeps only the series whose status is "UPCOMING", and shows them in
 * a RecyclerView. onCreateView shows a loading dialog, creates an empty recyclerViewItem list and
 * queues a Volley GET. The response listener builds a MatchScheduleModel for each upcoming series,
 * with start and end dates passed through common.formatdate2, and counts them in
 * NumberOfItemsInList. It then closes the dialog and hands the list and the count to a new
 * adapter. A parse failure or a network failure closes the dialog and shows a toast.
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

public class UpcomingMatchesFragment extends Fragment {

    private RequestQueue requestQueue;
    private AlertDialog dialog;

    private RecyclerView series_recycler;
    private MatchScheduleAdapterWithAds adapter;


    /**
     * Per-series scratch values, overwritten on every pass of the response loop before a model is
     * built from them.
     */
    private String id;
    private String name;
    private String statisticsProvider;
    private String shieldImageUrl;
    private String status;
    private String startDateTime;
    private String endDateTime;
    private String seriesUrl;
    private String isDrinksNotificationEnabled;

    // Admob native ads in the recycler view
    private AdLoader adLoader;
    /**
     * Created in onCreateView rather than at declaration, so each new view starts from an empty
     * list.
     */
    private List<Object> recyclerViewItem;
    private List<UnifiedNativeAd> mNativeAds = new ArrayList<>();
    public static final int NUMBER_OF_ADS = 1;
    private int NumberOfItemsInList = 0;

    public static UpcomingMatchesFragment newInstance(String param1, String param2) {
        UpcomingMatchesFragment fragment = new UpcomingMatchesFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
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

        View view = inflater.inflate(R.layout.fragment_upcoming, container, false);

        dialog = new SpotsDialog.Builder().setContext(view.getContext())
                .setTheme(R.style.Custom).build();
        dialog.show();

        // A fresh list each time the view is created keeps a recreated view from appending to the
        // old rows.
        recyclerViewItem = new ArrayList<>();

        requestQueue = ApplicationController.getInstance().getRequestQueue();

        DataFetched(view);

        return view;
    }


    private void DataFetched(View view) {
        // The URL takes no parameter; the filtering to upcoming series happens on the client.
        String Url = "http://origin-apinew.cricket.com.au/series";

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, Url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                try {
                    // Reset so the count matches the rows added from this response only.
                    NumberOfItemsInList = 0;
                    JSONObject seriesList = response.getJSONObject("seriesList");

                    JSONArray series = seriesList.getJSONArray("series");

                    for (int i = 0; i < series.length(); i++) {

                        JSONObject object = series.getJSONObject(i);

                        // Status is read for every series before the filter; the comparison is
                        // case-sensitive, so only the exact text "UPCOMING" passes.
                        status = object.getString("status");

                        if (status.equals("UPCOMING")) {

                            id = object.getString("id");
                            name = object.getString("name");
                            statisticsProvider = object.getString("statisticsProvider");
                            shieldImageUrl = object.getString("shieldImageUrl");
                            startDateTime = object.getString("startDateTime");
                            endDateTime = object.getString("endDateTime");
                            seriesUrl = object.getString("seriesUrl");
                            // Every key here is read with getString, so a series missing any of
                            // them throws JSONException and stops the loop; rows already added are
                            // not shown, because the adapter is never built on that path.
                            isDrinksNotificationEnabled = object.getString("isDrinksNotificationEnabled");


                            // The raw date strings are replaced by common.formatdate2's output
                            // before they go into the model.
                            startDateTime = common.formatdate2(startDateTime);
                            endDateTime = common.formatdate2(endDateTime);

                            recyclerViewItem.add(new MatchScheduleModel(
                                    id,
                                    name,
                                    statisticsProvider,
                                    shieldImageUrl,
                                    status,
                                    startDateTime,
                                    endDateTime,
                                    seriesUrl,
                                    isDrinksNotificationEnabled));

                            // Counts only series rows; the adapter receives this to tell real
                            // items from ads.
                            NumberOfItemsInList += 1;
                        }
                    }
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    InitializeRecyclerView(view);
                } catch (JSONException e) {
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
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                // Unlike the parse failure, the message shows the VolleyError's toString().
                Toast.makeText(view.getContext(), error.toString(), Toast.LENGTH_LONG).show();
            }
        });
        requestQueue.add(request);
    }

    private void InitializeRecyclerView(View view) {
        // The adapter gets both the mixed list and the count of real series rows.
        adapter = new MatchScheduleAdapterWithAds(getContext(), recyclerViewItem,NumberOfItemsInList);

        series_recycler = view.findViewById(R.id.recyclerUpComing);

        series_recycler.setHasFixedSize(true);
        series_recycler.setLayoutManager(new LinearLayoutManager(view.getContext()));
        series_recycler.setAdapter(adapter);
    }


    // Inserts a native ad at every fifth position of the list
    private void insertAdsInMenuItems(View view) {
        // With no loaded ads, nothing is inserted and the dialog is left as it is.
        if (mNativeAds.size() <= 0) {
            return;
        }
        int iteratorForAdOnly=0;
        if (this.NumberOfItemsInList > 0) {
            iteratorForAdOnly = this.NumberOfItemsInList/5;  // one extra slot per five items
        }

        // Worked example: with 7 upcoming series the extra slot count is 1, so itr runs from 0 to
        // 7 and one ad is inserted at index 5. Matches at 5 and 6 shift to indexes 6 and 7, giving
        // 8 entries.
        for (int itr = 0 ; itr < this.NumberOfItemsInList  + iteratorForAdOnly ; ++itr) {
            for (UnifiedNativeAd ad : mNativeAds) {
                if(itr!=0 && itr%5==0){
                    // Only the first ad is used for each slot, because the break ends the inner
                    // loop after one insert.
                    recyclerViewItem.add(itr, ad);
                    break;
                }

            }
        }
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
