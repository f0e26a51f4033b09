/*
 * Shows ball-by-ball commentary for the away team's second innings of the current match. Building
 * the view shows a loading dialog and queues a single Volley GET; the listener reads the series
 * title and scans commentary.innings for an innings named with "2nd" whose teamId matches the away
 * id, adding one CommentaryModel per over to the list shown by the RecyclerView. The series, match
 * and team ids are read from static fields of IndividualMatchDetailsActivity, which must already
 * hold them.
 */
package com.live.cricket.match.ScheduleDetails.CommentaryFragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.live.cricket.match.App.ApplicationController;
import com.live.cricket.match.R;
import com.live.cricket.match.ScheduleDetails.CommentaryFragment.Adapter_Model.CommentaryAdapter;
import com.live.cricket.match.ScheduleDetails.CommentaryFragment.Adapter_Model.CommentaryModel;
import com.live.cricket.match.ScheduleDetails.IndividualMatchDetailsActivity;

import dmax.dialog.SpotsDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CommentaryAwayTeam2 extends Fragment {

    RequestQueue requestQueue;
    RecyclerView recyclerView;
    TextView tv_name;
    /**
     * Series title, also stored into every row; filled only by the response listener.
     */
    String text="";
    /**
     * Fields rather than locals, so a value missing from one comment carries over from the
     * previous comment parsed.
     */
    String batsmanName="";
    String bowlerName="";
    String batsmanLogo="";
    String bowlerLogo="";
    String summary="";
    CommentaryAdapter adapter;
    List<CommentaryModel> list;
    private AlertDialog dialog;
    private Handler handler;

    /**
     * Returns a fragment with an empty argument bundle; the data it needs comes from the
     * activity's static fields.
     */
    public static CommentaryAwayTeam2 newInstance(String param1, String param2) {
        CommentaryAwayTeam2 fragment = new CommentaryAwayTeam2();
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
        // Uses the same layout as the other commentary fragments, so the view ids below must exist
        // in it.
        View view = inflater.inflate(R.layout.fragment_away_team2, container, false);
        recyclerView = view.findViewById(R.id.recycler_commentary);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        recyclerView.setHasFixedSize(true);
        tv_name=view.findViewById(R.id.matchNameTextView);
        list = new ArrayList<>();
        // Shared application queue; the request is not tagged, so nothing here cancels it.
        requestQueue = ApplicationController.getInstance().getRequestQueue();
        dialog = new SpotsDialog.Builder().setContext(view.getContext()).setTheme(R.style.Custom).build();
        // Every outcome of the request below dismisses the dialog.
        dialog.show();
        // Asynchronous: the handler below is created before any response can arrive.
        FetchCommentary();
        handler = new Handler();
        return view;
    }
    private void FetchCommentary() {
        String webURl = "http://origin-apinew.cricket.com.au/comments/" + IndividualMatchDetailsActivity.seriesId + "/" + IndividualMatchDetailsActivity.matchId;
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, webURl, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Skips all view work when the fragment is no longer attached, since getActivity
                // is also used as the adapter's context.
                if (getActivity() == null) return;
                try {
                    JSONObject meta = response.getJSONObject("meta");
                    JSONObject series = meta.getJSONObject("series");
                    // Unlike a has check, getString throws when name is missing, sending control
                    // to the catch before any innings is read.
                    text=series.getString("name");
                    JSONObject commentary = response.getJSONObject("commentary");
                    JSONArray innings = commentary.getJSONArray("innings");
                    for (int j = 0; j < innings.length(); j++) {
                        JSONObject object = innings.getJSONObject(j);
                        // Both teamId and name are required per innings; a missing one throws and
                        // stops the scan of all later innings.
                        String id=object.getString("teamId");
                        String name=object.getString("name");
                        // Example: an innings named with "2nd" whose teamId equals AwayId passes;
                        // a first innings or a home innings is ignored.
                        if(name.contains("2nd")) {
                            if (id.equals(IndividualMatchDetailsActivity.AwayId)) {
                                if (object.has("overs")) {
                                    JSONArray overs = object.getJSONArray("overs");
                                    for (int k = 0; k < overs.length(); k++) {
                                        JSONObject over = overs.getJSONObject(k);
                                        JSONArray balls = over.getJSONArray("balls");
                                        for (int l = 0; l < balls.length(); l++) {
                                            JSONObject jsonObject = balls.getJSONObject(l);
                                            JSONArray comments = jsonObject.getJSONArray("comments");
                                            // Each comment replaces the held values, so after the
                                            // loops they describe the over's last comment.
                                            for (int m = 0; m < comments.length(); m++) {
                                                JSONObject jsonObject1 = comments.getJSONObject(m);
                                                if (jsonObject1.has("text")) {
                                                    summary = jsonObject1.getString("text");
                                                }
                                                if (jsonObject1.has("batsmanName")) {
                                                    batsmanName = jsonObject1.getString("batsmanName");
                                                }
                                                if (jsonObject1.has("batsmanImageURL")) {
                                                    batsmanLogo = jsonObject1.getString("batsmanImageURL");
                                                }
                                                if (jsonObject1.has("bowlerImageURL")) {
                                                    bowlerLogo = jsonObject1.getString("bowlerImageURL");
                                                }
                                                if (jsonObject1.has("bowlerName")) {
                                                    bowlerName = jsonObject1.getString("bowlerName");
                                                }
                                                // Sets the same title on every comment; the label
                                                // stays at its layout default when no comment
                                                // matches.
                                                tv_name.setText(text);
                                            }
                                        }
                                        // Appended once per over after its balls, so an over's
                                        // earlier comments never become rows.
                                        list.add(new CommentaryModel(text, batsmanLogo, bowlerLogo, batsmanName, bowlerName, summary));
                                        // Built from getActivity here, and rebuilt after every
                                        // over over the same list, so the last adapter set shows
                                        // every row.
                                        adapter = new CommentaryAdapter(list,getActivity());
                                        recyclerView.setAdapter(adapter);
                                    }
                                }
                            }
                        }
                    }
                    dialog.dismiss();
                } catch (Exception e) {
                    // Parse failures keep the rows already added and only log the exception.
                    e.printStackTrace();
                    dialog.dismiss();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (getActivity() == null) return;
                // Failures are only logged here and the dialog is dismissed; no message is shown.
                error.printStackTrace();
                dialog.dismiss();
            }
        });
        requestQueue.add(jsonObjectRequest);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
