package com.live.cricket.match.super_activities;

import androidx.appcompat.app.AppCompatActivity;

import com.live.cricket.match.App.Constants;

import java.util.ArrayList;

/**
 * The host of the commentary rows that ListAdapter_commentary shows: one entry per ball, with
 * its OverSummary, overs and commtxt.
 */
public class commentary extends AppCompatActivity {

    public ArrayList<Constants> live_data_list = new ArrayList<>();
}
