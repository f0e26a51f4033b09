/*
 * Shows the second innings scorecard of one match, using the same layout and flow as the first
 * innings fragment. Creating the view shows a loading dialog, binds a batting and a bowling list
 * to their adapters and starts a Volley GET keyed by full_scoreboard.MatchID. The response
 * callback clears both public lists, then keeps only scorecard entries whose inng_num reads "2".
 * For each one it sets the summary line and appends one Constants row per batsman and per bowler.
 * Both adapters are then notified and the dialog closes, while parse or network failures close it
 * and show a toast.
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
import com.live.cricket.match.adapters.bat_inig2_Adapter;
import com.live.cricket.match.adapters.bowl_ining2_Adapter;
import com.live.cricket.match.super_activities.full_scoreboard;

import dmax.dialog.SpotsDialog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class bat_bowl_ining_2 extends Fragment {
    private ListView listView,list_bowlings;
    private AlertDialog dialog;
    public bat_inig2_Adapter bat_inig2_adapter;
    public bowl_ining2_Adapter bowl_ining2_adapter;
    /**
     * Refilled in place on every response: cleared first, then one Constants object per batcard or
     * bowlcard row of the second innings.
     */
    public ArrayList<Constants> batsmen_data_list = new ArrayList<Constants>();
    public ArrayList<Constants> bowling_data_list = new ArrayList<Constants>();
    full_scoreboard scoreboard_activity;
    /**
     * Keeps the batcard row currently read. After a parse it still points at the last batsman
     * handled.
     */
    public JSONObject batsmen_object;
    Constants constants;
    LinearLayout tablayout_bating,tablayout_bowling;
    TextView bat_description;


    public bat_bowl_ining_2() {
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // score_board reaches ScoreCardURL through this field, so it must be set before
        // onCreateView triggers the fetch. Parsing later replaces it with each new row object.
        constants=new Constants();

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view=inflater.inflate(R.layout.bat_bowl_ining_1, container, false);

        dialog = new SpotsDialog.Builder().setContext(view.getContext()).setTheme(R.style.Custom).build();
        // The dialog covers the wait for the request and is dismissed in each of the three
        // outcomes of the fetch.
        dialog.show();
        listView=view.findViewById(R.id.list);
        list_bowlings=view.findViewById(R.id.list_bowlings);
        bat_description=view.findViewById(R.id.Batteam_description);
        tablayout_bating=view.findViewById(R.id.tabllayout);
        tablayout_bowling=view.findViewById(R.id.tabllayout_bowl);
        // Adapters are attached while the lists are still empty; rows appear only after onResponse
        // notifies them.
        bat_inig2_adapter=new bat_inig2_Adapter(this);
        bowl_ining2_adapter=new bowl_ining2_Adapter(this);
        listView.setAdapter(bat_inig2_adapter);
        list_bowlings.setAdapter(bowl_ining2_adapter);
        // Every view creation starts a new request, so coming back to this tab fetches the
        // scorecard again.
        score_board();
        return  view;
            }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

    }

    @Override
    public void onDetach() {
        super.onDetach();

    }
    public void score_board() {
        // The match id comes from the static full_scoreboard.MatchID and is appended directly to
        // ScoreCardURL.
        String url=constants.ScoreCardURL+full_scoreboard.MatchID;
        StringRequest strReq = new StringRequest(Request.Method.GET,
                url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                // The screen was left before the answer came, so there is nothing to show it on.
                if (getContext() == null) return;
                try {
                    // Headers turn visible before the JSON is read, so a failed parse still leaves
                    // them shown.
                    tablayout_bating.setVisibility(View.VISIBLE);
                    tablayout_bowling.setVisibility(View.VISIBLE);
                    JSONObject jsonObject = new JSONObject(response);
                    // A missing or mistyped key anywhere below throws JSONException and ends the
                    // parse in the catch block.
                    JSONArray jsonArray = jsonObject.getJSONArray("scorecard");
                    // A view made again fetches again, so the rows of the last answer go first.
                    batsmen_data_list.clear();
                    bowling_data_list.clear();
                    int i=0,len = jsonArray.length();
                    for(i=0;i<len;i++){

                        JSONObject object=jsonArray.getJSONObject(i);
                        // Text comparison lets both a numeric 2 and a string "2" match. With
                        // several matching entries, rows from all of them are added and the last
                        // one sets the summary.
                        if(object.get("inng_num").toString().equals("2")){
                            String batting_team_name=object.getString("batteam");
                            String bowling_team_name=object.getString("bowlteam");
                            String batting_team_runs=object.getString("runs");
                            // The summary uses team, runs and overs only; bowlteam and wickets are
                            // still read, so both keys must exist or the parse fails.
                            String Wickets=object.getString("wickets");
                            String over=object.getString("overs");
                            // With batteam "B", runs "98" and overs "15.3", the summary becomes
                            // B:98(15.3 /Ovs).
                            bat_description.setText(batting_team_name+":"+batting_team_runs+"("+over+" /Ovs)");

                            JSONArray batcard=object.getJSONArray("batcard");
                            int a=0,batcard_size = batcard.length();
                            for(a=0;a<batcard_size;a++){
                                batsmen_object=batcard.getJSONObject(a);
                                // Second innings rows fill the same *_ing1 fields of Constants as
                                // the first innings fragment. A new object per row keeps list
                                // entries from sharing one instance.
                                constants=new Constants();
                                constants.ball_ing1 = batsmen_object.getString("balls");
                                constants.outdescription_ing1 = batsmen_object.getString("dismissal");
                                constants.four_ing1 = batsmen_object.getString("fours");

                                constants.run_ing1 = batsmen_object.getString("runs");
                                constants.batsmanId_ing1 = batsmen_object.getString("name");
                                constants.six_ing1 = batsmen_object.getString("six");
                                batsmen_data_list.add(constants);

                            }
                            JSONArray bowlcard=object.getJSONArray("bowlcard");
                            int b=0,bowlcard_size = bowlcard.length();
                            for(b=0;b<bowlcard_size;b++){
                                // Each bowler also gets its own object, with every figure stored
                                // as the string received.
                                constants=new Constants();
                                JSONObject bowlcard_obj=bowlcard.getJSONObject(b);
                                constants.maiden=bowlcard_obj.getString("maidens");
                                constants.bowlerId=bowlcard_obj.getString("name");
                                constants.noball=bowlcard_obj.getString("nballs");
                                constants.bowler_over=bowlcard_obj.getString("overs");
                                constants.run=bowlcard_obj.getString("runs");
                                constants.bowler_wicket=bowlcard_obj.getString("wickets");
                                constants.wideball=bowlcard_obj.getString("wides");
                                bowling_data_list.add(constants);

                            }
                            // next_batsman is optional, but extras and fall_wickets are read with
                            // getJSONObject and getJSONArray and must be present.
                            if(object.has("next_batsman")){
                                String next_batsman=object.getString("next_batsman");

                            }
                            JSONObject extras=object.getJSONObject("extras");
                            String byies=extras.getString("byes");
                            String total=extras.getString("total");
                            String lbyes=extras.getString("lbyes");
                            String wides=extras.getString("wides");
                            String nballs=extras.getString("nballs");
                            String penality=extras.getString("penalty");

                            JSONArray fall_wickets=object.getJSONArray("fall_wickets");
                            int p=0,fall_wickets_size = fall_wickets.length();
                            for(p=0;p<fall_wickets_size;p++){
                                JSONObject fall_wickets_obj=fall_wickets.getJSONObject(p);
                                String playername=fall_wickets_obj.getString("name");
                                String score=fall_wickets_obj.getString("score");
                                String wkt=fall_wickets_obj.getString("wkt_num");
                                String ovs=fall_wickets_obj.getString("overs");

                            }

                        }
                    }

                    // Notifying once after the loop redraws both lists with every row gathered.
                    bat_inig2_adapter.notifyDataSetChanged();
                    bowl_ining2_adapter.notifyDataSetChanged();
                    if(dialog.isShowing()){
                        dialog.dismiss();
                    }

                } catch (JSONException e) {
                    // The toast below shows the JSONException message after the dialog is closed.
                    e.printStackTrace();
                    if(dialog.isShowing()){
                        dialog.dismiss();
                    }
                    Toast.makeText(getContext(), "Error: " + e.getMessage(),
                            Toast.LENGTH_LONG).show();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (getContext() == null) return;
                if(dialog.isShowing()){
                    dialog.dismiss();
                }
                String serverMsg = "";
                // The error's type chooses the message. A type outside these branches leaves
                // serverMsg empty, so the toast shows only "Error: ".
                if (error instanceof NetworkError) {

                    serverMsg = "Cannot connect to Internet...Please check your connection!";

                } else if (error instanceof ServerError) {
                    serverMsg = "The server could not be found. Please try again after some time!!";
                } else if (error instanceof AuthFailureError) {
                    serverMsg = "Cannot connect to Internet...Please check your connection!";
                } else if (error instanceof ParseError) {
                    serverMsg = "Parsing error! Please try again after some time!!";
                } else if (error instanceof NoConnectionError) {
                    serverMsg = "Cannot connect to Internet...Please check your connection!";
                } else if (error instanceof TimeoutError) {
                    serverMsg = "Connection TimeOut! Please check your internet connection.";
                }

                // "Error: " always follows the chosen message; a server error, for example, shows
                // the server sentence and then "Error: ".
                Toast.makeText(getContext(),
                        serverMsg + "Error: " , Toast.LENGTH_LONG).show();

            }
        });

        // Adding request to request queue
        ApplicationController.getInstance().addToRequestQueue(strReq, "string_req");
    }
}
