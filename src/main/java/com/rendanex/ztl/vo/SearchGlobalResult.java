/*
 * Wraps one typed page of search results together with a type string naming its kind; T is the
 * page's element type, and toString prints both fields.
 */
package com.rendanex.ztl.vo;

public class SearchGlobalResult<T> {

    public String type;
    public Page<T> page;

    public Page<T> getPage() {
        return page;
    }

    public String getType() {
        return type;
    }

    public void setPage(Page<T> page) {
        this.page = page;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "SearchGlobalResult{" +
                "type='" + type + '\'' +
                ", page=" + page +
                '}';
    }

}
