package com.live.cricket.match.CricketLatestNews;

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
import com.live.cricket.match.R;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * A list of news rows that may be interleaved with native ad objects. Each entry's Java class
 * decides how it is drawn; tapping a row opens the article.
 */
public class CricketNewsAdapterWithAds extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int MENU_ITEM_VIEW_TYPE = 0;
    private static final int UNIFIED_NATIVE_AD_VIEW_TYPE = 1;

    private Context context;
    private int NumberOfItemsInList;
    private List<Object> recyclerViewItem;

    /**
     * NOITEM is the count of news rows. It only decides whether ad entries are shown as ads.
     */
    public CricketNewsAdapterWithAds(Context context, List<Object> recyclerViewItem, int NOITEM) {
        this.context = context;
        this.recyclerViewItem = recyclerViewItem;
        this.NumberOfItemsInList = NOITEM;
    }

    public class NewsViewHolder extends RecyclerView.ViewHolder {
        ImageView newsImage;
        TextView title, author, date;

        public NewsViewHolder(View view) {
            super(view);
            newsImage = view.findViewById(R.id.news_image);
            title = view.findViewById(R.id.news_title);
            author = view.findViewById(R.id.news_author);
            date = view.findViewById(R.id.news_date);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case UNIFIED_NATIVE_AD_VIEW_TYPE:
                View nativeView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_unified, parent, false);
                return new UnifiedNativeAdViewHolder(nativeView);
            case MENU_ITEM_VIEW_TYPE:
                // Fall through.
            default:
                nativeView = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item_layout, parent, false);
                return new NewsViewHolder(nativeView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case UNIFIED_NATIVE_AD_VIEW_TYPE:
                break;
            case MENU_ITEM_VIEW_TYPE:
                // fall through
            default:
                NewsViewHolder viewHolder = (NewsViewHolder) holder;
                CricketNewsModel this_object = (CricketNewsModel) recyclerViewItem.get(position);

                viewHolder.title.setText(this_object.getTitle());
                viewHolder.author.setText(this_object.getAuthor());
                viewHolder.date.setText(this_object.getPublishDate());

                // An empty image URL shows the plain background instead of a picture.
                if ("".equals(this_object.getImageUrl())) {
                    viewHolder.newsImage.setImageResource(R.drawable.bgw);
                } else {
                    Picasso.get().load(this_object.getImageUrl()).into(viewHolder.newsImage);
                }

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(view.getContext(), IndividualNewsItemDetail.class);
                        intent.putExtra("url", this_object.getUrl());
                        view.getContext().startActivity(intent);
                    }
                });
                break;
        }
    }

    @Override
    public int getItemCount() {
        return recyclerViewItem.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Same rule as the other lists with ads: an ad entry is drawn as an ad once there are
        // enough rows for an ad slot after every fifth position.
        Object recyclerViewItem = this.recyclerViewItem.get(position);
        if (NumberOfItemsInList > 0) {
            int n = NumberOfItemsInList / 5;
            for (int i = 1; i < NumberOfItemsInList + n; i++) {
                if (i % 5 == 0 && recyclerViewItem instanceof UnifiedNativeAd) {
                    return UNIFIED_NATIVE_AD_VIEW_TYPE;
                }
            }
        }
        return MENU_ITEM_VIEW_TYPE;
    }
}
