/*
 * Fills a RecyclerView with fixture cards for one series, mixed with native ad objects.
 * getItemViewType decides for each list element whether it is an ad or a fixture, and that choice
 * picks both the inflated layout and the holder that is bound. Fixture cards show scores, overs,
 * team names and logos, loading logos through Picasso. A tap opens IndividualMatchDetailsActivity
 * with the match and team identifiers as extras. A helper converts ISO-style timestamps into a
 * 12-hour display string.
 */
package com.live.cricket.match.MatchesSchedule.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.live.cricket.match.AdManager.UnifiedNativeAdViewHolder;
import com.live.cricket.match.MatchesSchedule.Model.MatchScheduleDetailModel;
import com.live.cricket.match.R;
import com.live.cricket.match.ScheduleDetails.IndividualMatchDetailsActivity;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MatchScheduleDetailAdapterWithAds  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int MENU_ITEM_VIEW_TYPE = 0;
    private static final int UNIFIED_NATIVE_AD_VIEW_TYPE = 1;

    private Context context;
    /**
     * Caller-supplied count that gates whether ad view types are returned; it is not used for
     * getItemCount.
     */
    private int NumberOfItemsInList;
    /**
     * Holds MatchScheduleDetailModel rows and UnifiedNativeAd objects together, indexed by adapter
     * position.
     */
    private List<Object> recyclerViewItem;



    public MatchScheduleDetailAdapterWithAds(Context context,List<Object> recyclerViewItem,int NOITEM) {
        this.context = context;
        this.recyclerViewItem = recyclerViewItem;
        this.NumberOfItemsInList=NOITEM;

    }


    /**
     * Caches every view of fixture_design_layout once per holder, so binding never repeats
     * findViewById.
     */
    public class FixtureHolder extends RecyclerView.ViewHolder{
        TextView tvCurrentMacthState;
        TextView homeScore;
        TextView homeOvers,awayOvers;
        TextView awayScore;
        TextView seriesName,matchName,homeTeamName,match;
        ImageView homeTeamLogo,shieldLogo;
        TextView awayTeamName;
        ImageView awayTeamLogo;

        public FixtureHolder(View view)
        {
            super(view);
            tvCurrentMacthState=itemView.findViewById(R.id.tvCurrentMacthState);
            homeScore=view.findViewById(R.id.homeScore);
            homeOvers=view.findViewById(R.id.homeOvers);
            awayScore=view.findViewById(R.id.awayScore);
            awayOvers=view.findViewById(R.id.awayOvers);
            seriesName=view.findViewById(R.id.seriesName);
            matchName=view.findViewById(R.id.matchName);
            homeTeamName=view.findViewById(R.id.homeTeamName);
            awayTeamName=view.findViewById(R.id.awayTeamName);
            homeTeamLogo=view.findViewById(R.id.homeTeamLogo);
            awayTeamLogo=view.findViewById(R.id.awayTeamLogo);
            shieldLogo=view.findViewById(R.id.shieldImage);
            // Uses a different id from matchName above; it receives the match name plus the date
            // part of the time.
            match=view.findViewById(R.id.matchname);

        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Ad positions get the ad_unified layout, and all other view types fall to the fixture
        // layout.
        switch (viewType) {
            case UNIFIED_NATIVE_AD_VIEW_TYPE:
                View nativeView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_unified, parent, false);
                return new UnifiedNativeAdViewHolder(nativeView);
            case MENU_ITEM_VIEW_TYPE:
                // Fall through.
            default:
                nativeView= LayoutInflater.from(parent.getContext()).inflate(R.layout.fixture_design_layout, parent, false);
                return new FixtureHolder(nativeView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Ad rows are left as inflated, and only fixture rows are bound.
        switch (getItemViewType(position)) {
            case UNIFIED_NATIVE_AD_VIEW_TYPE:
                break;
            case MENU_ITEM_VIEW_TYPE:
                // fall through
            default:
                FixtureHolder  viewHolder = (FixtureHolder) holder;
                // Non-ad elements must be MatchScheduleDetailModel instances, or the cast fails.
                MatchScheduleDetailModel this_object = (MatchScheduleDetailModel) recyclerViewItem.get(position);





                // Binding
                viewHolder.tvCurrentMacthState.setText(this_object.getMatchSummaryText());
                viewHolder.homeScore.setText(this_object.getHomeScore());
                viewHolder.homeOvers.setText(this_object.getHomeOvers());
                viewHolder.awayOvers.setText(this_object.getAwayOvers());
                viewHolder.awayScore.setText(this_object.getAwayScore());
                viewHolder.homeTeamName.setText(this_object.getHomeTeamName());
                viewHolder.awayTeamName.setText(this_object.getAwayTeamName());
                viewHolder.matchName.setText(this_object.getLocationName());
                viewHolder.seriesName.setText(this_object.getName());
                // Splits the timestamp at 'T', so for "yyyy-MM-ddTHH:mm:ss" element 0 holds just
                // the date part. A value without 'T' yields the whole string as element 0.
                String[] dateAndTime = this_object.getTime().split("T");
                viewHolder.match.setText(this_object.getMatchName()+" | "+dateAndTime[0]);



                // An empty logo string shows the bundled flag. Any other value goes to Picasso,
                // which fetches the image off the main thread and sets it on the ImageView when it
                // arrives.
                if(this_object.getHomeTeamLogo().equals(""))
                {
                    viewHolder.homeTeamLogo.setImageResource(R.drawable.flag_defualt);
                }else
                {
                    Picasso.get().load(this_object.getHomeTeamLogo()).into(viewHolder.homeTeamLogo);
                }
                if(this_object.getAwayTeamLogo().equals(""))
                {
                    viewHolder.awayTeamLogo.setImageResource(R.drawable.flag_defualt);
                }else
                {
                    Picasso.get().load(this_object.getAwayTeamLogo()).into(viewHolder.awayTeamLogo);
                }

                // The anonymous listener captures this row's model. The extras keys must match
                // what IndividualMatchDetailsActivity reads.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent=new Intent(view.getContext(), IndividualMatchDetailsActivity.class);
                        intent.putExtra("seriesid",this_object.getId());
                        intent.putExtra("matchid",this_object.getMatchid());
                        intent.putExtra("name",this_object.getName());
                        intent.putExtra("AwayName",this_object.getAwayTeamName());
                        intent.putExtra("HomeName",this_object.getHomeTeamName());
                        intent.putExtra("shortHome",this_object.getShortHomeTeam());
                        intent.putExtra("shortAway",this_object.getShortAwayTeam());
                        intent.putExtra("awayTeamid",this_object.getAwayTeamId());
                        intent.putExtra("homeTeamid",this_object.getHomeTeamId());
                        intent.putExtra("status",this_object.getStatus());
                        view.getContext().startActivity(intent);
                    }
                });


                break;

        }
    }

    @Override
    public int getItemCount() {
        // Includes ad objects, because each one takes a list position.
        return recyclerViewItem.size();
    }

    @Override
    public int getItemViewType(int position) {

        Object recyclerViewItem = this.recyclerViewItem.get(position);
        int n;
        // A count of zero or less forces the menu type for every position.
        if (NumberOfItemsInList > 0) {
            n = NumberOfItemsInList / 5;
        } else {
            return MENU_ITEM_VIEW_TYPE;
        }

        // One ad slot after every fifth position
        for (int i = 0; i < NumberOfItemsInList + n; i++) {
            if (i == 0) {
                // MenuItem
                continue;
            } else if (i % 5 == 0) {
                // The loop does not use position, so this returns the ad type exactly when the
                // element is a UnifiedNativeAd and count + count/5 exceeds 5. That means a count
                // of 5 or more, since 5 + 1 = 6 reaches i = 5.
                if (recyclerViewItem instanceof UnifiedNativeAd)
                    return UNIFIED_NATIVE_AD_VIEW_TYPE;
            }
        }

        return MENU_ITEM_VIEW_TYPE;
    }

    /**
     * Parses with the literal 'Z' pattern, so the value is read in the device's default time zone
     * and not as UTC. Input like "...T14:05:09.123Z" becomes "... 02:05:09 PM". Input not matching
     * the pattern throws ParseException. Both formatters are created fresh on each call, so no
     * SimpleDateFormat state is shared.
     */
    public String timeformat(String sDate) throws ParseException {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        SimpleDateFormat sdf= new SimpleDateFormat("yyyy-MM-dd hh:mm:ss a");
        Date date = simpleDateFormat.parse(sDate);

        return sdf.format(date);
    }

}
