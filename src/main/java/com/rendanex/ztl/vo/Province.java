package com.rendanex.ztl.vo;

import app.ui.picker.item.PickerItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Province of the area tree from the server, also stored in the local database (id and name only;
 * AreaRepository stores the children as rows of their own). The picker shows name.
 */
public class Province implements PickerItem {

    public String id;
    public String name;
    public List<City> children;

    public Province() {
    }

    /**
     * Argument order matches the column order read in ProvinceDao.readEntity: id, then name.
     */
    public Province(String id, String name) {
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

    /**
     * The cities as received from the server; not loaded back from the database.
     * Never null: a missing list reads as empty, as a greenDAO to-many list would.
     */
    public List<City> getChildren() {
        if (children == null) {
            children = new ArrayList<>();
        }
        return children;
    }

    public void setChildren(List<City> children) {
        this.children = children;
    }
}
