/*
 * Confirm handler of the share dialog. When the input box is not empty, it sends a WeChat SDK
 * request to share a web page with a fixed title, description and PNG thumbnail. It then sets
 * result code 2 with the extra res=shared and finishes the sharing activity.
 */
package com.lannevio.hs114_p;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.EditText;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.lannevio.hs114_p.wxapi.BitmapUtil;

class ShareDialogClickListener implements DialogInterface.OnClickListener 
    {
		 ShareDialogClickListener(WXShareActivity activity, EditText inputText, int type) { 
			 this.activity = activity; 
			 this.inputText = inputText;
			 this.type = type;
		 }

	    @Override
	    public void onClick(DialogInterface dialogInterface, int which) {
	    	
	    	String content = this.inputText.getText().toString();
	    	// An empty box returns at once, so nothing is sent and the activity stays open.
	    	if (content == null || content.length() == 0) return;
	    	
	    	WXWebpageObject webpage = new WXWebpageObject();
	        webpage.webpageUrl = "http://www.baidu.com";
	        WXMediaMessage msg = new WXMediaMessage(webpage);
	        msg.title = "爱生活分享";
	        msg.description = "WebPage Description WebPage Description WebPage Description WebPage Description WebPage Description WebPage "
					+ "Description WebPage Description WebPage Description WebPage Description Very Long Very Long Very Long Very Long Very Long Very Long Very Long";
	        Bitmap thumb = BitmapFactory.decodeResource(activity.getResources(), R.drawable.share_icon);
	        msg.thumbData = BitmapUtil.toPngBytes(thumb, true);
	        
	         
	        SendMessageToWX.Req req = new SendMessageToWX.Req();
	        // The transaction id is "webpage" followed by the current millisecond time, so
	        // "webpage" and 1000 give "webpage1000" and successive requests get different ids.
	        req.transaction = activity.appendTimestamp("webpage");
	        req.message = msg;
	        // Type 0 posts to the timeline; any other value sends to a chat session.
	        req.scene = (this.type == 0) ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
	        activity.wxApi.sendReq(req);
	        
	        // The result is set as soon as sendReq returns, without waiting for any reply.
	        Intent intent = new Intent();
			intent.putExtra("res","shared");
			activity.setResult(2, intent);

	        activity.finish();
	    }

		 
		 final WXShareActivity activity;
		 
		 private final EditText inputText;
		
		 private final int type;

	}
