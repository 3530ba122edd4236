package com.rendanex.ztl.vo;

/**
 * Result of a file upload: the stored file's address.
 */
public class UploadVO {

    public String url;

    public UploadVO() {
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
