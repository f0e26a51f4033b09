/*
 * Groups a large set of public, mutable fields, mostly Strings, into one flat record with no
 * methods or checks of its own. Code elsewhere creates an instance, fills whichever fields it
 * needs and reads them back directly, so any field never written stays null. Only ScoreCardURL has
 * a starting value. The fields are instance members, not static, so each object keeps its own
 * values.
 */
package com.live.cricket.match.App;

import org.json.JSONArray;

public class Constants {

    /**
     * Every field is public and has no setter, so any code holding the instance can overwrite it
     * at any time.
     */
    public String team1_fName;
    public String team2_fName;

    public String team1_sName;
    public String team2_sName;

    public String team1_name_new;
    public String team2_name_new;

    public String team1_id;
    public String team2_id;

    /**
     * Declared as Object, so it accepts any value, and readers have to cast it back to whatever
     * type was stored.
     */
    public Object main_categories;

    public String location;
    public String score_team;
    public String score_team2;

    public String team2_flag;
    public String value_squad_team2;

    public String shortName_team1;
    public String shortName_team2;

    public String mnth_yr;
    public String mnum;

    public String crr;
    public String rrr;
    public String str_score;


    public String url_img_gallery;
    public String gallery_dt;
    public String image_caption;
    /**
     * Ends at the mid= query parameter with no value, so a value has to be appended by
     * concatenation before the address is used.
     */
    public String ScoreCardURL = "http://api.example/pytest/scorecard?mid=";

    public String start_time;
    public String wideball;
    public String runs;

    public String T_id;
    public String T_name;
    public String T_matches;
    public String T_innings;
    public String T_runs;
    public String T_avg;
    public String T_sr;
    public String T_img;

    public String TW;

    public String mchDesc;
    public String mchState;

    /**
     * These two arrays start null like the String fields, so readers must check them before
     * iterating.
     */
    public JSONArray jsonArray1;
    public JSONArray jsonArray2;

    public String id;
    public String player_id;
    public String player_name;
    public String player_fName;
    public String stTme;

    public String video_id;
    public String video_title;
    public String video_img;

    public String topic_name;

    public String news_date;
    public String news_datapath;
    public String news_id;
    public String img_gallery;
    public String src;
    public String battingteamid;
    public String bowlteamid;
    public String batteamscore;
    public String bowlteamscore;

    public String bowlr_runs;
    public String bowlr_wicket;
    public String bowlr_overs;
    public String bowlr_fullname;
    public String srs;
    public String bowler_over;
    public String bowler_wicket;

    public String type_battingstats;

    /**
     * Java names are case-sensitive, so overSummary here and OverSummary further down are two
     * separate fields; writing one leaves the other unchanged.
     */
    public String overSummary;

    public String kt;

    public String four_ing1;
    public String six_ing1;

    public String sr_ing1;
    public String sr;

    public String outdescription_ing1;

    public String bow_ovruns;

    public String wickets;
    public String overs;
    public String bowler;
    public String preovers;

    public String match_status;

    public String mtch_detail_name;
    public String match_desc;

    public String toss;

    public String patnership;

    public String ballno;
    public String commtxt;

    public String OverSummary;

    public String last_wicket;
    public String wktbat;
    public String wktbow;

    public String stricker;
    public String str_fullname;
    public String str_ball;

    public String nonstricker;
    public String nonstr_fullname;
    public String nonstr_score;
    public String nonstr_ball;

    public String matchId;

    public String bowlerId;

    public String batsmanId_ing1;
    public String ball_ing1;
    public String run_ing1;

    public String type;
    public String batteamid;

    public String header_batingstats;
    public String url_batingstats;
    public String url;

    public String balwteem_ovr;

    public String intro;
    public String flag;

    public String datapath;

    public String image_url;
    public String match;
    public String relatedStoriesCount;

    public String series_name;

    public String start_date;
    public String end_date;

    public String event;
    public String status;
    public String matches_id;

    public String album_url;

    public String vcity;
    public String vcountry;
    public String ximg;
    /**
     * Each name in a comma-separated declaration like this is its own independent String field,
     * starting null.
     */
    public String ipath,iht,iwth;
    public String ximg_iht,ximg_iwth,ximg_ipath;
    public String count;
    public String hline;
    public String img,name,run;
    public String maiden,author_name,base;

    public String noball;
    public String isE;


}
