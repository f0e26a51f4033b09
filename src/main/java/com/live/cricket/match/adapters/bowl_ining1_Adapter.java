/*
 * Reads innings 1's bowling list once here; a list assigned to that field later is not seen.
 */
package com.live.cricket.match.adapters;

import com.live.cricket.match.Frag_activities.bat_bowl_ining_1;

/**
 * The bowling rows of innings 1.
 */
public class bowl_ining1_Adapter extends BowlingCardAdapter {

	public bowl_ining1_Adapter(bat_bowl_ining_1 main) {
		super(main, main.bowling_data_list);
	}
}
