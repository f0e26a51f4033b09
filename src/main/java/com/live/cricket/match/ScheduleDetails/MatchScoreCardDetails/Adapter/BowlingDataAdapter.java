/*
 * Binds a list of bowling scorecard entries to rows built from bowler_layout in a RecyclerView.
 * onBindViewHolder takes the BowlingDataModel at each position and writes name, runs conceded,
 * wickets, overs and economy into the TextViews that BowlerViewHolder found once per row. It loads
 * the player picture with Picasso or falls back to a bundled icon. It colours the name by a text
 * test on the overs value.
 */
package com.live.cricket.match.ScheduleDetails.MatchScoreCardDetails.Adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.live.cricket.match.R;
import com.live.cricket.match.ScheduleDetails.MatchScoreCardDetails.Model.BowlingDataModel;
import com.squareup.picasso.Picasso;

import java.util.List;

public class BowlingDataAdapter extends RecyclerView.Adapter<BowlingDataAdapter.BowlerViewHolder> {
    /**
     * Held by reference from the constructor, so getItemCount and onBindViewHolder always read the
     * caller's current list.
     */
    List<BowlingDataModel> list;

    public BowlingDataAdapter(List<BowlingDataModel> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public BowlerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bowler_layout,parent,false);

        return new BowlerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BowlerViewHolder holder, int position) {
        BowlingDataModel bowler = list.get(position);

        // All figures are Strings, so setText shows them as given; an int value here would be
        // taken as a resource id.
        holder.playerName.setText(bowler.getName());
        holder.runsConceded.setText(bowler.getRunsConceded());
        holder.wickets.setText(bowler.getWickets());
        holder.overs.setText(bowler.getOvers());
        holder.economy.setText(bowler.getEconomy());

        // Null and empty URLs both get the team icon, which also replaces any picture left from
        // the row's earlier binding.
        if (bowler.getImageURL() == null || bowler.getImageURL().equals("")){
            holder.playImage.setImageResource(R.drawable.ic_team);
        }
        else {
            Picasso.get().load(bowler.getImageURL()).into(holder.playImage);

        }
        // This is a text test, not a numeric one: "3" and "4.2" get the highlight colour, while
        // "4.0" and "10" end in "0" and keep the plain colour. The else branch is needed because a
        // recycled row may still carry the highlight.
        if(!bowler.getOvers().endsWith("0")){
            holder.playerName.setTextColor(Color.parseColor("#3700B3"));
        } else {
            // A reused row takes back the plain colour of the other columns.
            holder.playerName.setTextColor(holder.overs.getTextColors());
        }


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class BowlerViewHolder extends RecyclerView.ViewHolder {
        /**
         * Found once per inflated row in the constructor and reused on each bind.
         */
        TextView playerName,runsConceded,wickets,overs,economy;
        ImageView playImage;
        public BowlerViewHolder(@NonNull View itemView) {
            super(itemView);

            playerName = itemView.findViewById(R.id.Player_name);
            runsConceded = itemView.findViewById(R.id.bowling_runs);
            wickets = itemView.findViewById(R.id.bowling_wicket);
            overs = itemView.findViewById(R.id.bowling_Over);
            economy = itemView.findViewById(R.id.bowling_economy);
            playImage = itemView.findViewById(R.id.player_image);
        }
    }


}
