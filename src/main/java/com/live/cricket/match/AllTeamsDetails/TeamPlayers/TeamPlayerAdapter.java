/*
 * Turns each TeamPlayerModel into a grid cell showing the player's image and name, and on a tap
 * opens IndividualPlayerProfileActivity with that player's fields as Intent extras. It reads the
 * very list the activity built, so its item count is that list's size. Cells are recycled, so each
 * bind sets the image, the name and the click target again for the current position.
 */
package com.live.cricket.match.AllTeamsDetails.TeamPlayers;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.live.cricket.match.AllTeamsDetails.PlayerProfile.IndividualPlayerProfileActivity;
import com.live.cricket.match.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class TeamPlayerAdapter extends RecyclerView.Adapter<TeamPlayerAdapter.PlayerHolder> {

    List<TeamPlayerModel> list;
    /**
     * Keeps the caller's list itself rather than a copy; getItemCount and onBindViewHolder read it
     * directly.
     */
    public TeamPlayerAdapter(List<TeamPlayerModel> list)
    {
        this.list = list;
    }

    @NonNull
    @Override
    public PlayerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // attachToRoot is false because RecyclerView attaches the returned view to the parent
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.player_custom_layout,parent,false);
        return new PlayerHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PlayerHolder holder, int position)
    {
        final TeamPlayerModel model = list.get(position);

        // Comparing from the "" side cannot throw on a null URL; only an exact "" picks the
        // placeholder.
        if ("".equals(model.getPlayer_image())) {

            holder.image.setImageResource(R.drawable.ic_team);
        }
        else {
            // Picasso loads the image asynchronously; a recycled ImageView getting a new into()
            // call drops the load it was given earlier.
            Picasso.get().load(model.getPlayer_image()).into(holder.image);
        }

        holder.name.setText(model.getPlayer_name());

        // Set on every bind because the cell may be reused; the final model captured here keeps
        // each tap tied to the player bound last.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(v.getContext(), IndividualPlayerProfileActivity.class);
                // Key spellings and case are mixed (firstname, BattingStyle, didYouknow, aclass);
                // the receiving side must use exactly these strings.
                intent.putExtra("playerId",model.getPlayer_id());
                intent.putExtra("playerName",model.getPlayer_name());
                intent.putExtra("firstname",model.getFirstname());
                intent.putExtra("lastname",model.getLastname());
                intent.putExtra("BattingStyle",model.getBattingstyle());
                intent.putExtra("BowlingStyle",model.getBowlingstyle());
                intent.putExtra("TestDebut",model.getTestdebutdate());
                intent.putExtra("odiDebut",model.getOdidebutdate());
                intent.putExtra("t20Debut",model.getT20debutdate());
                intent.putExtra("Bio",model.getBio());
                intent.putExtra("didYouknow",model.getDidyouknow());
                intent.putExtra("Height",model.getHeight());
                intent.putExtra("aclass",model.getaClass());
                intent.putExtra("Dob",model.getDob());
                intent.putExtra("playerType",model.getPlayertype());
                intent.putExtra("playerimage",model.getPlayer_image());
                intent.putExtra("teamName",model.getTeamName());
                v.getContext().startActivity(intent);

            }
        });


    }

    @Override
    public int getItemCount()
    {
        // Zero before the response arrives, since the activity creates the adapter only after
        // parsing.
        return list.size();
    }

    /**
     * Looks up the image and name views once per inflated cell, so later binds skip findViewById.
     */
    public class PlayerHolder extends RecyclerView.ViewHolder{

        TextView name;
        ImageView image;
        public PlayerHolder(@NonNull View itemView) {
            super(itemView);

            image = itemView.findViewById(R.id.player_image);
            name = itemView.findViewById(R.id.player_name);
        }
    }
}
