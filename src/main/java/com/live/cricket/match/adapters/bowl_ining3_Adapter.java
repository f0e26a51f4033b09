/*
 * Shows one list row per entry of the bowling_data_list held by a bat_bowl_ining_3 fragment,
 * filling each row's bowler, overs, maidens, runs, wickets, no-ball and wide columns from that
 * entry's strings. Rows come from the fragment's list at call time and are not copied, so the
 * list's size must match what getCount last reported while the list view fetches rows. A fresh row
 * stores its seven TextViews in a ViewHolderItem set as its tag, and a recycled row reads them
 * back instead of searching again.
 */
package com.live.cricket.match.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.live.cricket.match.Frag_activities.bat_bowl_ining_3;
import com.live.cricket.match.R;

public class bowl_ining3_Adapter extends BaseAdapter {
	bat_bowl_ining_3 main;

	public bowl_ining3_Adapter(bat_bowl_ining_3 main) {

		this.main = main;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolderItem viewHolder = new ViewHolderItem();

		// With no recycled row, bowling_list_cell is inflated and each column view is found by id
		// before the holder is attached.
		if (convertView == null) {

			LayoutInflater mInflater = (LayoutInflater) main.getActivity()
					.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
			convertView = mInflater.inflate(R.layout.bowling_list_cell, null);
			viewHolder.bowlename = convertView.findViewById(R.id.bowlename);
			viewHolder.o = convertView.findViewById(R.id.O);
			viewHolder.M = convertView.findViewById(R.id.M);
			viewHolder.w = convertView.findViewById(R.id.W);
			viewHolder.wd = convertView.findViewById(R.id.wd);
			viewHolder.Nb = convertView.findViewById(R.id.Nb);
			viewHolder.R = convertView.findViewById(R.id.R);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolderItem) convertView.getTag();
		}
		// Each setText targets its own view, so their order differs harmlessly from the lookup
		// order above. For example, the entry's run goes to the view with id R and wideball to the
		// one with id wd.
		viewHolder.bowlename.setText(main.bowling_data_list.get(position).bowlerId);
		viewHolder.o.setText(main.bowling_data_list.get(position).bowler_over);
		viewHolder.M.setText(main.bowling_data_list.get(position).maiden);
		viewHolder.R.setText(main.bowling_data_list.get(position).run);
		viewHolder.w.setText(main.bowling_data_list.get(position).bowler_wicket);
		viewHolder.Nb.setText(main.bowling_data_list.get(position).noball);
		viewHolder.wd.setText(main.bowling_data_list.get(position).wideball);

		return convertView;
	}

	public static class ViewHolderItem {

		String matchId;
		String datapath;
		public String team1_fName, team1_id, team2_id, team2_fName, TW, decisn, batteamid, bowlteamid, batteamscore_str,
				bowlteamscore_str;
		public String mchState;
		public ImageView flag1, flag2;
		public String flag_url1, flag_url2;
		TextView bowlename, o, M, w, wd, Nb, R;
		public TextView vcity, vcountry, time;
		public RelativeLayout vcity_vcountry_layout, bat_score_layout, bowl_score_layout;

	}

	@Override
	public int getCount() {
		// The count is read live, so the list view sees a new size only when it asks again, for
		// instance after notifyDataSetChanged.
		return main.bowling_data_list.size();

	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

}
