/*
 * Feeds commentary rows to a ListView from the live_data_list of the commentary activity passed to
 * the constructor. getCount and getView read that list directly on every call, so it must keep
 * matching what the ListView was last told. getView inflates the commentary layout only when no
 * recycled view is supplied. Otherwise it reuses the ViewHolderItem stored in the view's tag and
 * rewrites its three TextViews.
 */
package com.live.cricket.match.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.live.cricket.match.R;
import com.live.cricket.match.super_activities.commentary;

public class ListAdapter_commentary extends BaseAdapter {


    /**
     * Serves as the data source through live_data_list and as the Context for the layout inflater
     * service.
     */
    commentary main;

    public ListAdapter_commentary(commentary main) {

        this.main = main;
    }


    @Override
    public int getCount() {

        return main.live_data_list.size();
    }

    /**
     * Returns null for every position, and getItemId returns 0; getView reads rows from
     * main.live_data_list instead.
     */
    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }


    /**
     * getView fills events, commentary and baalno together with the three matching String fields.
     * The holder is kept as the row's tag, so a recycled row skips findViewById.
     */
    public static class ViewHolderItem {

        public TextView events, commentary, baalno;
        public String events_str, commentary_str, balno;

        TextView  date, iht, ipath, iwth, img, ximg, ximg_iht,
                ximg_ipath, ximg_iwth, isE, src, hline,
                author_name,intro,location,relatedStoriesCount,topic_name;
        String date_mon;
        String img_datapath_url;
        TextView news_id;
        ImageView img_datapath;

    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        View vi = view;
        // On a recycled view this new holder is dropped for the one in the tag, whose views were
        // found when that view was first inflated.
        ViewHolderItem viewholder = new ViewHolderItem();
        if (view == null) {

            LayoutInflater vi_inflater = (LayoutInflater) main.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            vi = vi_inflater.inflate(R.layout.commentary, null);

            viewholder.events = vi.findViewById(R.id.events);
            viewholder.baalno = vi.findViewById(R.id.baalno);
            viewholder.commentary = vi.findViewById(R.id.commentary);

            vi.setTag(viewholder);
        } else {
            // Every view this method returns got a ViewHolderItem tag, so the cast holds for views
            // the ListView hands back.
            viewholder = (ViewHolderItem) vi.getTag();

        }

        // Each row reads its entry's OverSummary, overs and commtxt fields straight from the
        // activity's list at position i.
        viewholder.events_str = main.live_data_list.get(i).OverSummary;
        viewholder.balno = main.live_data_list.get(i).overs;
        viewholder.commentary_str = main.live_data_list.get(i).commtxt;

        // Each TextView shows its field, or is emptied when the field is null, and the two
        // labelled fields get a fixed prefix, for example "Overs: 12.3".
        if (viewholder.events_str != null) {
            viewholder.events.setText("Over Summary: " + viewholder.events_str);
        } else {
            viewholder.events.setText("");
        }
        if (viewholder.balno != null) {
            viewholder.baalno.setText("Overs: " + viewholder.balno);
        } else {
            viewholder.baalno.setText("");
        }
        if (viewholder.commentary_str != null) {
            viewholder.commentary.setText(viewholder.commentary_str);
        } else {
            viewholder.commentary.setText("");
        }
        vi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        return vi;
    }
}
