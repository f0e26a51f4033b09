/*
 * Holds one batting scorecard entry as eleven String fields set once in the constructor and
 * exposed only through getters. Runs, balls and strike rate are text, not numbers.
 */
package com.live.cricket.match.ScheduleDetails.MatchScoreCardDetails.Model;

public class BatsmanDataModel {
    String shortName,name,playerId,runs,balls,strikeRate,howOut,fallOfWicket,imageUrl,teamId,teamName;

    /**
     * Argument order differs from field order: imageUrl comes fourth, after playerId and before
     * runs. Every argument is a String, so swapped arguments still compile and fill the wrong
     * fields.
     */
    public BatsmanDataModel(String shortName, String name, String playerId, String imageUrl,String runs,
                       String balls, String strikeRate, String howOut, String fallOfWicket, String teamId, String teamName) {
        this.shortName = shortName;
        this.name = name;
        this.playerId = playerId;
        this.runs = runs;
        this.balls = balls;
        this.strikeRate = strikeRate;
        this.howOut = howOut;
        this.fallOfWicket = fallOfWicket;
        this.imageUrl = imageUrl;
        this.teamId = teamId;
        this.teamName = teamName;
    }

    public String getPlayerId() {
        return playerId;
    }

    public String getShortName() {
        return shortName;
    }

    public String getName() {
        return name;
    }

    /**
     * Returned as text; BatsmanDataAdapter appends "*" to the shown value for a not-out batsman.
     */
    public String getRuns() {
        return runs;
    }

    public String getBalls() {
        return balls;
    }

    public String getStrikeRate() {
        return strikeRate;
    }

    /**
     * BatsmanDataAdapter compares this exactly with "not out" and calls equals on it, so it must
     * not be null.
     */
    public String getHowOut() {
        return howOut;
    }

    public String getFallOfWicket() {
        return fallOfWicket;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTeamId() {
        return teamId;
    }

    public String getTeamName() {
        return teamName;
    }
}
