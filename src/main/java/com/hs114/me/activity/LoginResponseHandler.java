/*
 * Handles the server reply to a login request sent from LoginActivity. A blank reply is ignored.
 * Otherwise the reply is parsed as a MessageModel. Result code "000" stores the entered phone
 * number, broadcasts the login, returns the head image URL to the caller and closes the login
 * screen. Any other code shows a failure toast.
 */
package com.hs114.me.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.gson.Gson;
import com.lannevio.hs114_p.model.MessageModel;
import com.lannevio.hs114_p.common.RequestTask;
import com.lannevio.hs114_p.util.DisplayUtils;
import com.lannevio.hs114_p.util.PreferencesHelper;
import com.lannevio.hs114_p.util.StringUtils;

/**
 * 登录请求服务器，处理服务器信息
 *
 */
public class LoginResponseHandler extends RequestTask {
	final LoginActivity loginActivity;
	
	public LoginResponseHandler(LoginActivity activity,
			Bundle data, String url) {
		super(data, "http://203.0.113.10:8099/Users.aspx");
		
		loginActivity = activity;
	}

    @Override
    protected void onResult(String s) {
    	
    	// A blank reply returns without a toast, so the login screen stays open with no feedback.
    	if(StringUtils.isBlank(s))
    		return ;
    			
        final MessageModel message = new Gson().fromJson(s, MessageModel.class);
        if (message.getResultCode().equals("000")) {

        	SharedPreferences sharedPreferences = PreferencesHelper
        			.getVarsPrefs();
        	// commit() writes synchronously before the screen closes; other screens read this key
        	// as the current user's phone number.
        	sharedPreferences.edit()
        		.putString("correntUserTel", loginActivity.phoneInput.getText().toString().trim())
        		.commit();
        	// 将头像Url信息和返回结果码返回
        	Intent intent = new Intent();
        	// The message text is appended to the server base, for example a message of
        	// "img/a.png" becomes the base followed by "img/a.png".
        	String value = "http://203.0.113.10:8099/"+message.getMessage();
        	intent.putExtra("headurl", value);  	           
        	
        	// The broadcast and the result are both set before finish, so the caller receives
        	// RESULT_OK with the "headurl" extra.
        	loginActivity.sendLoginBroadcast();
        	loginActivity.setResult(Activity.RESULT_OK, intent);
            loginActivity.finish();
        } else {
        	DisplayUtils.showToast("登陆失败");
        }
    }

}
