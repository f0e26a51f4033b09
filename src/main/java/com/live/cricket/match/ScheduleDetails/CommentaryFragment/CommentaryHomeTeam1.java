/*
 * Shows ball-by-ball commentary for the home team's first innings of the current match. The view
 * setup shows a loading dialog and queues one Volley GET; on reply, the listener reads the series
 * title, scans commentary.innings for an innings named with "1st" whose teamId equals the
 * activity's HomeId, and adds one CommentaryModel per over to the RecyclerView's list. Ids come
 * from static fields of IndividualMatchDetailsActivity. A parse failure is shown to the user as a
 * Toast, while a network error is only logged.
 */
package com.live.cricket.match.ScheduleDetails.CommentaryFragment;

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
import com.live.cricket.match.R;
import com.live.cricket.match.ScheduleDetails.CommentaryFragment.Adapter_Model.CommentaryAdapter;
import com.live.cricket.match.ScheduleDetails.CommentaryFragment.Adapter_Model.CommentaryModel;
import com.live.cricket.match.ScheduleDetails.IndividualMatchDetailsActivity;

import dmax.dialog.SpotsDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CommentaryHomeTeam1 extends Fragment {

    RequestQueue requestQueue;
    RecyclerView recyclerView;
    TextView tv_name;
    /**
     * Stays empty if the response has no series name; every row gets this value as its first
     * field.
     */
    String text="";
    /**
     * Held as fields, so a comment missing a key reuses the value from an earlier comment in any
     * over.
     */
    String batsmanName="";
    String bowlerName="";
    String batsmanLogo="";
    String bowlerLogo="";
    String summary="";
    /**
     * Retained across innings: an innings with no name key is judged by the previous innings'
     * name.
     */
    String name="";
    CommentaryAdapter adapter;
    List<CommentaryModel> list;
    private AlertDialog dialog;
    private Handler handler;
    /**
     * Copied from the static field once, when this fragment object is constructed.
     */
    String Homeid = IndividualMatchDetailsActivity.HomeId;
    /**
     * Retained across innings like name; if the first innings has no teamId it stays null and the
     * equals call throws NullPointerException, which the catch reports.
     */
    String id;

    /**
     * Produces the fragment with an empty argument bundle; its content depends on activity statics
     * instead.
     */
    public static CommentaryHomeTeam1 newInstance(String param1, String param2) {
        CommentaryHomeTeam1 fragment = new CommentaryHomeTeam1();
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
        View view = inflater.inflate(R.layout.fragment_away_team2, container, false);
        recyclerView = view.findViewById(R.id.recycler_commentary);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        recyclerView.setHasFixedSize(true);
        tv_name=view.findViewById(R.id.matchNameTextView);
        list = new ArrayList<>();
        // Shared queue from ApplicationController; the request is neither tagged nor cancelled by
        // this fragment.
        requestQueue = ApplicationController.getInstance().getRequestQueue();
        dialog = new SpotsDialog.Builder().setContext(view.getContext()).setTheme(R.style.Custom).build();
        dialog.show();
        // Queues the request and returns; the handler is set up before the reply can arrive.
        FetchCommentary();
        handler = new Handler();
        return view;
    }
    private void FetchCommentary() {
        String webURl = "http://origin-apinew.cricket.com.au/comments/" + IndividualMatchDetailsActivity.seriesId + "/" + IndividualMatchDetailsActivity.matchId;
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, webURl, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // A detached fragment skips the reply entirely, leaving the dialog and views
                // untouched.
                if (getActivity() == null) return;
                try {
                    JSONObject meta = response.getJSONObject("meta");
                    JSONObject series = meta.getJSONObject("series");
                    // Guarded here, so a missing series name leaves the title empty instead of
                    // failing.
                    if(series.has("name")){
                        text=series.getString("name");
                    }
                    JSONObject commentary = response.getJSONObject("commentary");
                    JSONArray innings = commentary.getJSONArray("innings");

                    for (int j = 0; j < innings.length(); j++) {
                        JSONObject object = innings.getJSONObject(j);
                        if(object.has("teamId")) {
                            id = object.getString("teamId");
                        }
                        if(object.has("name")) {
                            name = object.getString("name");
                        }
                        if (name.contains("1st")) {
                            // Example: an innings named with "1st" from the home side passes;
                            // "2nd" innings and away innings are skipped.
                            if (id.equals(IndividualMatchDetailsActivity.HomeId)) {
                                if (object.has("overs")) {
                                    JSONArray overs = object.getJSONArray("overs");
                                    for (int k = 0; k < overs.length(); k++) {
                                        JSONObject over = overs.getJSONObject(k);
                                        JSONArray balls = over.getJSONArray("balls");
                                        for (int l = 0; l < balls.length(); l++) {
                                            JSONObject jsonObject = balls.getJSONObject(l);
                                            JSONArray comments = jsonObject.getJSONArray("comments");
                                            // Later comments overwrite earlier ones, so each over
                                            // ends holding its last comment's values.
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
                                                tv_name.setText(text);
                                            }
                                        }
                                        // One row per over: an over of six balls gives one row
                                        // with the sixth ball's comment.
                                        list.add(new CommentaryModel(text, batsmanLogo, bowlerLogo, batsmanName, bowlerName, summary));
                                        adapter = new CommentaryAdapter(list,getContext());
                                        // Runs on a just-built adapter, before it is attached;
                                        // setAdapter then shows the whole list.
                                        adapter.notifyDataSetChanged();
                                        recyclerView.setAdapter(adapter);
                                    }
                                }
                            }
                        }
                    }
                    dialog.dismiss();
                } catch (Exception e) {
                    // Any exception, including the null id case above, ends parsing, keeps rows
                    // already shown and surfaces the message.
                    e.printStackTrace();
                    Toast.makeText(getActivity(),""+e.getMessage(),Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (getActivity() == null) return;
                // Network failures are only logged; no message reaches the user on this path.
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
