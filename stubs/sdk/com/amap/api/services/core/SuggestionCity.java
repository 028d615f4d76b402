// Stand-in for AMap search's com.amap.api.services.core.SuggestionCity (the AMap services SDK is not
// served by a registry; see PlaceData). The app only counts them; the stand-in search, which has one
// city's places, suggests none.
package com.amap.api.services.core;

public class SuggestionCity {
}
