/*
 * Holds one news item as three public string fields with matching getters and setters. The
 * no-argument constructor leaves title, date and url null until they are assigned.
 */
package com.rendanex.ztl.vo;

/**
 * One news item about an investment institution; date is display text.
 */
public class InvestmentNewsList {

    public String title;
    public String date;
    /**
     * The link is kept exactly as given, and nothing here checks its form.
     */
    public String url;

    public InvestmentNewsList() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
