/*
 * Reads innings 4's bowling list once here; a list assigned to that field later is not seen.
 */
package com.live.cricket.match.adapters;

import com.live.cricket.match.Frag_activities.bat_bowl_ining_4;

/**
 * The bowling rows of innings 4.
 */
public class bowl_ining4_Adapter extends BowlingCardAdapter {

	public bowl_ining4_Adapter(bat_bowl_ining_4 main) {
		super(main, main.bowling_data_list);
	}
}
