// Stand-in for AMap search's com.amap.api.services.help.Inputtips (the AMap services SDK is not served
// by a registry): input tips searched for real in the places of core.PlaceData: the places of the city
// (name or code) whose name holds the keyword, those starting with it first, at most 10; delivered on
// the main thread with rCode 0 (27 when the places can't be read).
package com.amap.api.services.help;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PlaceData;
import com.amap.api.services.core.PlaceData.Place;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {

	public interface InputtipsListener {
		void onGetInputtips(List<Tip> tips, int rCode);
	}

	private final InputtipsListener listener;

	public Inputtips(Context context, InputtipsListener listener) {
		this.listener = listener;
	}

	public void requestInputtips(String keyword, String city) throws AMapException {
		if (keyword == null || keyword.trim().isEmpty()) {
			throw new AMapException("无效的参数 - IllegalArgumentException");
		}
		final String key = keyword.trim();
		// In this stub the places file is read on the caller's thread before the callback is
		// posted, unlike AMap, which queries its servers off the calling thread.
		List<Place> places = PlaceData.load();
		final int rCode = places == null ? PlaceData.ERROR_NETWORK : 0;
		final List<Tip> tips = new ArrayList<Tip>();
		if (places != null) {
			List<Place> found = new ArrayList<Place>();
			for (Place p : places) {
				if (p.name().contains(key) && PlaceData.inCity(p, city)) {
					found.add(p);
				}
			}
			found.sort((a, b) -> Boolean.compare(!a.name().startsWith(key), !b.name().startsWith(key)));
			for (Place p : found.subList(0, Math.min(10, found.size()))) {
				tips.add(new Tip(p.name(), p.province() + p.city() + p.district()));
			}
		}
		PlaceData.post(new Runnable() {
			@Override
			public void run() {
				listener.onGetInputtips(tips, rCode);
			}
		});
	}
}
