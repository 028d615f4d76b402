/*
 * Test screen with one button whose click handler is a TestPopClickListener. showPopup opens a
 * ConsultPopupWindow, sized to the screen, just below that button.
 */
package com.lannevio.hs114_p;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.Button;

import com.hs114.order.widget.ConsultPopupWindow;

public class TestPopActivity extends Activity{
	Button popupButton = null;
	protected void showPopup(){   
        // The full display size in pixels is passed to the popup, and btn_popup must be in the
        // current layout for the anchor lookup.
        DisplayMetrics dm = new DisplayMetrics();    
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);    
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        ConsultPopupWindow consultPopupWindow = new ConsultPopupWindow(this,screenWidth,screenHeight);
        consultPopupWindow.showAsDropDown(findViewById(R.id.btn_popup));
    }
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_test);
		popupButton = (Button) findViewById(R.id.btn_popup);
		popupButton.setOnClickListener(new TestPopClickListener(this));
		
	}
}
