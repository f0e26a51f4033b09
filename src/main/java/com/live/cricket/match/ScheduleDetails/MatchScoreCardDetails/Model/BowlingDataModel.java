/*
 * Holds one bowling scorecard entry as nine String fields set only in the constructor and read
 * through getters. Overs, wickets, runs conceded and economy stay text, and the adapter shows them
 * unchanged.
 */
package com.live.cricket.match.ScheduleDetails.MatchScoreCardDetails.Model;

public class BowlingDataModel {

   /**
    * No setters exist, so each value is fixed once the constructor returns.
    */
   String name,id,imageURL,runsConceded,wickets,overs,economy,teamId,teamName;

    /**
     * Parameter order is name, id, imageURL, then the figures, then teamId and teamName; every
     * value is a String.
     */
    public BowlingDataModel(String name, String id , String imageURL, String runsConceded, String wickets, String overs, String economy,String teamId,String teamName) {
        this.name = name;
        this.id = id;
        this.imageURL = imageURL;
        this.runsConceded = runsConceded;
        this.wickets = wickets;
        this.overs = overs;
        this.economy = economy;
        this.teamId = teamId;
        this.teamName = teamName;
    }

    public String getName() {
        return name;
    }


    public String getImageURL() {
        return imageURL;
    }

    public String getRunsConceded() {
        return runsConceded;
    }

    public String getWickets() {
        return wickets;
    }

    /**
     * BowlingDataAdapter calls endsWith on this, so it must not be null, and it must be text such
     * as "4.2", not a formatted number.
     */
    public String getOvers() {
        return overs;
    }

    public String getEconomy() {
        return economy;
    }

    public String getId() {
        return id;
    }

    public String getTeamId() {
        return teamId;
    }

    public String getTeamName() {
        return teamName;
    }
}
