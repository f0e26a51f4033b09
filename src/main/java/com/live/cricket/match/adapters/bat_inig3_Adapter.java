/*
 * Shows one list row per entry of the batsmen_data_list held by a bat_bowl_ining_3 fragment,
 * filling name, runs, balls, fours and sixes from each entry's *_ing1 strings. The adapter keeps
 * no copy of the data. getCount and getView read the fragment's list on each call, so the list
 * must not shrink between the count and the row fetches, or get(position) throws. A newly inflated
 * row keeps its looked-up TextViews as its tag, and a recycled row takes them back from that tag.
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

public class bat_inig3_Adapter extends BaseAdapter {
	bat_bowl_ining_3 main;

	public bat_inig3_Adapter(bat_bowl_ining_3 main) {

		this.main = main;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolderItem viewHolder = new ViewHolderItem();

		// A null convertView means there is no row to recycle, so one is inflated from
		// batemen_list_cell and its five TextViews are found once and cached in the holder.
		if (convertView == null) {

			LayoutInflater mInflater = (LayoutInflater) main.getActivity()
					.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
			convertView = mInflater.inflate(R.layout.batemen_list_cell, null);
			viewHolder.batsmanId = convertView.findViewById(R.id.stricker_player);
			viewHolder.run = convertView.findViewById(R.id.stricker_player_run);
			viewHolder.ball = convertView.findViewById(R.id.stricker_player_bowl);
			viewHolder.four = convertView.findViewById(R.id.stricker_player_4s);
			viewHolder.six = convertView.findViewById(R.id.stricker_player_6s);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolderItem) convertView.getTag();
		}
		// Text is set on both paths because a recycled row still shows whatever position it held
		// before.
		viewHolder.batsmanId.setText(main.batsmen_data_list.get(position).batsmanId_ing1);
		viewHolder.run.setText(main.batsmen_data_list.get(position).run_ing1);
		viewHolder.ball.setText(main.batsmen_data_list.get(position).ball_ing1);
		viewHolder.four.setText(main.batsmen_data_list.get(position).four_ing1);
		viewHolder.six.setText(main.batsmen_data_list.get(position).six_ing1);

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
		public TextView vcity, vcountry, time;
		public RelativeLayout vcity_vcountry_layout, bat_score_layout, bowl_score_layout;
		TextView batsmanId, run, ball, four, six, outdescription, sr;

	}

	@Override
	public int getCount() {
		return main.batsmen_data_list.size();

	}

	@Override
	public Object getItem(int position) {
		// Every position gives null here and 0 from getItemId, so row data is reachable only
		// through the fragment's list.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

}
