/*
 * Parses company details for a CommentActivity into activity.company. When a company is present,
 * it starts loading comments and fills serviceInfoLayout with the company's name, distribution
 * range and logo. If the parse gives null, the layout is left unchanged.
 */
package com.hs114.order.activity;

import android.os.Bundle;

import com.google.gson.Gson;
import com.lannevio.hs114_p.model.ComplanyModel;
import com.lannevio.hs114_p.common.RequestTask;
import com.lannevio.hs114_p.util.ImageLoaderUtils;
import com.lannevio.hs114_p.util.StringUtils;

public class CompanyInfoTask extends RequestTask {

	final CommentActivity activity;
	
	protected CompanyInfoTask(CommentActivity activity, Bundle params,
			boolean needProgress, String url) {
		super(params, needProgress, url);
		this.activity = activity;
	}

	@Override
	protected void onResult(String message) {
		Gson gson = new Gson();
		activity.company = gson.fromJson(message, ComplanyModel.class);
		if(activity.company !=null){
			activity.loadComments();
			activity.serviceInfoLayout.hideButtons();
			activity.serviceInfoLayout.setName(activity.company.getCompanyname());
			activity.serviceInfoLayout.setTyle("服务范围:" + activity.company.getDistributionrange());
			// A company is shown with -1 as its service count.
			activity.serviceInfoLayout.setServiceCount(-1);
			if (!StringUtils.isBlank(activity.company.getImgurl())) {
				// The image path from the server is relative, so it is appended to the server's
				// base address.
				ImageLoaderUtils.displayImage(activity.serviceInfoLayout.getHeadView(), "http://203.0.113.10:8099/" + activity.company.getImgurl());
			}
		}
	}

}
