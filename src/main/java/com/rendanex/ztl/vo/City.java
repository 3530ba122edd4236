package com.rendanex.ztl.vo;

import app.ui.picker.item.PickerItem;

import java.util.ArrayList;
import java.util.List;

/**
 * City of the area tree from the server, also stored in the local database (id and name only;
 * AreaRepository stores the children as rows of their own). The picker shows name.
 */
public class City implements PickerItem {

    public String id;
    public String name;
    public List<CityArea> children;

    public City() {
    }

    /**
     * Argument order matches the column order read in CityDao.readEntity: id, then name.
     */
    public City(String id, String name) {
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
     * The districts as received from the server; not loaded back from the database.
     * Never null: a missing list reads as empty, as a greenDAO to-many list would.
     */
    public List<CityArea> getChildren() {
        if (children == null) {
            children = new ArrayList<>();
        }
        return children;
    }

    public void setChildren(List<CityArea> children) {
        this.children = children;
    }
}
