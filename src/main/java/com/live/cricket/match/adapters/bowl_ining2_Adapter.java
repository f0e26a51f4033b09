/*
 * Reads innings 2's bowling list once here; a list assigned to that field later is not seen.
 */
package com.live.cricket.match.adapters;

import com.live.cricket.match.Frag_activities.bat_bowl_ining_2;

/**
 * The bowling rows of innings 2.
 */
public class bowl_ining2_Adapter extends BowlingCardAdapter {

	public bowl_ining2_Adapter(bat_bowl_ining_2 main) {
		super(main, main.bowling_data_list);
	}
}
