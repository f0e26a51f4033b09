package com.live.cricket.match.score;

public class scoremodel {
    /**
     * This field is public, and the adapter reads it directly instead of using the getter.
     */
    public String batting;

    public scoremodel(String batting) {
        this.batting = batting;
    }

    public String getBatting() {
        return batting;
    }

    public void setBatting(String batting) {
        this.batting = batting;
    }


}
