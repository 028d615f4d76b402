// Stand-in for AMap search's com.amap.api.services.poisearch.PoiItemDetail (the AMap services SDK is
// not served by a registry). The app only names it in OnPoiSearchListener; no detail search is made.
package com.amap.api.services.poisearch;

public class PoiItemDetail {
}
