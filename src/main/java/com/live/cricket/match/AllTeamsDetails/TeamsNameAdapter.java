/*
 * Binds the mixed list of team rows and native ad objects from TeamsNameActivity to RecyclerView
 * rows. getItemViewType picks the ad type for UnifiedNativeAd entries and the team type otherwise.
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills team rows with the
 * name and a Picasso-loaded logo. Tapping a team opens TeamPlayerActivity with its id and name.
 */
package com.live.cricket.match.AllTeamsDetails;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.live.cricket.match.AdManager.UnifiedNativeAdViewHolder;
import com.live.cricket.match.AllTeamsDetails.TeamPlayers.TeamPlayerActivity;
import com.live.cricket.match.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class TeamsNameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private static final int UNIFIED_NATIVE_AD_VIEW_TYPE = 1;
    private static final int MENU_ITEM_VIEW_TYPE = 0;
    /**
     * This is the activity's own list, not a copy, so its size decides getItemCount.
     */
    private List<Object> recyclerViewItem;
    private int NumberOfItemsInList;

    public TeamsNameAdapter(Context context, List<Object> recyclerViewItem, int NumberOfItemsInList) {
        this.context=context;
        this.recyclerViewItem=recyclerViewItem;
        this.NumberOfItemsInList = NumberOfItemsInList;

    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // Any view type other than the ad type falls through to the team layout.
        switch (viewType) {
            case UNIFIED_NATIVE_AD_VIEW_TYPE:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.ad_unified, parent, false);
                return new UnifiedNativeAdViewHolder(view);
            case MENU_ITEM_VIEW_TYPE:
                // Fall through.
            default:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.team_custom_layout, parent, false);

                return new TeamAdapterViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The default label comes first, but the ad case still matches type 1 directly, so only
        // team rows reach the cast to TeamAdapterViewHolder.
        switch (getItemViewType(position)) {
            case MENU_ITEM_VIEW_TYPE:
                // fall through
            default:
                    TeamAdapterViewHolder viewHolder = (TeamAdapterViewHolder) holder;
                    TeamsNameModel teamModel = (TeamsNameModel) recyclerViewItem.get(position);
                    viewHolder.tv_name.setText(teamModel.getTeamname());
                    // Picasso loads the logo URL asynchronously into the recycled ImageView.
                    Picasso.get().load(teamModel.getLogoUrl()).into(viewHolder.team_logo);
                    viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(final View view) {

                            Intent teamIntent=new Intent(view.getContext(), TeamPlayerActivity.class);
                            // Reads the position captured at bind time. The team id goes out as a
                            // string under team_id, alongside teamName.
                            teamIntent.putExtra("team_id", String.valueOf(((TeamsNameModel) recyclerViewItem.get(position)).getId_team()));
                            teamIntent.putExtra("teamName",((TeamsNameModel) recyclerViewItem.get(position)).getTeamname());
                            view.getContext().startActivity(teamIntent);

                        }
                    });
                break;
            case UNIFIED_NATIVE_AD_VIEW_TYPE:
                UnifiedNativeAd nativeAd = (UnifiedNativeAd) recyclerViewItem.get(position);
                break;
        }

    }

    @Override
    public int getItemCount() {
        return recyclerViewItem.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object recyclerViewItemType = recyclerViewItem.get(position);

        // The loop's result does not depend on position. It returns the ad type whenever the item
        // is a UnifiedNativeAd and main exceeds 5, so that some i from 1 upward is a multiple of
        // 5. For 15 teams, main is 18 and ad items get type 1. For 4 teams, main is 4, the loop
        // never reaches 5, and every item gets type 0.
        if (NumberOfItemsInList > 0) {
            int offset = NumberOfItemsInList / 5;
            int main = NumberOfItemsInList + offset;
            for (int i=0;i<main;i++){
                if (i == 0) {

                } else if (i%5==0) {
                    if (recyclerViewItemType instanceof UnifiedNativeAd) {
                        return UNIFIED_NATIVE_AD_VIEW_TYPE;
                    }
                }
            }

        }
        return MENU_ITEM_VIEW_TYPE;
    }

    public class TeamAdapterViewHolder extends  RecyclerView.ViewHolder {
        CardView cardView;
        TextView tv_name;
        ImageView team_logo;
        public TeamAdapterViewHolder(@NonNull View itemView) {
            super(itemView);
            cardView=itemView.findViewById(R.id.card_view_team);
            tv_name=itemView.findViewById(R.id.team_name);
            team_logo=itemView.findViewById(R.id.team_logo);

        }

    }
}
