/*
 * Holds one cricket match's details as 27 plain strings: the two teams' names, ids and flags, the
 * batting and bowling side's score and wickets, overs, series, venue, timing, toss, decision and
 * state. Values go in through the constructor and can be read or replaced one at a time through
 * the matching getter and setter pairs. No field is checked, parsed or derived from another, so
 * whatever text the caller supplies is exactly what readers get back.
 */
package com.live.cricket.match.model;

public class LiveMatchModel {
    /**
     * Fields have package access, so classes in com.live.cricket.match.model can read or change
     * them directly without going through the setters.
     */
    String team1_fName,team2_fName,team1_id,team2_id,team1Flag,team2Flag,seriesName,matchState;
    /**
     * Scores and wickets are kept per batting and bowling side, not per team1 and team2; batTeamId
     * and bowlTeamId are the only fields that tie them to team1_id or team2_id.
     */
    String batTeamId,bowlTeamId,batTeamScore,bowlTeamScore,matchId,dataPath,overs;
    /**
     * Note the naming: wicketsBat is plural but wicketBowl is singular, and the accessors keep
     * that spelling (getWicketsBat, getWicketBowl).
     */
    String matchNumber,wicketsBat,wicketBowl,team1_sName,team2_sName,matchDecision;
    /**
     * Numeric-looking values such as scores, overs, wickets and startTime are stored as text, so
     * any arithmetic or comparison needs the caller to parse them first.
     */
    String ground,country,startTime,matchType,toss,status;


    /**
     * All 27 parameters are Strings in the same order as the field declarations, so passing two of
     * them in swapped order still compiles and silently stores each value in the wrong field.
     * Nulls and empty strings are stored as given.
     */
    public LiveMatchModel(String team1_fName, String team2_fName, String team1_id, String team2_id, String team1Flag, String team2Flag, String seriesName, String matchState, String batTeamId, String bowlTeamId, String batTeamScore, String bowlTeamScore, String matchId, String dataPath, String overs, String matchNumber, String wicketsBat, String wicketBowl, String team1_sName, String team2_sName, String matchDecision, String ground, String country, String startTime, String matchType, String toss, String status) {
        this.team1_fName = team1_fName;
        this.team2_fName = team2_fName;
        this.team1_id = team1_id;
        this.team2_id = team2_id;
        this.team1Flag = team1Flag;
        this.team2Flag = team2Flag;
        this.seriesName = seriesName;
        this.matchState = matchState;
        this.batTeamId = batTeamId;
        this.bowlTeamId = bowlTeamId;
        this.batTeamScore = batTeamScore;
        this.bowlTeamScore = bowlTeamScore;
        this.matchId = matchId;
        this.dataPath = dataPath;
        this.overs = overs;
        this.matchNumber = matchNumber;
        this.wicketsBat = wicketsBat;
        this.wicketBowl = wicketBowl;
        this.team1_sName = team1_sName;
        this.team2_sName = team2_sName;
        this.matchDecision = matchDecision;
        this.ground = ground;
        this.country = country;
        this.startTime = startTime;
        this.matchType = matchType;
        this.toss = toss;
        this.status = status;
    }

    public String getTeam1_fName() {
        return team1_fName;
    }

    public void setTeam1_fName(String team1_fName) {
        this.team1_fName = team1_fName;
    }

    public String getTeam2_fName() {
        return team2_fName;
    }

    public void setTeam2_fName(String team2_fName) {
        this.team2_fName = team2_fName;
    }

    public String getTeam1_id() {
        return team1_id;
    }

    public void setTeam1_id(String team1_id) {
        this.team1_id = team1_id;
    }

    public String getTeam2_id() {
        return team2_id;
    }

    public void setTeam2_id(String team2_id) {
        this.team2_id = team2_id;
    }

    public String getTeam1Flag() {
        return team1Flag;
    }

    public void setTeam1Flag(String team1Flag) {
        this.team1Flag = team1Flag;
    }

    public String getTeam2Flag() {
        return team2Flag;
    }

    public void setTeam2Flag(String team2Flag) {
        this.team2Flag = team2Flag;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    public String getMatchState() {
        return matchState;
    }

    public void setMatchState(String matchState) {
        this.matchState = matchState;
    }

    public String getBatTeamId() {
        return batTeamId;
    }

    /**
     * Changing the batting side here does not swap batTeamScore and bowlTeamScore or the wicket
     * counts, so those must be updated together to stay consistent.
     */
    public void setBatTeamId(String batTeamId) {
        this.batTeamId = batTeamId;
    }

    public String getBowlTeamId() {
        return bowlTeamId;
    }

    public void setBowlTeamId(String bowlTeamId) {
        this.bowlTeamId = bowlTeamId;
    }

    public String getBatTeamScore() {
        return batTeamScore;
    }

    public void setBatTeamScore(String batTeamScore) {
        this.batTeamScore = batTeamScore;
    }

    public String getBowlTeamScore() {
        return bowlTeamScore;
    }

    public void setBowlTeamScore(String bowlTeamScore) {
        this.bowlTeamScore = bowlTeamScore;
    }

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public String getDataPath() {
        return dataPath;
    }

    public void setDataPath(String dataPath) {
        this.dataPath = dataPath;
    }

    public String getOvers() {
        return overs;
    }

    public void setOvers(String overs) {
        this.overs = overs;
    }

    public String getMatchNumber() {
        return matchNumber;
    }

    public void setMatchNumber(String matchNumber) {
        this.matchNumber = matchNumber;
    }

    public String getWicketsBat() {
        return wicketsBat;
    }

    public void setWicketsBat(String wicketsBat) {
        this.wicketsBat = wicketsBat;
    }

    public String getWicketBowl() {
        return wicketBowl;
    }

    public void setWicketBowl(String wicketBowl) {
        this.wicketBowl = wicketBowl;
    }

    public String getTeam1_sName() {
        return team1_sName;
    }

    public void setTeam1_sName(String team1_sName) {
        this.team1_sName = team1_sName;
    }

    public String getTeam2_sName() {
        return team2_sName;
    }

    public void setTeam2_sName(String team2_sName) {
        this.team2_sName = team2_sName;
    }

    public String getMatchDecision() {
        return matchDecision;
    }

    public void setMatchDecision(String matchDecision) {
        this.matchDecision = matchDecision;
    }

    public String getGround() {
        return ground;
    }

    public void setGround(String ground) {
        this.ground = ground;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getMatchType() {
        return matchType;
    }

    public void setMatchType(String matchType) {
        this.matchType = matchType;
    }

    public String getToss() {
        return toss;
    }

    public void setToss(String toss) {
        this.toss = toss;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
