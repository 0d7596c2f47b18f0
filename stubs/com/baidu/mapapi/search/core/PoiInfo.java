/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves. Maps are an outside service and
 * are not rebuilt: one place found by a search.
 */
package com.baidu.mapapi.search.core;

public class PoiInfo {

    public String name;
    public String address;
}
