/*
 * Holds one player's ranking row as text: name, team, rating and rank. The constructor fills them,
 * and the getters return them unchanged.
 */
package com.live.cricket.match.RankingDetails.models;

public class PlayerRankingModel {

    String playerName;
    String TeamName;
    String PlayerRating;
    String rank;
    String playerId;

    /**
     * Parameter order is name, team, rating, rank. The adapter reads them back by getter, so the
     * order matters only to callers.
     */
    public PlayerRankingModel(String playerName, String teamName, String playerRating, String rank) {
        this.playerName = playerName;
        TeamName = teamName;
        PlayerRating = playerRating;
        this.rank = rank;

    }

    public String getPlayerName() {
        return playerName;
    }

    public String getTeamName() {
        return TeamName;
    }

    public String getPlayerRating() {
        return PlayerRating;
    }

    public String getRank() {
        return rank;
    }
}
