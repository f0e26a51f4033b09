/*
 * Carries one news article to the news list adapter, which reads it through the getters. All six
 * values are fixed in the constructor, since the class has no setters.
 */
package com.live.cricket.match.CricketLatestNews;

/**
 * Holds one news article as received. publishDate arrives already formatted by the caller.
 */
public class CricketNewsModel {
    private String id;
    private String title;
    private String author;
    private String imageUrl;
    private String url;
    private String publishDate;

    public CricketNewsModel(String id, String title, String author, String imageUrl, String url, String publishDate) {
        this.id = id;
        this.title = title;
        this.author = author;
        // An empty string here makes the news list show its plain background drawable instead of
        // loading a picture.
        this.imageUrl = imageUrl;
        this.url = url;
        this.publishDate = publishDate;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getUrl() {
        return url;
    }

    public String getPublishDate() {
        return publishDate;
    }
}
