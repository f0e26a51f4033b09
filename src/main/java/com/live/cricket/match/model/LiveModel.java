/*
 * Holds a match summary with a home side and an away side, each with a name, short name, logo, id,
 * score and overs, plus series name, summary text and status. Every field is set once by the
 * constructor and only exposed through getters, so no shown method changes an instance after it is
 * built. Unlike LiveMatchModel, scores are attached to home and away rather than to the batting
 * and bowling side.
 */
package com.live.cricket.match.model;

public class LiveModel {


    /**
     * id and matchid are separate values; nothing here links one to the other.
     */
    private String id;
    private String matchid;
    private String name;
    private String homeTeamName;
    private String homeTeamLogo;
    private String homeTeamId;
    private String awayTeamName;
    private String awayTeamLogo;
    private String awayTeamId;
    private String matchSummaryText;
    private String homeScore;
    private String homeOver;
    /**
     * Spelled awayscore with a lowercase s, unlike homeScore, and its getter keeps that spelling.
     */
    private String awayscore;
    private String awayOver;
    private String seriesname;
    /**
     * Declared away-before-home, but the constructor takes shortNameHome before shortNameAway.
     */
    private String shortNameAway;
    private String shortNameHome;
    private String status;

    /**
     * Parameters are matched by position, and shortNameHome comes before shortNameAway even though
     * the fields are declared the other way round. Assignment is by name, so each value lands in
     * its own field, but a caller following the field order would swap the two short names without
     * any compile error.
     */
    public LiveModel(String id, String matchid, String name, String homeTeamName, String homeTeamLogo, String homeTeamId, String awayTeamName, String awayTeamLogo, String awayTeamId, String matchSummaryText, String homeScore, String homeOver, String awayscore, String awayOver, String seriesname, String shortNameHome, String shortNameAway, String status) {
        this.id = id;
        this.matchid = matchid;
        this.name = name;
        this.homeTeamName = homeTeamName;
        this.homeTeamLogo = homeTeamLogo;
        this.homeTeamId = homeTeamId;
        this.awayTeamName = awayTeamName;
        this.awayTeamLogo = awayTeamLogo;
        this.awayTeamId = awayTeamId;
        this.matchSummaryText = matchSummaryText;
        this.homeScore = homeScore;
        this.homeOver = homeOver;
        this.awayscore = awayscore;
        this.awayOver = awayOver;
        this.seriesname = seriesname;
        this.shortNameAway = shortNameAway;
        this.shortNameHome = shortNameHome;
        this.status = status;
    }

    public String getId() {
        return id;
    }

    public String getMatchid() {
        return matchid;
    }

    public String getName() {
        return name;
    }

    public String getHomeTeamName() {
        return homeTeamName;
    }

    public String getHomeTeamLogo() {
        return homeTeamLogo;
    }

    public String getHomeTeamId() {
        return homeTeamId;
    }

    public String getAwayTeamName() {
        return awayTeamName;
    }

    public String getAwayTeamLogo() {
        return awayTeamLogo;
    }

    public String getAwayTeamId() {
        return awayTeamId;
    }

    public String getMatchSummaryText() {
        return matchSummaryText;
    }

    public String getHomeScore() {
        return homeScore;
    }

    public String getHomeOver() {
        return homeOver;
    }

    public String getAwayscore() {
        return awayscore;
    }

    public String getAwayOver() {
        return awayOver;
    }

    public String getSeriesname() {
        return seriesname;
    }

    public String getShortNameHome() {
        return shortNameHome;
    }

    public String getShortNameAway() {
        return shortNameAway;
    }

    public String getStatus() {
        return status;
    }
}
