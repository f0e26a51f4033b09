/*
 * Holds one commentary entry as six strings. They are set once in the constructor and read only
 * through getters, so an instance does not change after creation. The adapter treats an empty
 * image string as "no image".
 */
package com.live.cricket.match.ScheduleDetails.CommentaryFragment.Adapter_Model;

public class CommentaryModel {

    private String matchName;
    private String batsmanImage;
    private String bowlerImage;
    private String batsmanName;
    private String bowlerName;
    private String commentText;

    /**
     * All six parameters are Strings, so swapping two arguments still compiles; callers must keep
     * this exact order.
     */
    public CommentaryModel(String matchName, String batsmanImage, String bowlerImage, String batsmanName, String bowlerName, String commentText) {
        this.matchName = matchName;
        this.batsmanImage = batsmanImage;
        this.bowlerImage = bowlerImage;
        this.batsmanName = batsmanName;
        this.bowlerName = bowlerName;
        this.commentText = commentText;
    }

    public String getMatchName() {
        return matchName;
    }

    public String getBatsmanImage() {
        return batsmanImage;
    }

    public String getBowlerImage() {
        return bowlerImage;
    }

    public String getBatsmanName() {
        return batsmanName;
    }

    public String getBowlerName() {
        return bowlerName;
    }

    public String getCommentText() {
        return commentText;
    }
}
