package com.rendanex.ztl.vo;

/**
 * One place from the map place search; only its coordinates are used.
 */
public class BaiduLocation {

    public Location location;

    public BaiduLocation() {
    }

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    /**
     * Latitude and longitude as returned by the place search (BD-09).
     */
    public static class Location {

        public double lat;
        public double lng;

        public Location() {
        }

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public double getLng() {
            return lng;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }
    }
}
