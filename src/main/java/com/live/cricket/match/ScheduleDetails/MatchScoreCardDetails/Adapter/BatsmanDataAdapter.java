/*
 * Binds a list of batting scorecard entries to rows built from batsman_layout in a RecyclerView.
 * The constructor keeps the given list, and getItemCount reports its size. onBindViewHolder reads
 * one BatsmanDataModel per position and fills the views that BatsmanViewHolder found once when the
 * row was created. A batsman whose dismissal text is "not out" gets a coloured name, an asterisk
 * after the runs and an empty dismissal column.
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
import com.live.cricket.match.ScheduleDetails.MatchScoreCardDetails.Model.BatsmanDataModel;
import com.squareup.picasso.Picasso;

import java.util.List;

public class BatsmanDataAdapter extends RecyclerView.Adapter<BatsmanDataAdapter.BatsmanViewHolder> {

    /**
     * Held by reference, not copied, so later changes to this list show only after the
     * RecyclerView is notified of them.
     */
    List<BatsmanDataModel> list;

    public BatsmanDataAdapter(List<BatsmanDataModel> list) {
        this.list = list;
    }


    @NonNull
    @Override
    public BatsmanViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.batsman_layout,parent,false);

        return new BatsmanDataAdapter.BatsmanViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BatsmanDataAdapter.BatsmanViewHolder holder, int position) {
        // Every getter returns a String, so setText shows it as text; passing an int here would
        // make setText treat it as a string resource id.
        final BatsmanDataModel batsman = list.get(position);

        holder.playerName.setText(batsman.getName());
        holder.BattingHowOut.setText(batsman.getHowOut());
        holder.BattingBowls.setText(batsman.getBalls());
        holder.BattingRun.setText(batsman.getRuns());
        holder.BattingstrikeRate.setText(batsman.getStrikeRate());

        // An empty URL falls back to the bundled team icon, so a recycled row does not keep the
        // previous player's picture.
        if (batsman.getImageUrl().equals("")){

            holder.playImage.setImageResource(R.drawable.ic_team);

        }else {
            Picasso.get().load(batsman.getImageUrl()).into(holder.playImage);

        }

        // Compared exactly, so "Not Out" takes the else branch. The asterisk is appended after the
        // runs were set above, so "45" reads "45*", and the dismissal text set above is then
        // cleared.
        if (batsman.getHowOut().equals("not out")){
            holder.playerName.setTextColor(Color.parseColor("#32CD32"));
            holder.BattingRun.append("*");
            holder.BattingHowOut.setText("");
        } else {
            // A reused row takes back the plain colour of the other columns.
            holder.playerName.setTextColor(holder.BattingBowls.getTextColors());
        }



    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class BatsmanViewHolder extends RecyclerView.ViewHolder{

        /**
         * Found once per inflated row in the constructor, then reused on every bind of that row.
         */
        TextView playerName,BattingRun,BattingstrikeRate,BattingBowls,BattingHowOut;
        ImageView playImage;

        public BatsmanViewHolder(@NonNull View itemView) {
            super(itemView);

            playerName = itemView.findViewById(R.id.Player_name);
            BattingRun = itemView.findViewById(R.id.batting_runs);
            BattingBowls = itemView.findViewById(R.id.batting_bowls);
            BattingstrikeRate = itemView.findViewById(R.id.batting_strikeRate);
            BattingHowOut = itemView.findViewById(R.id.batting_howOUt);
            playImage = itemView.findViewById(R.id.player_image);

        }
    }
}
