/*
 * Immutable notice with four strings fixed in the constructor. Being Serializable, a List of them
 * can travel as the Intent extra the popup reads, where newsId is carried but not displayed.
 */
package com.albeza.albeza_v2.model;

import java.io.Serializable;

/** A notice shown in the popup on entering the main screen. */
public class NoticeMsgInfo implements Serializable {

    private final String title, content, time, newsId;

    public NoticeMsgInfo(String title, String content, String time, String newsId) {
        this.title = title;
        this.content = content;
        this.time = time;
        this.newsId = newsId;
    }

    public String getTitle() { return title; }
    public String getContent() { return content; }
    public String getTime() { return time; }
    public String getNewsId() { return newsId; }
}
