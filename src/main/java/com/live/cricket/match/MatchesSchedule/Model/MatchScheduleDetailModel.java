/*
 * Plain holder for one scheduled or played match: the constructor fills every field, and the
 * getters hand the values back unchanged. Scores, overs, ids and time are all kept as text.
 * Nothing here parses or checks them. Only the time can change after construction, through its
 * setter.
 */
package com.live.cricket.match.MatchesSchedule.Model;

public class MatchScheduleDetailModel {
    private String id;
    private String matchid;
    private String name;
    private String shieldImage;
    private String matchName;
    private String locationName;
    private String homeTeamName;
    private String homeTeamLogo;
    private String awayTeamName;
    private String awayTeamLogo;
    private String matchSummaryText;
    /**
     * Scores and overs are stored as the strings they were given, so any formatting or missing
     * value reaches the caller as is.
     */
    private String homeScore;
    private String homeOvers;
    private String awayScore;
    private String awayOvers;
    private String shortHomeTeam;
    private String shortAwayTeam;
    private String status;
    private String homeTeamId;
    private String awayTeamId;
    private String time;

    /**
     * Time is the only field with a setter, so it is the only value that can be changed once the
     * object exists.
     */
    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }


    /**
     * The parameter list puts awayTeamId (19th) before homeTeamId (20th), the reverse of the field
     * order. Each is assigned by name, so callers must pass the away id first or the two ids end
     * up swapped.
     */
    public MatchScheduleDetailModel(String id, String matchid, String name, String shieldImage,
                                    String matchName, String locationName, String homeTeamName,
                                    String homeTeamLogo, String awayTeamName, String awayTeamLogo,
                                    String matchSummaryText, String homeScore, String homeOvers,
                                    String awayScore, String awayOvers, String shortHomeTeam, String shortAwayTeam,
                                    String status, String awayTeamId, String homeTeamId, String time) {

        this.id = id;
        this.matchid = matchid;
        this.name = name;
        this.shieldImage = shieldImage;
        this.matchName = matchName;
        this.locationName = locationName;
        this.homeTeamName = homeTeamName;
        this.homeTeamLogo = homeTeamLogo;
        this.awayTeamName = awayTeamName;
        this.awayTeamLogo = awayTeamLogo;
        this.matchSummaryText = matchSummaryText;
        this.homeScore = homeScore;
        this.homeOvers = homeOvers;
        this.awayScore = awayScore;
        this.awayOvers = awayOvers;
        this.shortHomeTeam = shortHomeTeam;
        this.shortAwayTeam = shortAwayTeam;
        this.status = status;
        this.homeTeamId = homeTeamId;
        this.awayTeamId = awayTeamId;
        this.time = time;
    }

    public String getAwayTeamId() {
        return awayTeamId;
    }

    public String getHomeTeamId() {
        return homeTeamId;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getShieldImage() {
        return shieldImage;
    }

    public String getMatchName() {
        return matchName;
    }

    public String getLocationName() {
        return locationName;
    }

    public String getHomeTeamName() {
        return homeTeamName;
    }

    public String getHomeTeamLogo() {
        return homeTeamLogo;
    }

    public String getAwayTeamName() {
        return awayTeamName;
    }

    public String getAwayTeamLogo() {
        return awayTeamLogo;
    }

    public String getMatchSummaryText() {
        return matchSummaryText;
    }

    public String getHomeScore() {
        return homeScore;
    }

    public String getHomeOvers() {
        return homeOvers;
    }

    public String getAwayScore() {
        return awayScore;
    }

    public String getAwayOvers() {
        return awayOvers;
    }

    /**
     * Returns matchid, which is a separate value from the one getId returns; both are stored
     * exactly as passed.
     */
    public String getMatchid() {
        return matchid;
    }

    public String getShortHomeTeam() {
        return shortHomeTeam;
    }

    public String getShortAwayTeam() {
        return shortAwayTeam;
    }

    public String getStatus() {
        return status;
    }
}
