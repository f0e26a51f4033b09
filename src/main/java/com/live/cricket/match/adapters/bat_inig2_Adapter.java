/*
 * Reads innings 2's batsmen list once here; a list assigned to that field later is not seen.
 */
package com.live.cricket.match.adapters;

import com.live.cricket.match.Frag_activities.bat_bowl_ining_2;

/**
 * The batting rows of innings 2.
 */
public class bat_inig2_Adapter extends BattingCardAdapter {

	public bat_inig2_Adapter(bat_bowl_ining_2 main) {
		super(main, main.batsmen_data_list);
	}
}
