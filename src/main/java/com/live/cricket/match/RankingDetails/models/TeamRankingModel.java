/*
 * Holds one team's ranking row as five strings: position, name, matches, points and rating. They
 * are set once in the constructor and returned unchanged by the getters.
 */
package com.live.cricket.match.RankingDetails.models;

public class TeamRankingModel {

    String teamPosition;
    String teamName;
    String teamMatches;
    String teamPoints;
    String teamRating;

    /**
     * All five values are stored exactly as given. Position, matches, points and rating stay text,
     * so any sorting or arithmetic needs parsing outside this class.
     */
    public TeamRankingModel(String teamPosition, String teamName, String teamMatches, String teamPoints, String teamRating) {
        this.teamPosition = teamPosition;
        this.teamName = teamName;
        this.teamMatches = teamMatches;
        this.teamPoints = teamPoints;
        this.teamRating = teamRating;
    }

    public String getTeamPosition() {
        return teamPosition;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getTeamMatches() {
        return teamMatches;
    }

    public String getTeamPoints() {
        return teamPoints;
    }

    public String getTeamRating() {
        return teamRating;
    }
}
