/*
 * The fields are assigned only in the constructor and have no setters, so an entry stays as it was
 * built. NewDetailActivity reads all three, loading the content into a WebView as HTML.
 */
package com.seltevio.sport.bet365.Bean;

/**
 * One news entry: headline, timestamp and the HTML body of the article.
 */
public class SportNewBean {
    private String title;
    private String time;
    private String content;

    public SportNewBean(String title, String time, String content) {
        this.title = title;
        this.time = time;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }
}
