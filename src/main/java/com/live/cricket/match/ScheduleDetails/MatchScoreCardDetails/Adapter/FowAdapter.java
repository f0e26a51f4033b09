/*
 * Shows fall-of-wicket entries as rows built from fow_item_layout in a RecyclerView. For each
 * position, onBindViewHolder writes the wicket text into one TextView and the player name with the
 * over into the other. fowHolder finds both views once when the row is inflated.
 */
package com.live.cricket.match.ScheduleDetails.MatchScoreCardDetails.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.live.cricket.match.R;
import com.live.cricket.match.ScheduleDetails.MatchScoreCardDetails.Model.FowModel;

import java.util.List;

public class FowAdapter extends RecyclerView.Adapter<FowAdapter.fowHolder> {

    /**
     * The constructor stores this reference, so the adapter reflects later edits only after the
     * RecyclerView is notified.
     */
    List<FowModel> list;

    public FowAdapter(List<FowModel> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public fowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fow_item_layout,parent,false);

        return new fowHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull fowHolder holder, int position) {

        holder.tv_fow.setText(list.get(position).getFallofwicket());
        // Joined as name, then the over in brackets with " ov", for example "Player(12.3 ov)"; a
        // null part prints as "null".
        holder.tv_player_fow.setText(list.get(position).getName()+"("+list.get(position).getFallofwicketover()+" ov)");


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class fowHolder extends RecyclerView.ViewHolder{
        /**
         * Looked up once in the constructor and reused each time the row is bound.
         */
        TextView tv_fow,tv_player_fow;
        public fowHolder(@NonNull View itemView) {
            super(itemView);

            tv_fow = itemView.findViewById(R.id.tv_fow);
            tv_player_fow = itemView.findViewById(R.id.tv_player_fow);
        }
    }
}
