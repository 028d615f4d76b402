/*
 * Parses the feedback submission reply as a MessageModel. It shows a confirmation toast only when
 * the result code is "000"; any other code gives the user no feedback.
 */
package com.hs114.order.activity;

import android.os.Bundle;

import com.google.gson.Gson;
import com.lannevio.hs114_p.common.RequestTask;
import com.lannevio.hs114_p.model.MessageModel;
import com.lannevio.hs114_p.util.DisplayUtils;

public class SubmitFeedbackCallback extends RequestTask {// 意见反馈接口回调

  final MonthOrderInfoActivity activity;

  protected SubmitFeedbackCallback(MonthOrderInfoActivity activity, Bundle args, boolean showProgress, String url) {

    super(args, showProgress, url);
    this.activity = activity;
  }

  @Override
  protected void onResult(final String result) {
    Gson gson = new Gson();
    MessageModel messageModel = gson.fromJson(result, MessageModel.class);
    if (messageModel.getResultCode().equals("000")) {
      DisplayUtils.showToast("提交成功，我们会及时处理，为您造成不便请原谅！");
    }
  }
}
