package com.live.cricket.match.ScheduleDetails.MatchScoreCardDetails.Model;

public class BowlingDataModel {

   String name,id,imageURL,runsConceded,wickets,overs,economy,AwayId,AwayName;

    /**
     * Parameter order is name, id, imageURL, then the figures, then AwayId and AwayName; every
     * value is a String.
     */
    public BowlingDataModel(String name, String id , String imageURL, String runsConceded, String wickets, String overs, String economy,String AwayId,String AwayName) {
        this.name = name;
        this.id = id;
        this.imageURL = imageURL;
        this.runsConceded = runsConceded;
        this.wickets = wickets;
        this.overs = overs;
        this.economy = economy;
        this.AwayId = AwayId;
        this.AwayName = AwayName;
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

    public String getOvers() {
        return overs;
    }

    public String getEconomy() {
        return economy;
    }

    public String getId() {
        return id;
    }

    public String getAwayId() {
        return AwayId;
    }

    public String getAwayName() {
        return AwayName;
    }
}
