package com.rendanex.ztl.vo;

import app.ui.picker.item.PickerItem;

/**
 * District (third level) of the area tree from the server, also stored in the local database. The
 * picker shows name.
 */
public class CityArea implements PickerItem {

    public String id;
    public String name;

    public CityArea() {
    }

    /**
     * Argument order matches the column order read in CityAreaDao.readEntity: id, then name.
     */
    public CityArea(String id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
