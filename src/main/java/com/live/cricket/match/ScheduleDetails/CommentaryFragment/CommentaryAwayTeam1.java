/*
 * Shows ball-by-ball commentary for the away team's first innings of the current match. When the
 * view is built, a loading dialog is shown and one Volley GET is queued on the shared request
 * queue. The response listener takes the title from meta.series and walks commentary.innings →
 * overs → balls → comments, turning each over of a matching innings into one CommentaryModel
 * appended to the list behind the RecyclerView. Series id, match id and away team id come from
 * static fields of IndividualMatchDetailsActivity, so those must be set before this view is
 * created.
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

public class CommentaryAwayTeam1 extends Fragment {

    RequestQueue requestQueue;
    RecyclerView recyclerView;
    TextView tv_name;
    /**
     * Series title from meta.series.name; stays empty when that key is absent and is passed as the
     * first value of every CommentaryModel.
     */
    String text="";
    /**
     * These comment values are fields, not per-comment locals, so a comment lacking a key keeps
     * the value from an earlier comment, even one from a previous over.
     */
    String batsmanName="";
    String bowlerName="";
    String batsmanLogo="";
    String bowlerLogo="";
    String summary="";
    /**
     * Kept across innings, so an innings without a name key is tested with the previous innings'
     * name.
     */
    String name="";
    private CommentaryAdapter adapter;
    List<CommentaryModel> list;
    private AlertDialog dialog;
    Handler handler;

    /**
     * Creates the fragment with an empty argument bundle; what it shows is driven by the static
     * activity fields, not by arguments.
     */
    public static CommentaryAwayTeam1 newInstance(String param1, String param2) {
        CommentaryAwayTeam1 fragment = new CommentaryAwayTeam1();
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
        // One application-wide queue from ApplicationController, shared with other requests rather
        // than created per fragment.
        requestQueue = ApplicationController.getInstance().getRequestQueue();
        dialog = new SpotsDialog.Builder().setContext(view.getContext()).setTheme(R.style.Custom).build();
        // The dialog is shown before the request is queued. Every outcome of the request
        // dismisses it.
        dialog.show();
        // Returns at once; rows arrive later on the main thread through the listeners below.
        FetchCommentary();
        return view;
    }
    private void FetchCommentary() {
        // The ids are concatenated as they are, so a null static field becomes the text "null" in
        // the path.
        String webURl = "http://origin-apinew.cricket.com.au/comments/" + IndividualMatchDetailsActivity.seriesId + "/" + IndividualMatchDetailsActivity.matchId;
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, webURl, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // The reply can arrive after the fragment has left its activity; returning here
                // touches no views, and the dialog is left as it is.
                if (getActivity() == null) return;
                try {
                    // getJSONObject throws when meta or series is missing, which jumps to the
                    // catch with no rows added.
                    JSONObject meta = response.getJSONObject("meta");
                    JSONObject series = meta.getJSONObject("series");
                    if(series.has("name")) {
                        text = series.getString("name");
                    }
                    JSONObject commentary = response.getJSONObject("commentary");
                    JSONArray innings = commentary.getJSONArray("innings");
                    for (int j = 0; j < innings.length(); j++) {
                        JSONObject object = innings.getJSONObject(j);
                        // getString throws on an innings without teamId, ending the walk over all
                        // later innings.
                        String id=object.getString("teamId");
                        if(object.has("name")) {
                            name = object.getString("name");
                        }
                        // An innings is kept only if its name contains "1st" and its teamId equals
                        // AwayId; for example a "2nd" innings or the home side's innings is
                        // skipped.
                        if (name.contains("1st")) {
                            if (id.equals(IndividualMatchDetailsActivity.AwayId)) {
                                if (object.has("overs")) {
                                    JSONArray overs = object.getJSONArray("overs");
                                    for (int k = 0; k < overs.length(); k++) {
                                        JSONObject over = overs.getJSONObject(k);
                                        JSONArray balls = over.getJSONArray("balls");
                                        for (int l = 0; l < balls.length(); l++) {
                                            JSONObject jsonObject = balls.getJSONObject(l);
                                            JSONArray comments = jsonObject.getJSONArray("comments");
                                            // Each comment overwrites the fields, so only the last
                                            // comment of the over survives; the title is set again
                                            // on every pass.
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
                                        // One row per over, added after all its balls: an over of
                                        // six balls with one comment each yields a single row
                                        // carrying the sixth comment's text and names.
                                        list.add(new CommentaryModel(text, batsmanLogo, bowlerLogo, batsmanName, bowlerName, summary));
                                        // A fresh adapter over the same growing list is set after
                                        // each over, so the last one set shows every row.
                                        adapter = new CommentaryAdapter(list,getContext());
                                        recyclerView.setAdapter(adapter);
                                    }
                                }
                            }
                        }
                    }
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                    dialog.dismiss();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (getActivity() == null) return;
                error.printStackTrace();
                dialog.dismiss();
                // Prefixing with "" turns a null message into the text "null" rather than failing.
                Toast.makeText(getActivity(),""+error.getMessage(),Toast.LENGTH_SHORT).show();
            }
        });
        requestQueue.add(jsonObjectRequest);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
