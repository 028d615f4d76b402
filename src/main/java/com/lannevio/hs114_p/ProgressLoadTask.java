/*
 * Request task that parses its result string as a JSON list of progress entries into the
 * activity's progressItems, then sets a fresh ProgressAdapter on the activity's progress list.
 */
package com.lannevio.hs114_p;

import android.os.Bundle;

import com.google.gson.Gson;
import com.lannevio.hs114_p.common.RequestTask;

public class ProgressLoadTask
extends
RequestTask
{
  protected ProgressLoadTask(TVActivity activity, Bundle data, boolean enableCancel, String action)
  {
     super(data, enableCancel, action);
     this.activity = activity;
  }

  @Override protected void onResult(String result)
  {
    
    Gson gson = new Gson();
    // If parsing throws, the stack trace is printed and neither the list nor the adapter is
    // changed.
    try
    {
    //将返回的字符串转化为集合对象
    	activity.progressItems = gson.fromJson(result, new ProgressTypeToken(this).getType());
    	ProgressAdapter adapter = new ProgressAdapter(activity);
    	activity.progressList.setAdapter(adapter);
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }

  }

  final TVActivity activity;
}
