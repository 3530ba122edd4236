package com.rendanex.ztl.vo;

/**
 * One cached detail page kept in the local database: id is the cache key (for example
 * "project_" + project code) and json the page object serialized with fastjson.
 */
public class CacheInfoVo {

    public String id;
    public String json;

    public CacheInfoVo() {
    }

    /**
     * Argument order matches the column order read in CacheInfoVoDao.readEntity: id, then json.
     */
    public CacheInfoVo(String id, String json) {
        this.id = id;
        this.json = json;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }
}
