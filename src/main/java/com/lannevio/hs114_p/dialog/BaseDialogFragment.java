/*
 * Base dialog fragment that appears frameless, centered and dimmed, and sizes its window on each
 * resume from the width and height fields, given in dp unless negative. Subclasses can change the
 * window parameters in adjustLayout before they are applied, and callers set the size with
 * setWidth or setHeight before the dialog resumes.
 */
package com.lannevio.hs114_p.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.lannevio.hs114_p.util.DisplayUtils;

public class BaseDialogFragment extends DialogFragment {

    /**
     * Width in dp; a negative value is passed to the window as a layout constant instead.
     */
    private int width = 300;
    private int height = WindowManager.LayoutParams.WRAP_CONTENT;

    protected void adjustLayout(WindowManager.LayoutParams layoutParams) {
        // Override in your own fragment!
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set here, before the dialog is created, so the no-frame style takes effect.
        setStyle(DialogFragment.STYLE_NO_FRAME, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();

        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // 调节灰色背景透明度[0-1]，默认0.5
        params.dimAmount = 0.5f;
        // 是否在dialog弹出后背景变灰暗
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        // 此处可以设置dialog显示的位置
        params.gravity = Gravity.CENTER;
        // Subclass can adjust the layout here
        adjustLayout(params);

        // Applied after adjustLayout, so a subclass's changes to dim, flags or gravity replace the
        // defaults above.
        window.setAttributes(params);
        // 设置dialog的具体长宽

        int w = width < 0 ? width : DisplayUtils.dpToPx(width);
        int h = height < 0 ? height : DisplayUtils.dpToPx(height);
        // Negative sizes such as WRAP_CONTENT (-2) pass through; others go through dpToPx, so the
        // default width of 300 becomes dpToPx(300) pixels while the height stays WRAP_CONTENT.
        window.setLayout(w, h);

        // Only a cancelable dialog closes on an outside touch.
        if (isCancelable()) {
            dialog.setCanceledOnTouchOutside(true);
        }
    }
}
