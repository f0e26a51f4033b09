/*
 * Reads innings 1's batsmen list once here; a list assigned to that field later is not seen.
 */
package com.live.cricket.match.adapters;

import com.live.cricket.match.Frag_activities.bat_bowl_ining_1;

/**
 * The batting rows of innings 1.
 */
public class bat_inig1_Adapter extends BattingCardAdapter {

	public bat_inig1_Adapter(bat_bowl_ining_1 main) {
		super(main, main.batsmen_data_list);
	}
}
