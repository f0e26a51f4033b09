/*
 * Fetches commentary JSON for the series and match ids stored in static fields on
 * IndividualMatchDetailsActivity. It keeps only the home team's innings whose name contains "2nd".
 * onCreateView builds the list, shows a loading dialog and starts the request. The Volley listener
 * then parses the response, fills the list, puts the series name in the header and hands the list
 * to a new adapter. Parsed values pass through instance fields, so each over's row holds the last
 * value seen for each key.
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

public class CommentaryHomeTeam2 extends Fragment {

    TextView tv_name;
    List<CommentaryModel> list;
    RecyclerView recyclerView;
    CommentaryAdapter adapter;
    RequestQueue requestQueue;
    private AlertDialog dialog;
    /**
     * These are not reset between comments, overs or innings. A comment missing a key keeps the
     * earlier value, and an empty string means no value has been found yet, which the adapter
     * shows as the fallback image.
     */
    String text="",batsmanName="",bowlerName = "",batsmanLogo = "",bowlerLogo = "",summary = "";
    private Handler handler;

    /**
     * The ids used by the request are read from IndividualMatchDetailsActivity's static fields
     * when the request is built.
     */
    public static CommentaryHomeTeam2 newInstance(String LocalId,String VisitorId) {
        CommentaryHomeTeam2 fragment = new CommentaryHomeTeam2();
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
        View view = inflater.inflate(R.layout.fragment_away_team2, container, false);

        recyclerView = view.findViewById(R.id.recycler_commentary);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        recyclerView.setHasFixedSize(true);
        requestQueue = ApplicationController.getInstance().getRequestQueue();
        tv_name = view.findViewById(R.id.matchNameTextView);

        // A new list is made on each view creation, so coming back to this fragment refetches and
        // rebuilds the rows instead of adding to old ones.
        list = new ArrayList<>();
        dialog = new SpotsDialog.Builder().setContext(view.getContext()).setTheme(R.style.Custom).build();
        // The dialog is shown before the request starts; the success, parse-failure and error
        // paths each dismiss it.
        dialog.show();
        FetchCommentary();

        handler = new Handler();

        return view;
    }

    /**
     * The URL ends in seriesId then matchId, so series 10 and match 20 give ".../comments/10/20".
     * Volley calls the listeners on the main thread, which lets them update views directly.
     */
    private void FetchCommentary() {
        // Commentary feed for the selected series and match
        String Cricket_Url = "http://origin-apinew.cricket.com.au/comments/"+ IndividualMatchDetailsActivity.seriesId+"/"+IndividualMatchDetailsActivity.matchId;
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, Cricket_Url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // A response that arrives after the fragment is detached is dropped before any
                // view or context is used.
                if (getActivity() == null) return;
                try {


                    // A missing "meta", "series" or "name" key throws JSONException before any row
                    // is added; the catch below dismisses the dialog and the list stays empty.
                    JSONObject meta = response.getJSONObject("meta");
                    JSONObject series = meta.getJSONObject("series");
                    text = series.getString("name");

                    JSONObject comm = response.getJSONObject("commentary");
                    JSONArray innings = comm.getJSONArray("innings");
                    for (int i=0;i<innings.length();i++){
                        JSONObject singleData = innings.getJSONObject(i);
                        // Innings without a teamId are skipped instead of throwing.
                        if (singleData.has("teamId") ){
                            String teamId = singleData.getString("teamId");

                            // Three conditions must all hold: the innings name contains "2nd", its
                            // teamId equals HomeId, and it has overs. An innings named with "1st",
                            // or one belonging to the other team, adds no rows.
                            if (singleData.getString("name").contains("2nd") && teamId.equals(IndividualMatchDetailsActivity.HomeId) && singleData.has("overs")){
                                JSONArray overs = singleData.getJSONArray("overs");
                                for (int j=0;j<overs.length();j++){
                                    JSONObject over_Obj = overs.getJSONObject(j);
                                    // An over without "balls" throws and ends the whole parse, but
                                    // rows already handed to an adapter stay on screen.
                                    JSONArray balls = over_Obj.getJSONArray("balls");
                                    for (int k=0;k<balls.length();k++){
                                        JSONObject ball = balls.getJSONObject(k);
                                        JSONArray comments = ball.getJSONArray("comments");

                                        for (int l=0;l<comments.length();l++){
                                            JSONObject comment = comments.getJSONObject(l);
                                            if (comment.has("text")){
                                                summary = comment.getString("text");
                                            }
                                            if (comment.has("batsmanName")){
                                                batsmanName = comment.getString("batsmanName");
                                            }
                                            if (comment.has("batsmanImageURL")){
                                                batsmanLogo = comment.getString("batsmanImageURL");
                                            }
                                            if (comment.has("bowlerImageURL")){
                                                bowlerLogo = comment.getString("bowlerImageURL");
                                            }
                                            if (comment.has("bowlerName")){
                                                bowlerName = comment.getString("bowlerName");
                                            }
                                            // The header only gets the series name when a matching
                                            // innings has at least one comment.
                                            tv_name.setText(text);

                                        }

                                    }

                                    // One row per over, built after all its balls: for an over of
                                    // six balls with one comment each, the row shows the sixth
                                    // comment's text and players.
                                    list.add(new CommentaryModel(text,batsmanLogo,bowlerLogo,batsmanName,bowlerName,summary));
                                    // Each new adapter wraps the same list object, so it shows
                                    // every over gathered so far, not just the latest one.
                                    adapter = new CommentaryAdapter(list, getContext());
                                    recyclerView.setAdapter(adapter);
                                    dialog.dismiss();

                                }
                            }
                        }
                    }

                    // This also runs when no innings matched; then no adapter is set and the list
                    // area stays empty.
                    dialog.dismiss();



                } catch (Exception e) {
                    // Any parse error stops the loop at that point, and earlier overs remain
                    // displayed.
                    e.printStackTrace();
                    dialog.dismiss();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // As on success, a detached fragment skips its dialog and view work.
                if (getActivity() == null) return;
                error.printStackTrace();
                dialog.dismiss();
            }
        });
        // The queue comes from ApplicationController, so this request shares it with the app's
        // other requests.
        requestQueue.add(jsonObjectRequest);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
