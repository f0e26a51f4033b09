/*
 * Draws one ListView row per bowling entry of an innings, inflating the bowler row only when no
 * recycled view is passed. It then fills name, overs, maidens, runs, wickets, no-balls and wides
 * from that position's entry. The list is the fragment's own object, not a copy. The constructor
 * is package-private, so only classes in this package create it.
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
 * The bowling rows of one innings, read straight from the owning fragment's bowling_data_list,
 * as bowl_ining3_Adapter does for the third innings.
 */
public class BowlingCardAdapter extends BaseAdapter {
	Fragment main;
	List<Constants> bowling_data_list;

	BowlingCardAdapter(Fragment main, List<Constants> bowling_data_list) {
		this.main = main;
		this.bowling_data_list = bowling_data_list;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Needs the fragment to be attached, because getActivity returns null before
			// attachment and after detachment.
			LayoutInflater mInflater = (LayoutInflater) main.getActivity()
					.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
			// Inflated with a null parent, so the layout root's own layout params are dropped and
			// the ListView applies its own.
			convertView = mInflater.inflate(R.layout.bowling_list_cell, null);
		}
		// All seven texts are set on each call so that a reused row shows none of its previous
		// bowler's figures.
		Constants row = bowling_data_list.get(position);
		((TextView) convertView.findViewById(R.id.bowlename)).setText(row.bowlerId);
		((TextView) convertView.findViewById(R.id.O)).setText(row.bowler_over);
		((TextView) convertView.findViewById(R.id.M)).setText(row.maiden);
		((TextView) convertView.findViewById(R.id.R)).setText(row.run);
		((TextView) convertView.findViewById(R.id.W)).setText(row.bowler_wicket);
		((TextView) convertView.findViewById(R.id.Nb)).setText(row.noball);
		((TextView) convertView.findViewById(R.id.wd)).setText(row.wideball);
		return convertView;
	}

	@Override
	public int getCount() {
		return bowling_data_list.size();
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
