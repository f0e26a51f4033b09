/*
 * Holds one fall-of-wicket entry as three Strings that FowAdapter joins into a row.
 */
package com.live.cricket.match.ScheduleDetails.MatchScoreCardDetails.Model;

public class FowModel {

    String name,fallofwicket,fallofwicketover;

    /**
     * The over goes last; FowAdapter prints it inside brackets after the name.
     */
    public FowModel(String name, String fallofwicket, String fallofwicketover) {
        this.name = name;
        this.fallofwicket = fallofwicket;
        this.fallofwicketover = fallofwicketover;
    }

    public String getName() {
        return name;
    }

    public String getFallofwicket() {
        return fallofwicket;
    }

    public String getFallofwicketover() {
        return fallofwicketover;
    }
}
