/*
 * RecyclerView adapter that shows player rankings. Each row is inflated from
 * layout_player_ranking, and its four text views are filled from the model at the same position.
 * The list is kept by reference, so getItemCount always reflects its current size.
 */
package com.live.cricket.match.RankingDetails.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.live.cricket.match.R;
import com.live.cricket.match.RankingDetails.models.PlayerRankingModel;

import java.util.List;

public class PlayerRankingAdapter extends RecyclerView.Adapter<PlayerRankingAdapter.RankingViewHolder> {

    /**
     * Held as passed; changes made to it elsewhere show up here only once the adapter is notified.
     */
    List<PlayerRankingModel> list;


    public PlayerRankingAdapter(List<PlayerRankingModel> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public RankingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_player_ranking, parent, false);

        return new RankingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RankingViewHolder holder, int position) {

        // Rank, team, player and rating are all strings, so setText shows them as text rather than
        // treating them as resource ids.
        holder.tvpos.setText(list.get(position).getRank());
        holder.tvTeamName.setText(list.get(position).getTeamName());
        holder.tvPlayer.setText(list.get(position).getPlayerName());
        holder.tvRating.setText(list.get(position).getPlayerRating());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class RankingViewHolder extends RecyclerView.ViewHolder {

        TextView tvpos, tvTeamName, tvPlayer, tvRating;

        /**
         * The views are looked up once per holder and reused for every row bound to it, avoiding
         * findViewById on each bind.
         */
        public RankingViewHolder(@NonNull View itemView) {
            super(itemView);

            tvpos = itemView.findViewById(R.id.position);
            tvTeamName = itemView.findViewById(R.id.TeamName);
            tvPlayer = itemView.findViewById(R.id.player_name);
            tvRating = itemView.findViewById(R.id.PlayerRating);

        }
    }



}
