/*
 * Shows an information layout in a centered window that dims the screen behind it and is sized
 * from the screen. The constructor reads the display's pixel size once, through the application's
 * window service. onResume applies the window settings each time the fragment resumes, after the
 * base class has run. The close button dismisses the dialog through InfoCloseListener.
 */
package com.hs114.main.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.lannevio.hs114_p.HS114_PApplication;
import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.dialog.BaseDialogFragment;
import com.lannevio.hs114_p.util.DisplayUtils;

@SuppressLint("ValidFragment")
public class InfoDialog extends BaseDialogFragment{
	
	/**
	 * 关闭按钮
	 */
	private Button closeButton=null;
	
	/**
	 * 屏幕宽度
	 */
	int screenWidth;
	
	/**
	 * 屏幕高度
	 */
	int screenHeight;
	
	public InfoDialog(){
		WindowManager windowManager=(WindowManager) HS114_PApplication.getInstance().getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics metrics=new DisplayMetrics();
		windowManager.getDefaultDisplay().getMetrics(metrics);
		screenWidth=metrics.widthPixels;
		screenHeight=metrics.heightPixels;
	}
	
	public View onCreateView(LayoutInflater inflater,ViewGroup parent,Bundle saveInstanceState){
		View rootView=inflater.inflate(R.layout.dialog_info, null);
		closeButton=(Button) rootView.findViewById(R.id.closeButton);
		closeButton.setOnClickListener(new InfoCloseListener(this));
		return rootView;
	}
	
	@Override
	public void onResume(){
		super.onResume();
		// getDialog is read here in onResume, after the base class has resumed the fragment.
		Dialog dialog=getDialog();
		Window window=dialog.getWindow();
		WindowManager.LayoutParams params=window.getAttributes();
		// The dim amount is set to half, and the dim flag is OR-ed in so the window's existing
		// flags stay set.
		params.dimAmount=0.5f;
		params.flags|=WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		params.gravity=Gravity.CENTER;
		adjustLayout(params);
		window.setAttributes(params);
		DisplayUtils.dpToPx(screenWidth);
		DisplayUtils.dpToPx(screenHeight);
		// The window is 20 pixels narrower and 70 pixels shorter than the stored screen size, so
		// 1080 by 1920 becomes 1060 by 1850.
		window.setLayout(screenWidth-20,screenHeight-70);
		// Touches outside the window close the dialog only when it is cancelable.
		if(isCancelable()){
			dialog.setCanceledOnTouchOutside(true);
		}
	}
	
}
