// Stand-in for the Baidu map SDK's POI search (com.baidu.mapapi.search.poi), a service not available here: a result
// type that OnGetPoiSearchResultListener names; nothing searches here, so its list of POI names stays empty.
package com.baidu.mapapi.search.poi;

import java.util.ArrayList;
import java.util.List;

public class PoiResult {
    private final List<String> poiNames = new ArrayList<>();

    public List<String> getAllPoi() {
        return poiNames;
    }
}
