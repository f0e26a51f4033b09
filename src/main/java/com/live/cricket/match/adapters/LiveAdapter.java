/*
 * Binds a list of LiveModel entries into rows of live_layout_design, filling scores, overs, team
 * names, series text and two team logos, and opens IndividualMatchDetailsActivity for the tapped
 * row. Logos load through Picasso from the model's value, with a bundled drawable when that value
 * is empty. The holder looks up its views once per inflated row. Each bind then reads the list
 * entry at that position again for every field.
 */
package com.live.cricket.match.adapters;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.live.cricket.match.R;
import com.live.cricket.match.ScheduleDetails.IndividualMatchDetailsActivity;
import com.live.cricket.match.model.LiveModel;
import com.squareup.picasso.Picasso;

import java.util.List;

public class LiveAdapter extends RecyclerView.Adapter<LiveAdapter.LiveViewHolder> {

    /**
     * Held by reference, not copied, so getItemCount and every bind see the caller's current list;
     * the caller must notify the adapter after changing it.
     */
    List<LiveModel> list;
    String Url;

    public LiveAdapter(List<LiveModel> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public LiveAdapter.LiveViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_layout_design, parent, false);

        return new LiveViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final LiveViewHolder holder, final int position) {
        holder.tvCurrentMacthState.setText(list.get(position).getMatchSummaryText());
        holder.homeScore.setText(list.get(position).getHomeScore());
        holder.homeOvers.setText(list.get(position).getHomeOver());
        holder.awayOvers.setText(list.get(position).getAwayOver());
        holder.awayScore.setText(list.get(position).getAwayscore());
        holder.homeTeamName.setText(list.get(position).getHomeTeamName());
        holder.awayTeamName.setText(list.get(position).getAwayTeamName());
        holder.seriesName.setText(list.get(position).getSeriesname());
        holder.seriesTitle.setText(list.get(position).getName());
        holder.shieldLogo.setImageResource(R.drawable.vs);


        // An empty string picks the bundled drawable; any other value goes to Picasso as the image
        // path. A null value would throw a NullPointerException here, so the model must supply a
        // string.
        if (list.get(position).getHomeTeamLogo().equals("")) {
            holder.homeTeamLogo.setImageResource(R.drawable.ic_action_name);
        } else
            Picasso.get().load(list.get(position).getHomeTeamLogo()).into(holder.homeTeamLogo);


        if (list.get(position).getAwayTeamLogo().equals(""))
            holder.awayTeamLogo.setImageResource(R.drawable.ic_action_name);
        else
            Picasso.get().load(list.get(position).getAwayTeamLogo()).into(holder.awayTeamLogo);

        // Set on every bind, so no row of this adapter shows the live marker, even in a holder
        // recycled from elsewhere.
        holder.tvLive.setVisibility(View.GONE);


        // The listener captures the bind-time position and calls list.get(position) only when
        // tapped, so it opens whatever item sits at that index at click time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extra keys are case-sensitive and must match what the detail screen reads;
                // "seriesid" carries getId() and "name" carries the series name.
                Intent intent = new Intent(v.getContext(), IndividualMatchDetailsActivity.class);
                intent.putExtra("seriesid", list.get(position).getId());
                intent.putExtra("matchid", list.get(position).getMatchid());
                intent.putExtra("name", list.get(position).getSeriesname());
                intent.putExtra("awayTeamid", list.get(position).getAwayTeamId());
                intent.putExtra("homeTeamid", list.get(position).getHomeTeamId());
                intent.putExtra("shortHome", list.get(position).getShortNameHome());
                intent.putExtra("shortAway", list.get(position).getShortNameAway());
                intent.putExtra("AwayName", list.get(position).getAwayTeamName());
                intent.putExtra("HomeName", list.get(position).getHomeTeamName());
                intent.putExtra("status", list.get(position).getStatus());
                v.getContext().startActivity(intent);
            }
        });
    }


    @Override
    public int getItemCount() {
        return list.size();

    }


    /**
     * Non-static inner class, so each holder is tied to one adapter instance and getUrl reads that
     * adapter's Url field.
     */
    public class LiveViewHolder extends RecyclerView.ViewHolder {
        TextView tvLive,tvCurrentMacthState,homeScore,homeOvers,awayScore,awayOvers,seriesName,matchName,homeTeamName,awayTeamName,seriesTitle;
        ImageView homeTeamLogo,awayTeamLogo,shieldLogo;


        public LiveViewHolder(@NonNull View itemView) {
            super(itemView);

            tvLive =
                    itemView.findViewById(R.id.tvLiveORNot);

            tvCurrentMacthState = itemView.findViewById(R.id.tvCurrentMacthState);

            homeScore = itemView.findViewById(R.id.homeScore);

            homeOvers = itemView.findViewById(R.id.homeOvers);

            awayScore = itemView.findViewById(R.id.awayScore);

            awayOvers = itemView.findViewById(R.id.awayOvers);

            seriesName = itemView.findViewById(R.id.seriesName);

            matchName = itemView.findViewById(R.id.matchName);

            homeTeamName = itemView.findViewById(R.id.homeTeamName);

            awayTeamName = itemView.findViewById(R.id.awayTeamName);

            homeTeamLogo = itemView.findViewById(R.id.homeTeamLogo);

            awayTeamLogo = itemView.findViewById(R.id.awayTeamLogo);

            shieldLogo = itemView.findViewById(R.id.shieldImage);

            seriesTitle = itemView.findViewById(R.id.seriesTitle);

        }

        public String getUrl() {
            return Url;
        }
    }

}
