/*
 * Loads one match's scorecard with a Volley GET and shows the innings whose inng_num is 3 as a
 * heading (team, runs and overs), a batting list and a bowling list. The host activity is stored
 * in onAttach and onCreate makes the Constants used for the request URL. onCreateView then builds
 * the views and adapters, shows a progress dialog and calls score_board, so every view the
 * callbacks touch exists before the request is queued. The response listener refills both lists,
 * tells the adapters to redraw and closes the dialog; failures close it and show a toast.
 */
package com.live.cricket.match.Frag_activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.live.cricket.match.App.ApplicationController;
import com.live.cricket.match.App.Constants;
import com.live.cricket.match.R;
import com.live.cricket.match.adapters.bat_inig3_Adapter;
import com.live.cricket.match.adapters.bowl_ining3_Adapter;
import com.live.cricket.match.super_activities.full_scoreboard;

import dmax.dialog.SpotsDialog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 */
public class bat_bowl_ining_3 extends Fragment {
    /**
     * Made in onCreate so score_board can read ScoreCardURL from it. The parse loops below
     * reassign it for every row, so after a response it holds the last row built, and a later
     * score_board call reads the URL from that object.
     */
    Constants constants;
    /**
     * Filled only by score_board, with one entry per batcard element in response order. Each
     * answer replaces the entries of the one before.
     */
    public ArrayList<Constants> batsmen_data_list = new ArrayList<>();
    public ArrayList<Constants> bowling_data_list = new ArrayList<>();
    private ListView listView, list_bowlings;
    public bowl_ining3_Adapter bowl_ining3_adapter;
    public bat_inig3_Adapter bat_inig3_adapter;
    /**
     * Set to each batcard element in turn, so after a parse it holds the last batsman of the last
     * matching innings; it keeps its old value when no row is read.
     */
    public JSONObject batsmen_object;
    /**
     * Set in onAttach; the error listener uses it as the toast's context.
     */
    full_scoreboard scoreboard_activity;
    TextView bat_description;
    LinearLayout tablayout_bating,tablayout_bowling;
    public bat_bowl_ining_3() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        constants = new Constants();
    }

    private AlertDialog dialog;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.bat_bowl_ining_1, container, false);
        // Shown before the request is queued and closed inside either listener, so a spinner
        // covers the screen until the first answer or error.
        dialog = new SpotsDialog.Builder().setContext(view.getContext()).setTheme(com.live.cricket.match.R.style.Custom).build();
        dialog.show();
        listView = view.findViewById(R.id.list);
        list_bowlings = view.findViewById(R.id.list_bowlings);
        bat_description = view.findViewById(R.id.Batteam_description);
        tablayout_bating = view.findViewById(R.id.tabllayout);
        tablayout_bowling = view.findViewById(R.id.tabllayout_bowl);
        // The lists are still empty here, so the ListViews show no rows until the response
        // listener fills them and notifies.
        bat_inig3_adapter     = new bat_inig3_Adapter(this);
        bowl_ining3_adapter = new bowl_ining3_Adapter(this);
        listView.setAdapter(bat_inig3_adapter);
        list_bowlings.setAdapter(bowl_ining3_adapter);
        // Called only after every view field is set, because both listeners write to the heading,
        // the tab layouts and the adapters.
        score_board();


        return view;
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException for any other host, so this fragment can only be
        // attached to full_scoreboard.
        scoreboard_activity = (full_scoreboard) activity;


    }

    @Override
    public void onDetach() {
        super.onDetach();

    }

    public void score_board() {
        // The match id is appended to ScoreCardURL, e.g. a MatchID of 123 ends the URL with "123".
        // The response holds every innings, and only the third is kept below.
        String url = constants.ScoreCardURL + full_scoreboard.MatchID;
        String tag_string_req = "string_req";

        // Volley delivers both listeners on the main thread, so they can update views directly.
        StringRequest strReq = new StringRequest(Request.Method.GET,
                url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                // The screen was left before the answer came, so there is nothing to show it on.
                if (getContext() == null) return;

                try {
                    // Made visible before parsing, so the tables appear even when the body then
                    // fails to parse or has no third innings.
                    tablayout_bating.setVisibility(View.VISIBLE);
                    tablayout_bowling.setVisibility(View.VISIBLE);
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray scoreCard_array = jsonObject.getJSONArray("scorecard");
                    // A view made again fetches again, so the rows of the last answer go first.
                    batsmen_data_list.clear();
                    bowling_data_list.clear();

                    for (int i = 0; i < scoreCard_array.length(); i++) {
                        JSONObject list_obj = scoreCard_array.getJSONObject(i);
                        // toString lets both a number 3 and a string "3" match, while "03" would
                        // not. Rows from several matching entries are appended to the same lists,
                        // and the last one sets the heading. When none match, the lists stay empty
                        // after the clear and the heading keeps its old text.
                        if (list_obj.get("inng_num").toString().equals("3")) {

                            String runs, overs, batteam, bowlteam, wickets;
                            int batcard_size, bowlcard_size;
                            batteam = list_obj.getString("batteam");
                            bowlteam = list_obj.getString("bowlteam");
                            runs = list_obj.getString("runs");
                            wickets = list_obj.getString("wickets");
                            overs = list_obj.getString("overs");
                            // With batteam "IND", runs "250" and overs "45.2", the heading reads
                            // "IND:250(45.2 /Ovs)".
                            bat_description.setText(batteam + ":" + runs + "(" + overs + " /Ovs)");

                            JSONArray batcard_list = list_obj.getJSONArray("batcard");
                            batcard_size = batcard_list.length();
                            for (int k = 0; k < batcard_size; k++) {
                                batsmen_object = batcard_list.getJSONObject(k);
                                // A fresh object per row keeps each list entry separate; one
                                // shared object would leave every entry with the last row's
                                // values.
                                constants = new Constants();

                                // getString throws JSONException when a key is absent. One
                                // incomplete batsman therefore jumps to the catch, leaving the
                                // rows added so far in the list while the adapters are not
                                // notified.
                                constants.ball_ing1 = batsmen_object.getString("balls");
                                constants.outdescription_ing1 = batsmen_object.getString("dismissal");
                                constants.four_ing1 = batsmen_object.getString("fours");
                                constants.run_ing1 = batsmen_object.getString("runs");
                                constants.batsmanId_ing1 = batsmen_object.getString("name");
                                constants.six_ing1 = batsmen_object.getString("six");
                                batsmen_data_list.add(constants);

                            }

                            JSONArray bowlcard_list = list_obj.getJSONArray("bowlcard");
                            bowlcard_size = bowlcard_list.length();
                            for (int k = 0; k < bowlcard_size; k++) {
                                constants = new Constants();
                                JSONObject bowling_object = bowlcard_list.getJSONObject(k);
                                constants.maiden = bowling_object.getString("maidens");
                                constants.bowlerId = bowling_object.getString("name");
                                constants.noball = bowling_object.getString("nballs");
                                constants.bowler_over = bowling_object.getString("overs");
                                constants.run = bowling_object.getString("runs");
                                constants.bowler_wicket = bowling_object.getString("wickets");
                                constants.wideball = bowling_object.getString("wides");
                                bowling_data_list.add(constants);
                            }
                            // next_batsman is read only when present, so its absence is not an
                            // error, unlike the extras and fall_wickets keys below.
                            String next_batsman;
                            if (list_obj.has("next_batsman")) {
                                next_batsman = list_obj.getString("next_batsman");
                            }
                            // "extras" and all six of its keys must be present, or JSONException
                            // reaches the catch. This runs after both lists are filled, so their
                            // rows stay but are not redrawn.
                            JSONObject extras_object = list_obj.getJSONObject("extras");
                            String byes, total, lbyes, wides, nballs, penalty;
                            byes = extras_object.getString("byes");
                            total = extras_object.getString("total");
                            lbyes = extras_object.getString("lbyes");
                            wides = extras_object.getString("wides");
                            nballs = extras_object.getString("nballs");
                            penalty = extras_object.getString("penalty");

                            // Each fall-of-wicket entry must carry name, score, wkt_num and overs,
                            // or the parse ends in the catch.
                            JSONArray fallOfWicket = list_obj.getJSONArray("fall_wickets");
                            for (int o = 0; o < fallOfWicket.length(); o++) {
                                JSONObject fow_object = fallOfWicket.getJSONObject(o);
                                String Fwbatsman_name = fow_object.getString("name");
                                String score = fow_object.getString("score");
                                String wk_num = fow_object.getString("wkt_num");
                                String over = fow_object.getString("overs");

                            }


                        }

                    }
                    // Called once after every entry is scanned, so each ListView redraws a single
                    // time.
                    bat_inig3_adapter.notifyDataSetChanged();
                    bowl_ining3_adapter.notifyDataSetChanged();

                    if (dialog.isShowing())
                        dialog.dismiss();

                } catch (JSONException e) {
                    e.printStackTrace();

                    if (dialog.isShowing())
                        dialog.dismiss();
                    Toast.makeText(getContext(), "Error: " + e.getMessage(), Toast.LENGTH_LONG).show();

                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                if (getContext() == null) return;
                if (dialog.isShowing())
                    dialog.dismiss();


                // Stays empty for a VolleyError whose type is not listed below, so the toast then
                // reads just "Error: ".
                String message = "";
                // In Volley, NoConnectionError is a subclass of NetworkError, so a no-connection
                // failure takes this branch; both give the same text.
                if (error instanceof NetworkError) {
                    message = "Cannot connect to Internet...Please check your connection!";
                } else if (error instanceof ServerError) {
                    message = "The server could not be found. Please try again after some time!!";
                } else if (error instanceof AuthFailureError) {
                    message = "Cannot connect to Internet...Please check your connection!";
                } else if (error instanceof ParseError) {
                    message = "Parsing error! Please try again after some time!!";
                } else if (error instanceof NoConnectionError) {
                    message = "Cannot connect to Internet...Please check your connection!";
                } else if (error instanceof TimeoutError) {
                    message = "Connection TimeOut! Please check your internet connection.";
                }
                Toast.makeText(scoreboard_activity, "Error: " + message, Toast.LENGTH_LONG).show();
            }
        });

        // Adding request to request queue
        ApplicationController.getInstance().addToRequestQueue(strReq, tag_string_req);
    }

}
