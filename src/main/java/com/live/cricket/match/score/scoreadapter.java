/*
 * Shows a list of scoremodel entries in a RecyclerView, one row per entry, each built from the
 * scoring_layout view. Every row gets the same ball image and the entry's result text.
 */
package com.live.cricket.match.score;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.live.cricket.match.R;

import java.util.List;

public class scoreadapter extends RecyclerView.Adapter<scoreadapter.scoreViewHolder> {
    /**
     * Kept by reference, so later changes to this list only appear after the adapter is notified;
     * it must not be null, since getItemCount calls size on it.
     */
    List<scoremodel>list;

    public scoreadapter(List<scoremodel> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public scoreadapter.scoreViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
       View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.scoring_layout,parent,false);
       return new scoreViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull scoreadapter.scoreViewHolder holder, int position) {
             // The image is set on every bind, so a recycled row never keeps a different picture.
             holder.img.setImageResource(R.drawable.ball);
             holder.tv.setText(list.get(position).result);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class scoreViewHolder extends RecyclerView.ViewHolder{
        TextView tv;
        ImageView img;
        public scoreViewHolder(@NonNull View itemView) {
            super(itemView);
            tv=itemView.findViewById(R.id.tvball);
            img=itemView.findViewById(R.id.ball);
        }
    }
}
