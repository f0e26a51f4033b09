/*
 * Shows a mixed list of LiveModel match rows and UnifiedNativeAd objects in one RecyclerView.
 * getItemViewType chooses the view type from each item's runtime class. onCreateViewHolder
 * inflates the ad layout or the match row for that type. onBindViewHolder fills match rows and, on
 * tap, opens Fast_line with that match's ids. Every list element must be one of these two classes,
 * because any non-ad element is cast to LiveModel.
 */
package com.live.cricket.match.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.live.cricket.match.AdManager.UnifiedNativeAdViewHolder;
import com.live.cricket.match.R;
import com.live.cricket.match.model.LiveModel;
import com.live.cricket.match.super_activities.Fast_line;
import com.squareup.picasso.Picasso;

import java.util.List;

public class LiveAdapterNew extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context context;
    private List<Object> list ;
    private int NumberOfItemsInList;


    /**
     * These values are what getItemViewType returns and what onCreateViewHolder switches on, so
     * the two must stay distinct.
     */
    private static final int UNIFIED_NATIVE_AD_VIEW_TYPE = 1;
    private static final int MENU_ITEM_VIEW_TYPE = 0;

    /**
     * NoOfItems is kept apart from list.size(); ad items get their own view type whatever its
     * value.
     */
    public LiveAdapterNew(Context context, List<Object> list,int NoOfItems) {
        this.context = context;
        this.list = list;
        this.NumberOfItemsInList = NoOfItems;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view, adView;

        // Any view type other than the ad type, including an unknown value, gets a match row
        // holder.
        switch (viewType) {
            case UNIFIED_NATIVE_AD_VIEW_TYPE:
                adView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.ad_unified, parent, false);
                return new UnifiedNativeAdViewHolder(adView);
            case MENU_ITEM_VIEW_TYPE:
                // Fall through.
            default:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_layout_design, parent, false);
                return new LiveAdapterNew.LiveViewHolder(view);
        }



    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The type is recomputed from the item, so the cast below matches the holder that
        // onCreateViewHolder built for this position's type.
        int viewType = getItemViewType(position);

        if (viewType != UNIFIED_NATIVE_AD_VIEW_TYPE){

            LiveAdapterNew.LiveViewHolder liveViewHolder = (LiveAdapterNew.LiveViewHolder)holder;

            // Captured as final so the click listener keeps the item bound here, rather than
            // reading the list by position at click time.
            final LiveModel model = ((LiveModel) list.get(position));


            liveViewHolder.tvCurrentMacthState.setText(model.getMatchSummaryText());
            liveViewHolder.homeScore.setText(model.getHomeScore());
            liveViewHolder.homeOvers.setText(model.getHomeOver());
            liveViewHolder.awayOvers.setText(model.getAwayOver());
            liveViewHolder.awayScore.setText(model.getAwayscore());
            liveViewHolder.homeTeamName.setText(model.getHomeTeamName());
            liveViewHolder.awayTeamName.setText(model.getAwayTeamName());
            liveViewHolder.seriesName.setText(model.getSeriesname());
            liveViewHolder.seriesTitle.setText(model.getName());
            liveViewHolder.shieldLogo.setImageResource(R.drawable.vs);


            // An empty logo string shows the bundled drawable. Any other value is loaded by
            // Picasso. A null value would throw a NullPointerException.
            if (model.getHomeTeamLogo().equals("")) {
                liveViewHolder.homeTeamLogo.setImageResource(R.drawable.ipl);
            } else
                Picasso.get().load(model.getHomeTeamLogo()).into(liveViewHolder.homeTeamLogo);


            if (model.getAwayTeamLogo().equals(""))
                liveViewHolder.awayTeamLogo.setImageResource(R.drawable.ipl);
            else
                Picasso.get().load(model.getAwayTeamLogo()).into(liveViewHolder.awayTeamLogo);

            // Every match row in this adapter shows the live marker; LiveAdapter hides it instead.
            liveViewHolder.tvLive.setVisibility(View.VISIBLE);


            liveViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // FLAG_ACTIVITY_NEW_TASK lets the activity start from a context that is not an
                    // Activity. The extra keys "matchID" and "seriesID" differ in case from those
                    // LiveAdapter sends.
                    Intent intent = new Intent(v.getContext(), Fast_line.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("matchID", model.getMatchid());
                    intent.putExtra("seriesID", model.getId());
                    v.getContext().startActivity(intent);
                }
            });
        }else {

            UnifiedNativeAd nativeAd = (UnifiedNativeAd) list.get(position);
        }


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = list.get(position);


        // Native ad items get the ad view type, everything else the match row type
        if (item instanceof UnifiedNativeAd) {
            return UNIFIED_NATIVE_AD_VIEW_TYPE;
        }
        if (NumberOfItemsInList > 0){
            // The loop can only match at i = 2, which is reached when loopCount is above 2, that
            // is, when NumberOfItemsInList is at least 2; e.g. 4 gives 4/2 + 4 = 6. Ads have
            // already returned above, whatever the count.
            int loopCount = NumberOfItemsInList / 2 + NumberOfItemsInList;
            for (int i = 0 ; i < loopCount; i++){
                if (i!=0){
                    if (i % 2 == 0 && item instanceof UnifiedNativeAd){
                        return UNIFIED_NATIVE_AD_VIEW_TYPE;
                    }
                }
            }
        }
        // So every non-ad item ends here with the match row type, for any value of
        // NumberOfItemsInList, including zero or a negative value.
        return MENU_ITEM_VIEW_TYPE;
    }




    /**
     * Looks up every view of live_layout_design once per inflate, so binds only set text, images
     * and visibility.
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

    }


}
