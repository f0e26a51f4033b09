/*
 * Shows one card per match in a RecyclerView and opens full_scoreboard when a card is tapped.
 * onBindViewHolder casts each list item to LiveMatchModel and fills the card's texts. It loads two
 * flag images by team id, colours the scores by row parity and orders the two team labels by which
 * team bats. It then shows or hides parts of the card by match state. getItemViewType gives every
 * position the same type, so every row comes from the singlelist layout and binds through
 * AllMatchesViewHolder.
 */
package com.live.cricket.match.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.live.cricket.match.Common.common;
import com.live.cricket.match.R;
import com.live.cricket.match.model.LiveMatchModel;
import com.live.cricket.match.super_activities.full_scoreboard;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AllMatchesAdapterWithAds extends  RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Typed as Object, but every item must be a LiveMatchModel, because onBindViewHolder casts
     * each one and a different type throws ClassCastException.
     */
    private List<Object> recyclerViewItem;
    /**
     * Used only to start full_scoreboard; it need not be an Activity because the Intent carries
     * FLAG_ACTIVITY_NEW_TASK.
     */
    private Context context;
    private static final int MENU_ITEM_VIEW_TYPE = 0;
    private  static  final  int UNIFIED_NATIVE_AD_VIEW_TYPE =1;
    private int NumberOfItemsInList;

    public AllMatchesAdapterWithAds(Context context,List<Object> recyclerViewItem, int NumberOfItemsInList){
        this.context=context;
        this.recyclerViewItem=recyclerViewItem;
        this.NumberOfItemsInList= NumberOfItemsInList;
    }

    /**
     * Every position gets MENU_ITEM_VIEW_TYPE. That is why onCreateViewHolder can ignore viewType
     * and onBindViewHolder can cast every holder to AllMatchesViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        recyclerViewItem.get(position);
        return MENU_ITEM_VIEW_TYPE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.singlelist,parent,false);
        return new AllMatchesAdapterWithAds.AllMatchesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        getItemViewType(position);
        // The cast holds only while onCreateViewHolder returns AllMatchesViewHolder for every view
        // type.
        final AllMatchesViewHolder cricket_list_item = (AllMatchesViewHolder) holder;
        final LiveMatchModel model = (LiveMatchModel)recyclerViewItem.get(position);


        cricket_list_item.seriesName.setText(model.getSeriesName());
        cricket_list_item.srs_dot.setText("");
        cricket_list_item.type.setText(model.getMatchType());
        // Shows the overs with a suffix, for example "12.3:Ovs".
        cricket_list_item.overs.setText(model.getOvers()+":Ovs");
        cricket_list_item.runs.setText(model.getBatTeamScore());
        cricket_list_item.match_num.setText(model.getMatchDecision());
        cricket_list_item.time.setText(common.formatdate(model.getStartTime()));
        cricket_list_item.ground.setText(model.getGround());
        cricket_list_item.country.setText(model.getCountry());
        cricket_list_item.team1.setText(model.getTeam1_sName());
        cricket_list_item.team2.setText(model.getTeam2_sName());
        // This first value is always replaced by the team-order block below, since every branch
        // there sets sname and second_sname.
        cricket_list_item.sname.setText(model.getTeam1_sName());
        // Score and wickets are joined with a slash, for example "145/3"; the bowling score below
        // uses the same form.
        cricket_list_item.batteamscore.setText(model.getBatTeamScore()+"/"+model.getWicketsBat());
        cricket_list_item.second_sname.setText(model.getTeam2_sName());
        cricket_list_item.bowlteamscore.setText(model.getBowlTeamScore()+"/"+model.getWicketBowl());
        cricket_list_item.status.setText(model.getStatus());

        // Each flag address is built from a team id, and Picasso loads it into flag1 or flag2
        // after this method returns.
        String imageuri1 ="http://mapps.cricbuzz.com/cbzios/flags/team_"+model.getTeam1_id()+"_50.png";
        String imageuri2 ="http://mapps.cricbuzz.com/cbzios/flags/team_"+model.getTeam2_id()+"_50.png";

        Picasso.get().load(imageuri1).into(cricket_list_item.flag1);

        Picasso.get().load(imageuri2).into(cricket_list_item.flag2);

        // Both scores take one colour at even positions and another at odd ones, so position 3 (3
        // % 2 = 1) gets the second colour. The colour follows the row position, not the match, and
        // is reset on every bind.
        cricket_list_item.bowlteamscore.setTextColor((position%2) == 0 ? Color.parseColor("#91BF17") : Color.parseColor("#3762ff"));
        cricket_list_item.batteamscore.setTextColor((position%2) == 0 ? Color.parseColor("#91BF17") : Color.parseColor("#3762ff"));

        // The first label sits with the batting score. Team1 comes first when team1 bats or team2
        // bowls, and team2 comes first when team1 bowls or team2 bats. For example, with team1 id
        // "2", bat team "5" and bowl team "2", the first test fails and the second matches, so the
        // labels read team2 then team1. If no id matches, both labels are emptied.
        if(model.getTeam1_id().equals(model.getBatTeamId())){
            cricket_list_item.sname.setText(model.getTeam1_sName()+": ");
            cricket_list_item.second_sname.setText(model.getTeam2_sName()+": ");
        }else if(model.getTeam1_id().equals(model.getBowlTeamId())){
            cricket_list_item.sname.setText(model.getTeam2_sName()+": ");
            cricket_list_item.second_sname.setText(model.getTeam1_sName()+": ");
        }else if(model.getTeam2_id().equals(model.getBatTeamId())){
            cricket_list_item.sname.setText(model.getTeam2_sName()+": ");
            cricket_list_item.second_sname.setText(model.getTeam1_sName()+": ");
        }else if(model.getTeam2_id().equals(model.getBowlTeamId())){
            cricket_list_item.sname.setText(model.getTeam1_sName()+": ");
            cricket_list_item.second_sname.setText(model.getTeam2_sName()+": ");
        }else{
            cricket_list_item.sname.setText("");
            cricket_list_item.second_sname.setText("");
        }

        // These three states count as live: time, ground, country and the bowling score are
        // hidden, while overs, the decision text and the batting score are shown. getMatchState
        // must not be null.
        if (model.getMatchState().equals("inprogress")||model.getMatchState().equals("stump")||model.getMatchState().equals("tea") ){

            cricket_list_item.time.setVisibility(View.GONE);
            cricket_list_item.ground.setVisibility(View.GONE);
            cricket_list_item.country.setVisibility(View.GONE);
            cricket_list_item.bowl_score_layout.setVisibility(View.GONE);
            cricket_list_item.overs.setVisibility(View.VISIBLE);
            cricket_list_item.match_num.setVisibility(View.VISIBLE);
            cricket_list_item.bat_score_layout.setVisibility(View.VISIBLE);
        }

        // A preview shows the decision text, time, ground and country, and hides overs and both
        // score rows.
        if (model.getMatchState().equals("preview")){
            cricket_list_item.overs.setVisibility(View.GONE);
            cricket_list_item.match_num.setVisibility(View.VISIBLE);
            cricket_list_item.time.setVisibility(View.VISIBLE);
            cricket_list_item.ground.setVisibility(View.VISIBLE);
            cricket_list_item.country.setVisibility(View.VISIBLE);
            cricket_list_item.bowl_score_layout.setVisibility(View.GONE);
            cricket_list_item.bowl_score_layout.setVisibility(View.GONE);
            cricket_list_item.bat_score_layout.setVisibility(View.GONE);

        }

        // A completed match shows both score rows and the decision text, and hides overs, time,
        // ground and country.
        if (model.getMatchState().equals("complete")){
            // The state tests are separate ifs, but the state strings differ, so at most one block
            // runs for a given match.
            cricket_list_item.overs.setVisibility(View.GONE);
            cricket_list_item.time.setVisibility(View.GONE);
            cricket_list_item.ground.setVisibility(View.GONE);
            cricket_list_item.country.setVisibility(View.GONE);
            cricket_list_item.match_num.setVisibility(View.VISIBLE);
            cricket_list_item.bowl_score_layout.setVisibility(View.VISIBLE);
            cricket_list_item.bat_score_layout.setVisibility(View.VISIBLE);

        }if (model.getMatchState().equals("delay")){
            // A delayed match hides every part these blocks toggle, the decision text included.
            cricket_list_item.overs.setVisibility(View.GONE);
            cricket_list_item.time.setVisibility(View.GONE);
            cricket_list_item.match_num.setVisibility(View.GONE);
            cricket_list_item.ground.setVisibility(View.GONE);
            cricket_list_item.country.setVisibility(View.GONE);
            cricket_list_item.bowl_score_layout.setVisibility(View.GONE);
            cricket_list_item.bat_score_layout.setVisibility(View.GONE);

        }

        // A new listener is set on each bind and replaces the one from the row's earlier binding,
        // so a tap always opens the match now bound at this position.
        cricket_list_item.cr_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an Activity,
                // for example the application context.
                Intent intent = new Intent(context,full_scoreboard.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // These extra keys must match the names full_scoreboard reads; renaming one here
                // means renaming it there too.
                intent.putExtra("matchID",model.getMatchId());
                intent.putExtra("dataPath",model.getDataPath());
                intent.putExtra("status",model.getStatus());
                intent.putExtra("matchDesc",model.getMatchDecision());
                intent.putExtra("team1Id",model.getTeam1_id());
                intent.putExtra("team2Id",model.getTeam2_id());
                intent.putExtra("team1Flag",model.getTeam1Flag());
                intent.putExtra("team2Flag",model.getTeam2Flag());
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Counts every item in the list, since every item becomes a match card.
        return recyclerViewItem.size();
    }

    /**
     * Static, so it holds no reference to the adapter. Its constructor finds each view once per
     * inflated card.
     */
    public static class AllMatchesViewHolder extends RecyclerView.ViewHolder {

        TextView  seriesName, srs_dot, type,  overs, runs,
                match_num, time,  ground, country, team1, team2, sname,
                batteamscore, second_sname, bowlteamscore, status, sttus;
        CardView  cr_card;
        RelativeLayout bg_listview,  bowl_score_layout,
                bat_score_layout,  vcity_vcountry_layout;
        ImageView  flag1, flag2;


        public AllMatchesViewHolder(View itemview){
            super(itemview);
            cr_card=itemview.findViewById(R.id.cr_card);
            seriesName = itemview.findViewById(R.id.srs);
            srs_dot=itemview.findViewById(R.id.srs_dot);
            type = itemview.findViewById(R.id.type);
            overs = itemview.findViewById(R.id.overs);
            runs = itemview.findViewById(R.id.runs);
            match_num = itemview.findViewById(R.id.mnum);
            time = itemview.findViewById(R.id.time);
            ground = itemview.findViewById(R.id.grnd);
            country = itemview.findViewById(R.id.country);
            team1 = itemview.findViewById(R.id.team1);
            team2 = itemview.findViewById(R.id.team2);
            flag1 = itemview.findViewById(R.id.flag1);
            flag2 = itemview.findViewById(R.id.flag2);
            sname = itemview.findViewById(R.id.sname);
            batteamscore = itemview.findViewById(R.id.bateamscore);
            second_sname = itemview.findViewById(R.id.scnd_sname);
            bowlteamscore = itemview.findViewById(R.id.bowlteamscore);
            status = itemview.findViewById(R.id.status);
            sttus=itemview.findViewById(R.id.sttus);
            bg_listview = itemview.findViewById(R.id.layout1);
            // The bowling score row is layout3 and the batting score row is layout2; the state
            // blocks in onBindViewHolder toggle them separately.
            bowl_score_layout = itemview.findViewById(R.id.layout3);
            bat_score_layout = itemview.findViewById(R.id.layout2);
            vcity_vcountry_layout = itemview.findViewById(R.id.layout4);

        }
    }

}
