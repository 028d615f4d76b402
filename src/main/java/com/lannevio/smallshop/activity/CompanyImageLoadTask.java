/*
 * Downloads the shop's logo off the UI thread and then, on the UI thread, shows it together with
 * the name, hours, free-freight threshold and service range labels.
 */
package com.lannevio.smallshop.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.lannevio.hs114_p.util.BitmapUtil;

import java.io.InputStream;

public class CompanyImageLoadTask extends AsyncTask<String, InputStream[], InputStream[]> {
	
	final SmallShopSearchActivity activity;
	
	public CompanyImageLoadTask(SmallShopSearchActivity activity) {
		this.activity = activity;
	}
	
	@Override
	protected InputStream[] doInBackground(String... params) {
		return downloadStreams(params);
	}
	
	@Override
	protected void onPostExecute(InputStream[] streams) {
		showCompanyInfo(streams);
	}
	
	protected InputStream[] downloadStreams(String... params) {
		return BitmapUtil.openStreams(params);
	}
	
	/**
	 * The labels are filled even when no streams came back, so only the header icon depends on the
	 * download; company must already be set.
	 */
	protected void showCompanyInfo(InputStream[] streams) {
		if(streams != null) {
			// Only the first stream is decoded, matching the single URL the caller passes in.
			Bitmap bitmap = BitmapFactory.decodeStream(streams[0]);
			activity.headerIcon.setImageBitmap(bitmap);
		}
		
		activity.firstLabel.setText(activity.company.getCompanyname());
		activity.secondLabel.setText("服务时间：每天" + activity.company.getBusinesstime());
		activity.thirdLabel.setText("每单" + activity.company.getFeedfreight() + "元免运费");
		activity.cartTotalView.setText("服务范围：" + activity.company.getDistributionrange() + "周边");
	}

}
