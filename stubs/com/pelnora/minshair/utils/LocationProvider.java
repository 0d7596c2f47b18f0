/*
 * Stand-in for the device's location service and the map SDK's nearby search (outside services, not rebuilt):
 * reports the position, its address and the nearby places that a run or test set; until then there is no fix.
 */
package com.pelnora.minshair.utils;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;

public class LocationProvider {

    private static double latitude;
    private static double longitude;
    private static String address;
    private static List<PoiInfo> nearby = new ArrayList<>();

    public static void setLocation(double lat, double lng, String addr, List<PoiInfo> places) {
        latitude = lat;
        longitude = lng;
        address = addr;
        nearby = places == null ? new ArrayList<PoiInfo>() : new ArrayList<>(places);
    }

    /** Whether a position has been reported. */
    public static boolean hasFix() {
        return address != null;
    }

    public static double getLatitude() {
        return latitude;
    }

    public static double getLongitude() {
        return longitude;
    }

    public static String getAddress() {
        return address;
    }

    public static List<PoiInfo> getNearby() {
        return new ArrayList<>(nearby);
    }
}
