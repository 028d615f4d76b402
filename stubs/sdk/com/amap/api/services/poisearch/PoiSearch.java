// Stand-in for AMap search's com.amap.api.services.poisearch.PoiSearch (the AMap services SDK is not
// served by a registry): a POI search made for real over the places of core.PlaceData. A place is
// found when its name or district holds the keyword (blank: any), its type holds the category (blank:
// any; "a|b" either), it lies in the query's city (blank: any) and within the bound's radius of its
// centre; nearest first, one page (pageNum from 0). The result goes to the listener on the main thread
// with rCode 0 (27 when the places can't be read).
package com.amap.api.services.poisearch;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceData;
import com.amap.api.services.core.PlaceData.Place;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class PoiSearch {

	public interface OnPoiSearchListener {
		void onPoiSearched(PoiResult result, int rCode);

		void onPoiItemDetailSearched(PoiItemDetail detail, int rCode);
	}

	public static class Query {
		private final String query;
		private final String ctgr;
		private final String city;
		private int pageSize = 20;
		private int pageNum;

		public Query(String query, String ctgr, String city) {
			this.query = query;
			this.ctgr = ctgr;
			this.city = city;
		}

		public void setPageSize(int pageSize) {
			this.pageSize = pageSize;
		}

		public void setPageNum(int pageNum) {
			this.pageNum = pageNum;
		}
	}

	public static class SearchBound {
		private final LatLonPoint center;
		private final int radius;

		public SearchBound(LatLonPoint center, int radiusInMeters) {
			this.center = center;
			this.radius = radiusInMeters;
		}
	}

	private final Query query;
	private SearchBound bound;
	private OnPoiSearchListener listener;

	public PoiSearch(Context context, Query query) {
		this.query = query;
	}

	public void setBound(SearchBound bound) {
		this.bound = bound;
	}

	public void setOnPoiSearchListener(OnPoiSearchListener listener) {
		this.listener = listener;
	}

	public void searchPOIAsyn() {
		final OnPoiSearchListener l = listener;
		if (l == null) {
			return;
		}
		// In this stub the search runs on the caller's thread and only the callback is posted,
		// unlike AMap, where searchPOIAsyn sends the request from a background thread.
		List<Place> places = PlaceData.load();
		final int rCode = places == null ? PlaceData.ERROR_NETWORK : 0;
		final PoiResult result = places == null ? null : new PoiResult(query, search(places));
		PlaceData.post(new Runnable() {
			@Override
			public void run() {
				l.onPoiSearched(result, rCode);
			}
		});
	}

	private ArrayList<PoiItem> search(List<Place> places) {
		final Query q = query;
		List<Place> found = new ArrayList<Place>();
		for (Place p : places) {
			boolean keyword = q.query == null || q.query.isEmpty() || p.name().contains(q.query)
					|| p.district().contains(q.query);
			boolean type = q.ctgr == null || q.ctgr.isEmpty();
			for (String c : type ? new String[0] : q.ctgr.split("\\|")) {
				type |= !c.isEmpty() && p.type().contains(c);
			}
			if (keyword && type && PlaceData.inCity(p, q.city) && (bound == null || distance(p) <= bound.radius)) {
				found.add(p);
			}
		}
		if (bound != null) {
			found.sort(Comparator.comparingDouble(this::distance));
		}
		ArrayList<PoiItem> page = new ArrayList<PoiItem>();
		int from = Math.max(0, q.pageNum) * q.pageSize;
		for (Place p : found.subList(Math.min(from, found.size()), Math.min(from + q.pageSize, found.size()))) {
			String direction = bound == null ? "" : PlaceData.direction(bound.center.getLatitude(),
					bound.center.getLongitude(), p.lat(), p.lng());
			page.add(new PoiItem(p.name(), p.province(), p.city(), p.cityCode(), direction));
		}
		return page;
	}

	private double distance(Place p) {
		return PlaceData.distance(bound.center.getLatitude(), bound.center.getLongitude(), p.lat(), p.lng());
	}
}
