/*
 * Static bitmap helpers. They open network streams, choose a BitmapFactory sample size, and shrink
 * a drawable resource into PNG bytes. compressResource first reads only the image bounds, then
 * picks a power-of-two or multiple-of-eight sample size through calculateInSampleSize and
 * getSampleSize. It then decodes, rescales toward a fixed pixel budget and compresses.
 */
package com.lannevio.hs114_p.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

public class BitmapUtil {
	private static double computeRatio(int numOrigPixels, int maxNumOfPixels) {
		// Returns the linear scale factor whose square turns numOrigPixels into maxNumOfPixels.
		// For example, 1,000,000 pixels against a 250,000 budget gives sqrt(0.25) = 0.5.
		return Math.sqrt((double) maxNumOfPixels / (double) numOrigPixels);
	}

	public static int getSampleSize(Options options, int minSideLength,
			int maxNumOfPixels) {
		int computedSampleSize = calculateInSampleSize(options, minSideLength,
				maxNumOfPixels);
		// Small sizes are rounded up to a power of two: 3 becomes 4 and 5 becomes 8. Larger sizes
		// are rounded up to a multiple of 8: 10 becomes 16.
		if (computedSampleSize <= 8) {
			int i = 1;
			while (i < computedSampleSize)
				i <<= 1;
			return i;
		} else {
			return ((computedSampleSize + 7) / 8) * 8;
		}
	}

	public static InputStream openStream(String url) {
		InputStream in = null;
		URL http_url = null;
		try {
			// The url is passed through HttpClient.toServer before it is opened. A malformed url
			// or an I/O failure is printed and leaves the return value null.
			http_url = new URL(HttpClient.toServer(url));
			URLConnection urlconn = http_url.openConnection();
			in = urlconn.getInputStream();
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return in;
	}

	public static byte[] compressResource(Resources res, int resID) {
		Options opts = new Options();
		opts.inJustDecodeBounds = true;
		// Bounds-only pass: with inJustDecodeBounds set, only outWidth and outHeight are filled
		// in, and no pixels are allocated.
		BitmapFactory.decodeResource(res, resID, opts);
		// With no side limit, this samples so that the decode stays near 800*1024 pixels. For a
		// 2000x1500 image: sqrt(3,000,000/819,200) ≈ 1.91, which rounds up to 2.
		opts.inSampleSize = BitmapUtil.getSampleSize(opts, -1, 800 * 1024);
		opts.inJustDecodeBounds = false;
		opts.inPurgeable = true;
		opts.inInputShareable = true;
		opts.inDither = false;
		opts.inPurgeable = true;
		opts.inTempStorage = new byte[16 * 1024];
		ByteArrayOutputStream baos = null;
		Bitmap bmp = null;
		try {
			bmp = BitmapFactory.decodeResource(res, resID, opts);
			// After the sampled decode, outWidth and outHeight hold the decoded size. The scale
			// then targets 600*1024 pixels, so a 1000x750 decode becomes about 905x678. A smaller
			// image is enlarged.
			double scale = BitmapUtil.computeRatio(opts.outWidth
					* opts.outHeight, 600 * 1024);
			int newWidth = (int) (scale * opts.outWidth);
			int newHeight = (int) (scale * opts.outHeight);
			Bitmap newBitMap = Bitmap.createScaledBitmap(bmp, newWidth,
					newHeight, true);
			bmp.recycle();
			baos = new ByteArrayOutputStream();
			newBitMap.compress(Bitmap.CompressFormat.PNG, 100, baos);
			newBitMap.recycle();
			return baos.toByteArray();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			System.gc();
		}
		return baos == null ? null : baos.toByteArray();
	}

	/**
	 * Each returned slot is null where its url failed to open.
	 */
	public static InputStream[] openStreams(String... urls) {
		InputStream[] ins = new InputStream[urls.length];
		for (int i = 0; i < urls.length; i++) {
			ins[i] = openStream(urls[i]);
		}
		return ins;
	}

	private static int calculateInSampleSize(Options options,
			int minSideLength, int maxNumOfPixels) {
		double w = options.outWidth;
		double h = options.outHeight;
		// A value of -1 disables either bound. lowerBound is the smallest factor that fits the
		// pixel budget. upperBound is the largest factor that keeps both sides at least
		// minSideLength.
		int lowerBound = (maxNumOfPixels == -1) ? 1 : (int) Math.ceil(Math
				.sqrt(w * h / maxNumOfPixels));
		int upperBound = (minSideLength == -1) ? 128 : (int) Math.min(Math
				.floor(w / minSideLength), Math.floor(h / minSideLength));
		// When the two bounds conflict, the pixel budget wins.
		if (upperBound < lowerBound) {
			return lowerBound;
		}
		if ((maxNumOfPixels == -1) && (minSideLength == -1)) {
			return 1;
		} else if (minSideLength == -1) {
			return lowerBound;
		} else {
			return upperBound;
		}
	}
}
