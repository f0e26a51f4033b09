/*
 * Binds a list of commentary entries to RecyclerView rows. Each row shows the batsman and bowler
 * names with a role suffix, the comment text, and two images. An image is loaded by Picasso from
 * its URL, or replaced by a built-in drawable when the URL string is empty. The holder looks up
 * its views once when a row is inflated. onBindViewHolder then reads the constructor's list by
 * position, and the size of that same list sets the item count.
 */
package com.live.cricket.match.ScheduleDetails.CommentaryFragment.Adapter_Model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.live.cricket.match.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CommentaryAdapter extends RecyclerView.Adapter<CommentaryAdapter.CommentaryHolder> {
    List<CommentaryModel> list;
    Context context;

    public CommentaryAdapter(List<CommentaryModel> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public CommentaryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Passing false with the parent lets the inflated row take its layout params from the
        // RecyclerView without being attached yet; RecyclerView attaches it itself.
        View v = inflater.inflate(R.layout.commentary_list_item,parent,false);

        return new CommentaryHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull CommentaryHolder holder, int position) {
        // Position indexes straight into the shared list, so the list must not shrink between a
        // size query and the bind that follows it.
        CommentaryModel commentary = list.get(position);

        // A name N is shown as "N (Batsman)"; the bowler line below works the same way with
        // "(Bowler)".
        holder.batsmanName.setText(commentary.getBatsmanName()+" (Batsman)");
        holder.bowlerName.setText(commentary.getBowlerName()+" (Bowler)");
        holder.comments.setText(commentary.getCommentText());

        // Row views are recycled, so both branches set the image; an empty URL shows ic_team
        // instead of a picture left over from another row.
        if (commentary.getBatsmanImage().equals("")){
            holder.batsmanImage.setImageResource(R.drawable.ic_team);
        }else {
            Picasso.get().load(commentary.getBatsmanImage()).into(holder.batsmanImage);
        }

        if (commentary.getBowlerImage().equals("")){
            holder.bowlerImage.setImageResource(R.drawable.ic_team);
        }else {
            Picasso.get().load(commentary.getBowlerImage()).into(holder.bowlerImage);
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the five views of one row so each bind reuses them instead of searching the layout
     * again.
     */
    public class CommentaryHolder extends RecyclerView.ViewHolder{



        ImageView batsmanImage,bowlerImage;
        TextView batsmanName,bowlerName ,comments;

        public CommentaryHolder(@NonNull View itemView) {
            super(itemView);



            batsmanImage = itemView.findViewById(R.id.batsmanImage);
            bowlerImage = itemView.findViewById(R.id.bowlerImage);
            batsmanName = itemView.findViewById(R.id.batsmanNameText);
            bowlerName = itemView.findViewById(R.id.bowlerNameText);
            comments = itemView.findViewById(R.id.commentsText);

        }
    }
}
