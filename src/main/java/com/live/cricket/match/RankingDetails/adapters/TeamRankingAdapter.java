/*
 * RecyclerView adapter for team rankings. It inflates layout_team_ranking per row and copies
 * position, name, matches, points and rating from the model at that index into five text views.
 * The row count comes from the list it was given.
 */
package com.live.cricket.match.RankingDetails.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.live.cricket.match.R;
import com.live.cricket.match.RankingDetails.models.TeamRankingModel;

import java.util.List;

public class TeamRankingAdapter extends RecyclerView.Adapter<TeamRankingAdapter.RankingViewHolder> {

    /**
     * The caller's list is used directly. Edits to it need a notify call before the view reflects
     * them.
     */
    List<TeamRankingModel> list;


    public TeamRankingAdapter(List<TeamRankingModel> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public TeamRankingAdapter.RankingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_team_ranking, parent, false);

        return new TeamRankingAdapter.RankingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TeamRankingAdapter.RankingViewHolder holder, int position) {

        // All five values are strings, so setText displays them directly. Passing an int here
        // would be treated as a resource id instead.
        holder.tvpos.setText(list.get(position).getTeamPosition());
        holder.tvTeamName.setText(list.get(position).getTeamName());
        holder.tvMatches.setText(list.get(position).getTeamMatches());
        holder.tvPoints.setText(list.get(position).getTeamPoints());
        holder.tvRating.setText(list.get(position).getTeamRating());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class RankingViewHolder extends RecyclerView.ViewHolder {

        TextView tvpos, tvTeamName, tvMatches, tvPoints, tvRating;

        /**
         * The view lookups happen once when the holder is created. Bound rows reuse these
         * references.
         */
        public RankingViewHolder(@NonNull View itemView) {
            super(itemView);

            tvpos = itemView.findViewById(R.id.position);
            tvTeamName = itemView.findViewById(R.id.team_name);
            tvMatches = itemView.findViewById(R.id.Teammatches);
            tvPoints = itemView.findViewById(R.id.teamPoints);
            tvRating = itemView.findViewById(R.id.teamRating);

        }
    }



}
