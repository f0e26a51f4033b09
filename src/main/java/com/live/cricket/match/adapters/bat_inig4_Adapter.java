/*
 * Reads innings 4's batsmen list once here; a list assigned to that field later is not seen.
 */
package com.live.cricket.match.adapters;

import com.live.cricket.match.Frag_activities.bat_bowl_ining_4;

/**
 * The batting rows of innings 4.
 */
public class bat_inig4_Adapter extends BattingCardAdapter {

	public bat_inig4_Adapter(bat_bowl_ining_4 main) {
		super(main, main.batsmen_data_list);
	}
}
