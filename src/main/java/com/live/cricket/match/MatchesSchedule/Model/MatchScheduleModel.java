/*
 * Carries one series from the schedule tabs to the screens that list them. Only id, name, shield
 * image URL, status and the two dates have getters. Every value, the drinks-notification flag
 * included, is held as a String.
 */
package com.live.cricket.match.MatchesSchedule.Model;

/**
 * Holds one series as received from the series feed. Every value is a string; the dates arrive
 * already formatted by the tab fragments.
 */
public class MatchScheduleModel {
    private String id;
    private String name;
    private String statisticsProvider;
    private String shieldImageUrl;
    private String status;
    /**
     * Stored exactly as the caller formatted it and never parsed here, so ordering models by this
     * value orders the formatted text, not the instant.
     */
    private String startDateTime;
    private String endDateTime;
    private String seriesUrl;
    /**
     * Text like the rest, so a caller testing it compares strings, not a boolean.
     */
    private String isDrinksNotificationEnabled;

    public MatchScheduleModel(String id, String name, String statisticsProvider, String shieldImageUrl,
                              String status, String startDateTime, String endDateTime, String seriesUrl,
                              String isDrinksNotificationEnabled) {
        this.id = id;
        this.name = name;
        this.statisticsProvider = statisticsProvider;
        this.shieldImageUrl = shieldImageUrl;
        this.status = status;
        this.startDateTime = startDateTime;
        this.endDateTime = endDateTime;
        this.seriesUrl = seriesUrl;
        this.isDrinksNotificationEnabled = isDrinksNotificationEnabled;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getShieldImageUrl() {
        return shieldImageUrl;
    }

    public String getStatus() {
        return status;
    }

    public String getStartDateTime() {
        return startDateTime;
    }

    public String getEndDateTime() {
        return endDateTime;
    }
}
