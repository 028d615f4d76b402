/*
 * Shares a fixed web page to WeChat when either of the two WeChat icons is tapped. onCreate sets
 * up the action bar and wires all four icons to onClick. onClick maps the friend icon to the chat
 * scene and the moments icon to the timeline scene, then calls shareWebpage. The message text
 * depends on whether a user phone number is saved in preferences, and if so it adds the saved
 * invite code.
 */
package com.lannevio.hs114_p;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.lannevio.hs114_p.activity.BaseActivity;
import com.lannevio.hs114_p.util.PreferencesHelper;
import com.lannevio.hs114_p.util.StringUtils;
import com.lannevio.hs114_p.widget.ActionBar;
import com.lannevio.hs114_p.wxapi.BitmapUtil;

/**
 * 分享
 */
public class ShareActivity extends BaseActivity implements View.OnClickListener {

    private ImageView friendIcon = null;
    private ImageView momentsIcon = null;
    private ImageView thirdIcon = null;
    private ImageView fourthIcon = null;

    /**
     * Appends the millisecond clock to the type, so "webpage" at 123456 gives "webpage123456"; a
     * null type yields the clock alone.
     */
    private String buildTransactionId(String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    public void shareWebpage(int wxSceneType) {
        IWXAPI api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WX_APP_ID");

        // The EditText is never attached to a layout. It only reads the share_url_text string
        // resource, and an empty result stops the share before any message is built.
        EditText text = new EditText(getContext());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        text.setLayoutParams(lp);
        text.setText(R.string.share_url_text);
        
        String url = text.getText().toString();
        if (url == null || url.length() == 0) {
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = "http://dd.myapp.com/16891/14C9DFF50CF6D4672F4FBE49034E21B7.apk?fsname=com.lannevio.hs114_p_2.08_1.apk&asr=8eff";

        WXMediaMessage msg = new WXMediaMessage(webpage);
        // A blank correntUserTel preference means nobody is logged in, and then neither the title
        // nor the description carries the invite code.
        String userTel = PreferencesHelper.getVarsPrefs().getString("correntUserTel", "");
        // Chat shares, and any share without a saved phone, get the plain title. Only timeline
        // shares by a user with a saved phone put the invite code in the title.
        if(wxSceneType == SendMessageToWX.Req.WXSceneSession || StringUtils.isBlank(userTel)){//.WXSceneSession:好友/微信会话;.WXSceneTimeline:朋友圈
	        msg.title = "爱生活客户端分享";
        }else{
        	msg.title = "找保洁、请家教，家庭有锁事，就上爱生活，分分钟搞定！我的邀请码：" + PreferencesHelper.getVarsPrefs().getString("YQCode", "");
        }
        
        //描述内容--已登录时附带邀请码
        if(StringUtils.isBlank(userTel)){
        	msg.description = "找保洁、请阿姨、找家教、家电维修……上爱生活！手机下单，3分钟响应！凭邀请码立得100元金券!";
        }else{
        	msg.description = "找保洁、请阿姨、找家教、家电维修……上爱生活！手机下单，3分钟响应！凭邀请码立得100元金券!我的邀请码：" + PreferencesHelper.getVarsPrefs().getString("YQCode", "");
        }
        
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.fxzl);
        // The thumbnail is the fxzl drawable encoded as PNG bytes.
        msg.thumbData = BitmapUtil.toPngBytes(thumb, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Tagged "webpage" plus the current milliseconds, so each request gets its own transaction
        // id.
        req.transaction = buildTransactionId("webpage");
        req.message = msg;
        req.scene = wxSceneType;
        api.sendReq(req);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.share_weixin_friend_icon:
            shareWebpage(SendMessageToWX.Req.WXSceneSession);
            break;
        case R.id.share_weixin_monents_icon:
            shareWebpage(SendMessageToWX.Req.WXSceneTimeline);
            break;
        // Any other view id, including icons wired in onCreate that have no case here, does
        // nothing.
        default:
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);

        // actionBar is inherited from BaseActivity. Its left icon gets a ShareFinishListener, and
        // the right-side actions are hidden.
        actionBar = (ActionBar) findViewById(R.id.share_action_bar);
        actionBar.setLeftIconAction(R.drawable.return_left,
                new ShareFinishListener(this));
        actionBar.hideRightActions();
        actionBar.setTitle("分享");
        friendIcon = (ImageView) findViewById(R.id.share_weixin_friend_icon);
        momentsIcon = (ImageView) findViewById(R.id.share_weixin_monents_icon);
        thirdIcon = (ImageView) findViewById(R.id.share_weixin_third_icon);
        fourthIcon = (ImageView) findViewById(R.id.share_weixin_fourth_icon);

        friendIcon.setOnClickListener(this);
        momentsIcon.setOnClickListener(this);
        thirdIcon.setOnClickListener(this);
        fourthIcon.setOnClickListener(this);
    }
}
