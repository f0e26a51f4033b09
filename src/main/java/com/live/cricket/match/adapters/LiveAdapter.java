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

/**
 * Shows one row per LiveModel and opens IndividualMatchDetailsActivity for the tapped match. The
 * list is held, not copied, so changes to it must be followed by a notify call before the next
 * layout.
 */
public class LiveAdapter extends RecyclerView.Adapter<LiveAdapter.LiveViewHolder> {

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


        // Logo fields must be non-null because equals is called on them. An empty string gets the
        // placeholder. Either branch sets an image, so a recycled row never keeps the previous
        // match's logo.
        if (list.get(position).getHomeTeamLogo().equals("")) {
            holder.homeTeamLogo.setImageResource(R.drawable.ic_action_name);
        } else
            Picasso.get().load(list.get(position).getHomeTeamLogo()).into(holder.homeTeamLogo);


        if (list.get(position).getAwayTeamLogo().equals(""))
            holder.awayTeamLogo.setImageResource(R.drawable.ic_action_name);
        else
            Picasso.get().load(list.get(position).getAwayTeamLogo()).into(holder.awayTeamLogo);

        // The row layout is shared with LiveAdapterNew, which sets this same view VISIBLE, so both
        // adapters set it explicitly on every bind.
        holder.tvLive.setVisibility(View.GONE);


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener reads the list at the bound position only when tapped, so the list
                // must still hold this match at that index by then.
                Intent j = new Intent(v.getContext(), IndividualMatchDetailsActivity.class);
                // The extra names are what the detail screen receives. "seriesid" carries getId(),
                // and "name" carries the series name, not the match name.
                j.putExtra("seriesid", list.get(position).getId());
                j.putExtra("matchid", list.get(position).getMatchid());
                j.putExtra("name", list.get(position).getSeriesname());
                j.putExtra("awayTeamid", list.get(position).getAwayTeamId());
                j.putExtra("homeTeamid", list.get(position).getHomeTeamId());
                j.putExtra("shortHome", list.get(position).getShortNameHome());
                j.putExtra("shortAway", list.get(position).getShortNameAway());
                j.putExtra("AwayName", list.get(position).getAwayTeamName());
                j.putExtra("HomeName", list.get(position).getHomeTeamName());
                j.putExtra("status", list.get(position).getStatus());
                v.getContext().startActivity(j);
            }
        });
    }


    @Override
    public int getItemCount() {
        return list.size();

    }


    /**
     * Non-static so getUrl can read the adapter's Url field.
     */
    public class LiveViewHolder extends RecyclerView.ViewHolder {
        TextView tvLive,tvCurrentMacthState,homeScore,homeOvers,awayScore,awayOvers,seriesName,matchName,homeTeamName,awayTeamName,seriesTitle;
        ImageView homeTeamLogo,awayTeamLogo,shieldLogo;


        public LiveViewHolder(@NonNull View itemView) {
            super(itemView);

            tvLive =
                    (TextView) itemView.findViewById(R.id.tvLiveORNot);

            tvCurrentMacthState = (TextView) itemView.findViewById(R.id.tvCurrentMacthState);

            homeScore = (TextView)itemView.findViewById(R.id.homeScore);

            homeOvers = (TextView)itemView.findViewById(R.id.homeOvers);

            awayScore = (TextView)itemView.findViewById(R.id.awayScore);

            awayOvers = (TextView)itemView.findViewById(R.id.awayOvers);

            seriesName = (TextView)itemView.findViewById(R.id.seriesName);

            matchName = (TextView)itemView.findViewById(R.id.matchName);

            homeTeamName = (TextView)itemView.findViewById(R.id.homeTeamName);

            awayTeamName = (TextView)itemView.findViewById(R.id.awayTeamName);

            homeTeamLogo = (ImageView)itemView.findViewById(R.id.homeTeamLogo);

            awayTeamLogo = (ImageView)itemView.findViewById(R.id.awayTeamLogo);

            shieldLogo = (ImageView)itemView.findViewById(R.id.shieldImage);

            seriesTitle = (TextView)itemView.findViewById(R.id.seriesTitle);

        }

        public String getUrl() {
            return Url;
        }
    }

}
