/*
 * Keeps each clicked link loading inside the same WebView and appends its URL to the activity's
 * history, returning true to mark the load handled.
 */
package com.lannevio.hs114_p;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class AllPriceWebClient extends WebViewClient
{
  AllPriceWebClient(AllPriceTableActivity activity)
  {
     this.activity = activity;
  }

  @Override public boolean shouldOverrideUrlLoading(WebView view, String url)
  {
    view.loadUrl(url);
    activity.history.add(url);
    return true;
  }

  final AllPriceTableActivity activity;
}
