/*
 * Shows a list of series rows with native ad objects mixed in at some positions, in a
 * RecyclerView. The list holds both row models and UnifiedNativeAd objects, so getItemViewType
 * picks the layout and holder type for each position, and onCreateViewHolder and onBindViewHolder
 * both follow that choice. Tapping a series row opens MatchScheduleDetailsActivity with that row's
 * fields passed as intent extras.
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
import com.live.cricket.match.MatchesSchedule.MatchScheduleDetailsActivity;
import com.live.cricket.match.MatchesSchedule.Model.MatchScheduleModel;
import com.live.cricket.match.R;

import java.util.List;

public class MatchScheduleAdapterWithAds  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int MENU_ITEM_VIEW_TYPE = 0;
    private static final int UNIFIED_NATIVE_AD_VIEW_TYPE = 1;

    private Context context;
    /**
     * Count passed in by the caller and used only to decide whether ad rows can appear at all; it
     * is separate from the list size that getItemCount reports.
     */
    private int NumberOfItemsInList;
    /**
     * Mixed list where each element is either a MatchScheduleModel or a UnifiedNativeAd; adapter
     * positions map straight to indexes in this list.
     */
    private List<Object> recyclerViewItem;

    public MatchScheduleAdapterWithAds(Context context, List<Object> recyclerViewItem,int NOITEM) {
        this.context = context;
        this.recyclerViewItem = recyclerViewItem;
        this.NumberOfItemsInList=NOITEM;
    }



    public class SeriesViewHolder extends RecyclerView.ViewHolder {
        ImageView seriesImage;
        TextView title, startDate,endDate;


        public SeriesViewHolder(View view) {
            super(view);

            seriesImage =  view.findViewById(R.id.seriesImage);
            title =  view.findViewById(R.id.series_title);
            startDate =  view.findViewById(R.id.start_date);
            endDate =  view.findViewById(R.id.end_date);
        }
    }

    /**
     * The holder type has to match what getItemViewType returned, because onBindViewHolder casts
     * the holder on the strength of that same value.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        switch (viewType) {
            case UNIFIED_NATIVE_AD_VIEW_TYPE:
                View nativeView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_unified, parent, false);
                return new UnifiedNativeAdViewHolder(nativeView);
            case MENU_ITEM_VIEW_TYPE:
                // Fall through.
            default:
                 nativeView= LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_design_series, parent, false);
                return new SeriesViewHolder(nativeView);
        }



    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Ad rows get no binding in this method; every other position is treated as a series row.
        switch (getItemViewType(position)) {
            case UNIFIED_NATIVE_AD_VIEW_TYPE:
                 break;
            case MENU_ITEM_VIEW_TYPE:
                // fall through
            default:
                SeriesViewHolder  viewHolder = (SeriesViewHolder) holder;
                // Any non-ad element must be a MatchScheduleModel, or this cast throws
                // ClassCastException.
                MatchScheduleModel this_object = (MatchScheduleModel) recyclerViewItem.get(position);





                // Binding
                viewHolder.startDate.setText(this_object.getStartDateTime());
                viewHolder.title.setText(this_object.getName());
                viewHolder.endDate.setText(this_object.getEndDateTime());

                // The placeholder flag is set only when the URL is exactly the empty string;
                // calling equals on the literal also copes with a null URL without throwing.
                if("".equals(this_object.getShieldImageUrl()))
                {
                    viewHolder.seriesImage.setImageResource(R.drawable.flag_defualt);
                }

                // The listener captures this row's model, so a click sends that item's values. The
                // extra keys must match the ones MatchScheduleDetailsActivity reads in onCreate.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent=new Intent(view.getContext(), MatchScheduleDetailsActivity.class);
                        intent.putExtra("imageUrl",this_object.getShieldImageUrl());
                        intent.putExtra("name",this_object.getName());
                        intent.putExtra("startdate",this_object.getStartDateTime());
                        intent.putExtra("enddate",this_object.getEndDateTime());
                        intent.putExtra("id",this_object.getId());
                        intent.putExtra("status",this_object.getStatus());
                        view.getContext().startActivity(intent);
                    }
                });

                 break;

        }
    }

    @Override
    public int getItemCount() {
        // Counts ad objects as well as series rows, since both take a position.
        return recyclerViewItem.size();
    }

    @Override
    public int getItemViewType(int position) {

        Object recyclerViewItem = this.recyclerViewItem.get(position);
        int n;
        // With a count of zero or less, every position is a normal row, even if the element is an
        // ad object.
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
                // The loop index never depends on position, so the result depends only on whether
                // the element is a UnifiedNativeAd and whether the loop reaches i = 5. That
                // happens once the count plus count/5 is above 5. For a count of 5, 5 + 1 = 6
                // gives i = 5 and an ad type. For a count of 4, 4 + 0 = 4 stops at i = 3 and gives
                // the menu type.
                if (recyclerViewItem instanceof UnifiedNativeAd)
                    return UNIFIED_NATIVE_AD_VIEW_TYPE;
            }
        }

        return MENU_ITEM_VIEW_TYPE;
    }

}
