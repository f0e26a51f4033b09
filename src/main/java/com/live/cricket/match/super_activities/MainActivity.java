/*
 * Builds the home menu. onCreate installs the toolbar, then gives each menu view a click that
 * starts one screen through open, which turns its trailing strings into intent extras taken in
 * name, value pairs. The ranking entries pass a title under status, a gender of mens or womens,
 * type 10 and, for players, a playerType of batting, bowling or allrounder.
 */
package com.live.cricket.match.super_activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.live.cricket.match.AllTeamsDetails.TeamsNameActivity;
import com.live.cricket.match.Chatt_Module.LoginActivity;
import com.live.cricket.match.FetchApi;
import com.live.cricket.match.Frag_activities.LiveMatchesListFragment;
import com.live.cricket.match.MatchesSchedule.MatchSchedulesMainActivity;
import com.live.cricket.match.R;
import com.live.cricket.match.RankingDetails.RankingDetailActivity;
import com.live.cricket.match.RankingDetails.playerRaking.PlayerRankingDetailsActivity;

/**
 * The home screen: one entry for each part of the app that no other screen opens.
 */
public class MainActivity extends AppCompatActivity {

    private Toolbar mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        mToolbar = findViewById(R.id.toolbar);
        // The toolbar must be installed before the next line, so that getSupportActionBar returns
        // the action bar built from it.
        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle(R.string.app_name);

        // Live Line
        findViewById(R.id.live_line).setOnClickListener(v -> open(LiveMatchesListFragment.class));

        // Matches Schedule
        findViewById(R.id.matches_schedule).setOnClickListener(v -> open(MatchSchedulesMainActivity.class));

        // Teams
        findViewById(R.id.teams).setOnClickListener(v -> open(TeamsNameActivity.class));
        // Listed with Teams, but opens FetchApi with no extras.
        findViewById(R.id.fetch_api).setOnClickListener(v -> open(FetchApi.class));

        // Rankings
        findViewById(R.id.team_rankings_men).setOnClickListener(v -> open(RankingDetailActivity.class, "status", "Men's Team Rankings", "gender", "mens", "type", "10"));
        findViewById(R.id.team_rankings_women).setOnClickListener(v -> open(RankingDetailActivity.class, "status", "Women's Team Rankings", "gender", "womens", "type", "10"));
        // The six player-ranking entries share one screen; each sends four string extras and
        // differs in title, gender and playerType.
        findViewById(R.id.batting_rankings_men).setOnClickListener(v -> open(PlayerRankingDetailsActivity.class, "status", "Men's Batting Rankings", "gender", "mens", "type", "10", "playerType", "batting"));
        findViewById(R.id.bowling_rankings_men).setOnClickListener(v -> open(PlayerRankingDetailsActivity.class, "status", "Men's Bowling Rankings", "gender", "mens", "type", "10", "playerType", "bowling"));
        findViewById(R.id.allrounder_rankings_men).setOnClickListener(v -> open(PlayerRankingDetailsActivity.class, "status", "Men's All-rounder Rankings", "gender", "mens", "type", "10", "playerType", "allrounder"));
        findViewById(R.id.batting_rankings_women).setOnClickListener(v -> open(PlayerRankingDetailsActivity.class, "status", "Women's Batting Rankings", "gender", "womens", "type", "10", "playerType", "batting"));
        findViewById(R.id.bowling_rankings_women).setOnClickListener(v -> open(PlayerRankingDetailsActivity.class, "status", "Women's Bowling Rankings", "gender", "womens", "type", "10", "playerType", "bowling"));
        findViewById(R.id.allrounder_rankings_women).setOnClickListener(v -> open(PlayerRankingDetailsActivity.class, "status", "Women's All-rounder Rankings", "gender", "womens", "type", "10", "playerType", "allrounder"));

        // Login
        findViewById(R.id.login).setOnClickListener(v -> open(LoginActivity.class));
    }

    /**
     * Starts the given screen with the extras given as name, value pairs.
     */
    private void open(Class<?> screen, String... extras) {
        // An explicit intent naming the class, so it starts exactly that screen of this app.
        Intent intent = new Intent(this, screen);
        // Walks the extras two at a time, and the i + 1 < length test drops a trailing name that
        // has no value. For example, four strings give two extras and five strings still give two;
        // with no strings the loop never runs.
        for (int i = 0; i + 1 < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        startActivity(intent);
    }
}
