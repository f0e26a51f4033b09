package com.live.cricket.match.Chatt_Module;

import java.util.Objects;

/**
 * One chat message of a match, as stored under /{matchID}/{pushId}: the sender's name, the text,
 * and the time and date it was sent, all as text. The database fills it through the no-argument
 * constructor and the setters.
 */
public class Message {

    private String sender;
    private String message;
    private String time;
    private String date;

    public Message() {
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /** MessageAdapter.updateList compares lists by message, so equal fields mean the same message. */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Message)) {
            return false;
        }
        Message other = (Message) o;
        return Objects.equals(sender, other.sender) && Objects.equals(message, other.message)
                && Objects.equals(time, other.time) && Objects.equals(date, other.date);
    }

    @Override
    public int hashCode() {
        return Objects.hash(sender, message, time, date);
    }
}
