// Stand-in for the AMap search service behind PoiSearch and Inputtips (AMap's servers can't be had
// here). It searches a plain data file of places for real: stubs/data/places.txt, read from the
// working directory (tests run from the project root), or the file the system property amap.places
// names (that one first when set). One place a line: name|type|province|city|citycode|district|lat|lng;
// '#' starts a comment. When the file can't be read the searches answer rCode 27, AMap's network error.
package com.amap.api.services.core;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public final class PlaceData {

	/** AMap's result code for a service that can't be reached. */
	public static final int ERROR_NETWORK = 27;

	public record Place(String name, String type, String province, String city, String cityCode,
			String district, double lat, double lng) {
	}

	private PlaceData() {
	}

	/** All places, or null when the data can't be read. */
	public static List<Place> load() {
		String path = System.getProperty("amap.places", "stubs/data/places.txt");
		List<String> lines;
		try {
			lines = Files.readAllLines(Paths.get(path), StandardCharsets.UTF_8);
		} catch (IOException e) {
			return null;
		}
		List<Place> places = new ArrayList<Place>();
		for (String line : lines) {
			line = line.trim();
			if (line.isEmpty() || line.startsWith("#")) {
				continue;
			}
			String[] f = line.split("\\|");
			places.add(new Place(f[0], f[1], f[2], f[3], f[4], f[5],
					Double.parseDouble(f[6]), Double.parseDouble(f[7])));
		}
		return places;
	}

	/** A blank city means everywhere; else the city's name or code. */
	public static boolean inCity(Place p, String city) {
		return city == null || city.trim().isEmpty() || city.equals(p.cityCode())
				|| p.city().startsWith(city) || city.startsWith(p.city());
	}

	/** Great-circle distance in metres. */
	public static double distance(double lat1, double lng1, double lat2, double lng2) {
		double dLat = Math.toRadians(lat2 - lat1);
		double dLng = Math.toRadians(lng2 - lng1);
		double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
				* Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
		return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
	}

	/** Compass direction (北, 东北, ...) of the second point seen from the first. */
	public static String direction(double lat1, double lng1, double lat2, double lng2) {
		double dx = (lng2 - lng1) * Math.cos(Math.toRadians(lat1));
		double deg = Math.toDegrees(Math.atan2(dx, lat2 - lat1));
		String[] names = { "北", "东北", "东", "东南", "南", "西南", "西", "西北" };
		return names[Math.floorMod(Math.round(deg / 45), 8)];
	}

	/** Callbacks reach the app on the main thread, as AMap's do. */
	public static void post(Runnable r) {
		new Handler(Looper.getMainLooper()).post(r);
	}
}
