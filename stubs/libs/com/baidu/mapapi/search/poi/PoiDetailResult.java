// Stand-in for the Baidu map SDK's POI search (com.baidu.mapapi.search.poi), a service not available here: a result
// type that OnGetPoiSearchResultListener names; nothing searches here, so it has no address.
package com.baidu.mapapi.search.poi;

public class PoiDetailResult {
    public String getAddress() {
        return null;
    }
}
