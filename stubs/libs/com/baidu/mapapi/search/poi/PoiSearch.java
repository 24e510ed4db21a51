// Stand-in for the Baidu map SDK's POI search (com.baidu.mapapi.search.poi), a service not available here: the
// search object type (HomeFragment only declares a field of it, never assigned).
package com.baidu.mapapi.search.poi;

public class PoiSearch {
}
