/*
 * Shows the wallet reply in the purse activity. The reply is a comma-separated pair: the balance
 * goes into balanceView, and the second field says whether the trade password is set.
 */
package com.hs114.me.activity;

import android.os.Bundle;

import com.lannevio.hs114_p.common.RequestTask;
import com.lannevio.hs114_p.util.StringUtils;

/**
 * 我的钱包（钱包余额，交易密码是否已设置）
 */
public class MyPurseCallback extends RequestTask
{

    protected MyPurseCallback(MyPurseActivity activity, Bundle requestData, boolean autoHideDialog, String loadingMessage)
    {
        super(requestData, autoHideDialog, loadingMessage);

        this.activity = activity;

    }

    final MyPurseActivity activity;

    /**
     * 查询成功
     */
    @Override
    protected void onResult(String jsonResult)
    {
        if(!StringUtils.isBlank(jsonResult))
        {
        	// For a reply such as 12.50,true, msgs[0] is 12.50 and msgs[1] is true.
        	String []msgs = jsonResult.split(",");
            this.activity.balanceView.setText(msgs[0]);
            // Only the exact lower-case text true takes the first branch.
            if("true".equals(msgs[1]))
            {
            	this.activity.dealKeyView.setText("");
            }
            else
            {
            	this.activity.dealKeyView.setText("");
            }
        }
    }
}
