/*
 * Pairs a point given as longitude and latitude with an activity's name, address text and type
 * code, stored as plain fields with pass-through accessors.
 */
package com.rendanex.ztl.vo;

/**
 * 经纬度,描述地址
 */

public class MapLocation {

    /**
     * No range check: setLon and setLat store any double, including values outside -180..180 or
     * -90..90.
     */
    public double lon;//经度
    public double lat;//纬度
    public String activityName;//活动名称
    public String locationName;//活动地址描述
    /**
     * When unset, type is 0, which falls outside the listed values 1 to 7.
     */
    public int type;//1讲座2论坛3公益4会议5颁奖盛典6圆桌派7更多

    public String getActivityName() {
        return activityName;
    }

    public double getLat() {
        return lat;
    }

    public String getLocationName() {
        return locationName;
    }

    public double getLon() {
        return lon;
    }

    public int getType() {
        return type;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public void setType(int type) {
        this.type = type;
    }
}
