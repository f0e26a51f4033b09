/*
 * Shows a list of per-ball strings as small cards, each showing its value as text on a background
 * colored by that value.
 */
package com.live.cricket.match.adapters;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.live.cricket.match.R;

import java.util.ArrayList;

public class balls_Adapter extends RecyclerView.Adapter<balls_Adapter.ViewHolder> {
    static String TAG="123456";

    /**
     * Held by reference; each entry is the text for one ball card, and the count of entries is the
     * item count.
     */
    private ArrayList<String> balls_list;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView balls;
        public CardView cardView;
        public LinearLayout layout;

        public ViewHolder(View v) {
            super(v);

        // Looked up once per inflated card, so each bind only sets text, color and selection.
        balls = v.findViewById(R.id.ball);
        cardView = v.findViewById(R.id.card_fast4);
            layout = v.findViewById(R.id.text_layout);


        }
}

    public balls_Adapter(ArrayList<String> arrayList) {
        balls_list = arrayList;

    }



    @Override
    public balls_Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.balls_card, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // These are two separate chains. "0" and "1" pick gray or blue first. Then "W" picks red,
        // while every other value, "0" and "1" included, also reaches the else below. Values other
        // than "0", "1" and "W" have no background.
        holder.layout.setBackground(null);
        if(balls_list.get(position).equals("0"))
        {
            holder.layout.setBackgroundColor(Color.GRAY);
            holder.balls.setText(balls_list.get(position));
            holder.balls.setSelected(true);

        }
        else if(balls_list.get(position).equals("1"))
        {
            holder.layout.setBackgroundColor(Color.BLUE);
            holder.balls.setText(balls_list.get(position));
            holder.balls.setSelected(true);

        }
        if(balls_list.get(position).equals("W"))
        {
            // This path does not set the selected state, so a recycled holder keeps whatever
            // selection its previous bind left.
            holder.layout.setBackgroundColor(Color.RED);
            holder.balls.setText(balls_list.get(position));

        }
        else
        {
            // Runs for every value except "W", so "0" and "1" get their text and selected state
            // set a second time.
            holder.balls.setText(balls_list.get(position));
            holder.balls.setSelected(true);

        }




    }




    @Override
    public int getItemCount() {
        return balls_list.size();
    }
}
