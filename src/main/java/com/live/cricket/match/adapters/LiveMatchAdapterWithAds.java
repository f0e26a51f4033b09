/*
 * Binds a list of LiveMatchModel items into livematch_card cards, using one view type and one
 * layout for all items. A model whose ground is "sorry" hides the main content and shows its
 * country text as a status message. Any other model fills series, scores, team flags, venue and
 * start time, and the match state string decides which of those views are visible. Tapping a card
 * opens Fast_line with the data path, state, description, match id and team ids. Every list
 * element must be a LiveMatchModel, because each one is cast during binding.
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
import com.live.cricket.match.super_activities.Fast_line;
import com.squareup.picasso.Picasso;

import java.util.List;

public class LiveMatchAdapterWithAds extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<Object> recyclerViewItem ;
    private int NumberOfItemsInList ;


    private static final int UNIFIED_NATIVE_AD_VIEW_TYPE = 1;
    private static final int MENU_ITEM_VIEW_TYPE = 0;

    public LiveMatchAdapterWithAds(Context context, List<Object> recyclerViewItem, int numberOfItemsInList) {
        this.context = context;
        this.recyclerViewItem = recyclerViewItem;
        NumberOfItemsInList = numberOfItemsInList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // One layout serves every position, matching getItemViewType, which returns the same type
        // for every item.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.livematch_card,parent,false);
        return new LiveMatchViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        getItemViewType(position);

        LiveMatchViewHolder liveMatchViewHolder = (LiveMatchViewHolder) holder;

        // Any element that is not a LiveMatchModel throws a ClassCastException here. The final
        // reference also lets the click listener keep this item.
        final LiveMatchModel model = ((LiveMatchModel)recyclerViewItem.get(position));

        // A ground of exactly "sorry" marks a message-only item. Only main_content and status are
        // set there, and the other branch never writes status, so it keeps whatever text it last
        // had.
        if (model.getGround().equals("sorry"))
        {
            liveMatchViewHolder.main_content.setVisibility(View.GONE);
            liveMatchViewHolder.status.setText(model.getCountry());

        }
        else
        {
            liveMatchViewHolder.main_content.setVisibility(View.VISIBLE);

            liveMatchViewHolder.srs.setText(model.getSeriesName());
            liveMatchViewHolder.type.setText(model.getMatchType());
            // Appends a suffix to the overs value; for example, 20 becomes "20:Ovs".
            liveMatchViewHolder.overs.setText(model.getOvers()+":Ovs");
            liveMatchViewHolder.runs.setText(model.getBatTeamScore());
            liveMatchViewHolder.match_num.setText(model.getMatchDecision());
            liveMatchViewHolder.time.setText(common.formatdate(model.getStartTime()));
            liveMatchViewHolder.ground.setText(model.getGround());
            liveMatchViewHolder.country.setText(model.getCountry());
            liveMatchViewHolder.team1.setText(model.getTeam1_sName());
            liveMatchViewHolder.team2.setText(model.getTeam2_sName());
            // Whatever branch the team chain below takes, it replaces both of these labels.
            liveMatchViewHolder.sname.setText(model.getTeam1_sName());
            // Shown as runs and wickets joined by a slash; for example, 145 and 3 give "145/3".
            liveMatchViewHolder.batteamscore.setText(model.getBatTeamScore()+"/"+model.getWicketsBat());
            liveMatchViewHolder.second_sname.setText(model.getTeam2_sName());
            liveMatchViewHolder.bowlteamscore.setText(model.getBowlTeamScore()+"/"+model.getWicketBowl());

            // Each flag URL is built by putting the team id between a fixed prefix and "_50.png";
            // for example, id 2 gives a path ending "team_2_50.png". Picasso then loads it into
            // the flag view.
            String url_team1 = "http://mapps.cricbuzz.com/cbzios/flags/team_"+ model.getTeam1_id()+"_50.png";
            String url_team2 = "http://mapps.cricbuzz.com/cbzios/flags/team_"+ model.getTeam2_id()+"_50.png";
            Picasso.get().load(url_team1).into(liveMatchViewHolder.flag1);
            Picasso.get().load(url_team2).into(liveMatchViewHolder.flag2);

            // Even positions get the first color and odd positions the second, so score colors
            // alternate from card to card. Both score texts are colored the same way.
            liveMatchViewHolder.bowlteamscore.setTextColor(position % 2 == 0 ? Color.parseColor("#91BF17") :  Color.parseColor("#3762ff"));
            liveMatchViewHolder.batteamscore.setTextColor(position % 2 == 0 ? Color.parseColor("#91BF17") :  Color.parseColor("#3762ff"));


            // The branches are tried in order: team1 batting, team1 bowling, team2 batting, team2
            // bowling. Each matching branch puts the batting side's name in sname and the bowling
            // side's in second_sname. For example, team1 id "5", bat id "7" and bowl id "5" fail
            // the first test and pass the second, so team2 goes first. If no id matches, both
            // labels are blank. A null team id would throw a NullPointerException.
            if (model.getTeam1_id().equals(model.getBatTeamId()))
            {
                liveMatchViewHolder.sname.setText(model.getTeam1_sName()+": ");
                liveMatchViewHolder.second_sname.setText(model.getTeam2_sName()+": ");
            }
            else if (model.getTeam1_id().equals(model.getBowlTeamId()))
            {
                liveMatchViewHolder.sname.setText(model.getTeam2_sName()+": ");
                liveMatchViewHolder.second_sname.setText(model.getTeam1_sName()+": ");
            }
            else if (model.getTeam2_id().equals(model.getBatTeamId()))
            {
                liveMatchViewHolder.sname.setText(model.getTeam2_sName()+": ");
                liveMatchViewHolder.second_sname.setText(model.getTeam1_sName()+": ");
            }
            else if (model.getTeam2_id().equals(model.getBowlTeamId()))
            {
                liveMatchViewHolder.sname.setText(model.getTeam1_sName()+": ");
                liveMatchViewHolder.second_sname.setText(model.getTeam2_sName()+": ");
            }
            else
            {
                liveMatchViewHolder.sname.setText("");
                liveMatchViewHolder.second_sname.setText("");
            }

            // State checks are separate ifs on exact strings, and each touches only some views. A
            // state matching none of them keeps every visibility from the holder's previous bind.
            // Of these states, only "delay" hides match_num.
            if (model.getMatchState().equals("inprogress")||model.getMatchState().equals("stump")||model.getMatchState().equals("tea"))
            {
                liveMatchViewHolder.time.setVisibility(View.GONE);
                liveMatchViewHolder.ground.setVisibility(View.GONE);
                liveMatchViewHolder.country.setVisibility(View.GONE);
                liveMatchViewHolder.bowl_score_layout.setVisibility(View.GONE);

                liveMatchViewHolder.overs.setVisibility(View.VISIBLE);
                liveMatchViewHolder.match_num.setVisibility(View.VISIBLE);
                liveMatchViewHolder.bat_score_layout.setVisibility(View.VISIBLE);
            }
            // A preview shows start time and venue but hides both score layouts and the overs.
            if (model.getMatchState().equals("preview"))
            {
                liveMatchViewHolder.overs.setVisibility(View.GONE);
                liveMatchViewHolder.match_num.setVisibility(View.VISIBLE);
                liveMatchViewHolder.time.setVisibility(View.VISIBLE);
                liveMatchViewHolder.ground.setVisibility(View.VISIBLE);
                liveMatchViewHolder.country.setVisibility(View.VISIBLE);

                liveMatchViewHolder.bowl_score_layout.setVisibility(View.GONE);
                liveMatchViewHolder.bowl_score_layout.setVisibility(View.GONE);
                liveMatchViewHolder.bat_score_layout.setVisibility(View.GONE);

            }

            // A completed match shows both score layouts and the result text, and hides overs,
            // time and venue.
            if (model.getMatchState().equals("complete"))
            {
                liveMatchViewHolder.overs.setVisibility(View.GONE);
                liveMatchViewHolder.time.setVisibility(View.GONE);
                liveMatchViewHolder.ground.setVisibility(View.GONE);
                liveMatchViewHolder.country.setVisibility(View.GONE);
                liveMatchViewHolder.match_num.setVisibility(View.VISIBLE);
                liveMatchViewHolder.bowl_score_layout.setVisibility(View.VISIBLE);
                liveMatchViewHolder.bat_score_layout.setVisibility(View.VISIBLE);


            }
            // A delay hides every view these checks control. The series, type, team names and
            // flags keep whatever was set above.
            if (model.getMatchState().equals("delay"))
            {
                liveMatchViewHolder.overs.setVisibility(View.GONE);
                liveMatchViewHolder.time.setVisibility(View.GONE);
                liveMatchViewHolder.match_num.setVisibility(View.GONE);
                liveMatchViewHolder.ground.setVisibility(View.GONE);
                liveMatchViewHolder.country.setVisibility(View.GONE);
                liveMatchViewHolder.bowl_score_layout.setVisibility(View.GONE);
                liveMatchViewHolder.bat_score_layout.setVisibility(View.GONE);
            }

            // Uses the adapter's stored context with FLAG_ACTIVITY_NEW_TASK, which is needed when
            // that context is not an Activity. The model captured at bind time supplies every
            // extra.
            liveMatchViewHolder.cr_card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, Fast_line.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("datapath", model.getDataPath());
                    intent.putExtra("status",model.getMatchState());
                    intent.putExtra("matchDesc",model.getMatchDecision());

                    intent.putExtra("matchid",model.getMatchId());
                    intent.putExtra("flagTeam1",model.getTeam1_id());
                    intent.putExtra("flagTeam2",model.getTeam2_id());
                    context.startActivity(intent);
                }
            });
        }



    }

    @Override
    public int getItemCount() {
        return recyclerViewItem.size();
    }

    @Override
    public int getItemViewType(int position) {
        recyclerViewItem.get(position);

        // Every item is shown as a match card
        return MENU_ITEM_VIEW_TYPE;
    }


    /**
     * Static nested holder that looks up every card view once per inflate; binding only fills text
     * and toggles visibility.
     */
    public static class LiveMatchViewHolder extends RecyclerView.ViewHolder{

        CardView cr_card;
        TextView srs,srs_dot,type,overs,runs,match_num,time,ground,country,team1,team2;
        ImageView flag1,flag2;
        TextView sname,batteamscore,second_sname,bowlteamscore,status;
        RelativeLayout bg_listview, bowl_score_layout,bat_score_layout,vcity_vcountry_layout,main_content;

        public LiveMatchViewHolder(View itemView) {
            super(itemView);
            cr_card = itemView.findViewById(R.id.cr_card);
            srs = itemView.findViewById(R.id.srs);
            srs_dot = itemView.findViewById(R.id.srs_dot);
            type = itemView.findViewById(R.id.type);
            overs = itemView.findViewById(R.id.overs);
            runs = itemView.findViewById(R.id.runs);
            match_num = itemView.findViewById(R.id.mnum);
            time = itemView.findViewById(R.id.time);
            ground = itemView.findViewById(R.id.grnd);
            country = itemView.findViewById(R.id.country);
            team1 = itemView.findViewById(R.id.team1);
            team2 = itemView.findViewById(R.id.team2);
            flag1 = itemView.findViewById(R.id.flag1);
            flag2 = itemView.findViewById(R.id.flag2);
            sname = itemView.findViewById(R.id.sname);
            batteamscore = itemView.findViewById(R.id.bateamscore);
            second_sname = itemView.findViewById(R.id.scnd_sname);
            bowlteamscore = itemView.findViewById(R.id.bowlteamscore);
            status = itemView.findViewById(R.id.status);
            bg_listview = itemView.findViewById(R.id.layout1);
            bowl_score_layout = itemView.findViewById(R.id.layout3);
            bat_score_layout = itemView.findViewById(R.id.layout2);
            vcity_vcountry_layout = itemView.findViewById(R.id.layout4);
            main_content = itemView.findViewById(R.id.the_big_main);
        }

    }

}
