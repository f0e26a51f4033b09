package com.live.cricket.match.super_activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.live.cricket.match.MatchesSchedule.MatchSchedulesMainActivity;
import com.live.cricket.match.R;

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
        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle(R.string.app_name);

        // Live Line

        // Matches Schedule
        findViewById(R.id.matches_schedule).setOnClickListener(v -> open(MatchSchedulesMainActivity.class));

        // Teams

        // Rankings

        // Login
    }

    /**
     * Starts the given screen with the extras given as name, value pairs.
     */
    private void open(Class<?> screen, String... extras) {
        Intent intent = new Intent(this, screen);
        for (int i = 0; i + 1 < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        startActivity(intent);
    }
}
