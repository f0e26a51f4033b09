/*
 * Draws one ListView row per batting entry of an innings. When no recycled view is given, getView
 * inflates the batsman row, then writes the batsman id, runs, balls, fours and sixes of that
 * position's entry. The list is kept by reference rather than copied, so later changes show once
 * the ListView redraws. The constructor is package-private, so only classes in this package create
 * it.
 */
package com.live.cricket.match.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.live.cricket.match.App.Constants;
import com.live.cricket.match.R;

import java.util.List;

/**
 * The batting rows of one innings, read straight from the owning fragment's batsmen_data_list,
 * as bat_inig3_Adapter does for the third innings.
 */
public class BattingCardAdapter extends BaseAdapter {
	Fragment main;
	List<Constants> batsmen_data_list;

	BattingCardAdapter(Fragment main, List<Constants> batsmen_data_list) {
		this.main = main;
		this.batsmen_data_list = batsmen_data_list;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// The inflater is taken from the fragment's activity, so getView relies on the
			// fragment being attached; getActivity returns null otherwise.
			LayoutInflater mInflater = (LayoutInflater) main.getActivity()
					.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
			convertView = mInflater.inflate(R.layout.batemen_list_cell, null);
		}
		// A recycled row keeps its old texts, so all five fields are rewritten on every call.
		Constants row = batsmen_data_list.get(position);
		((TextView) convertView.findViewById(R.id.stricker_player)).setText(row.batsmanId_ing1);
		((TextView) convertView.findViewById(R.id.stricker_player_run)).setText(row.run_ing1);
		((TextView) convertView.findViewById(R.id.stricker_player_bowl)).setText(row.ball_ing1);
		((TextView) convertView.findViewById(R.id.stricker_player_4s)).setText(row.four_ing1);
		((TextView) convertView.findViewById(R.id.stricker_player_6s)).setText(row.six_ing1);
		return convertView;
	}

	@Override
	public int getCount() {
		return batsmen_data_list.size();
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
