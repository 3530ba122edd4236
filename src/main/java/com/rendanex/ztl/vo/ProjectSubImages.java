/*
 * Holds an image link and its caption as two strings with getters and setters. Neither field is
 * checked, and both stay null until they are assigned.
 */
package com.rendanex.ztl.vo;

/**
 * One extra image of a project with its caption.
 */
public class ProjectSubImages {

    public String imageUrl;
    public String imageTitle;

    public ProjectSubImages() {
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageTitle() {
        return imageTitle;
    }

    public void setImageTitle(String imageTitle) {
        this.imageTitle = imageTitle;
    }
}
