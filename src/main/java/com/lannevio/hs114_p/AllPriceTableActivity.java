/*
 * Shows a price table web page chosen by the "code" intent extra and lets the back key step
 * through pages it has loaded. loadPage turns the code into a URL via toUrlCode, loads it and
 * appends it to history. onKeyDown pops that history, so the list must stay in the order the pages
 * were opened.
 */
package com.lannevio.hs114_p;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

public class AllPriceTableActivity extends Activity {

    private WebView webView;

    /**
     * Each entry is a URL that loadPage opened, and the last entry is the current page.
     */
    List<String> history = new ArrayList<String>();

    private void loadPage(String code) {
        webView.getSettings().setJavaScriptEnabled(true);

        String url = "http://www.pricetable.example/code" + toUrlCode(code) + ".htm";
        webView.loadUrl(url);
        history.add(url);
        webView.setWebViewClient(new AllPriceWebClient(this));
    }

    private String toUrlCode(String code) {
        // A code that is null or not a decimal integer makes parseInt throw NumberFormatException.
        int customerTypeNo = Integer.parseInt(code);
        String currCode;
        switch (customerTypeNo) {
            case 5010:
            case 5020:
            case 5030:
            case 5040:
            case 5050:
            case 5060:
                currCode = "50";
                break;
            case 10301:
            case 10302:
            case 10303:
            case 10304:
            case 10305:
                currCode = "1030";
                break;
            case 10401:
            case 10402:
            case 10403:
            case 10404:
                currCode = "1040";
                break;
            case 1301:
            case 1302:
            case 1303:
                currCode = "13";
                break;
            case 4010:
            case 4020:
            case 4030:
            case 4040:
            case 4050:
                currCode = "40";
                break;
            default:
                // Unmatched codes pass through as the original text, not the parsed int, so "0123"
                // stays "0123". Matched codes collapse to their group: 5030 becomes "50" and 10302
                // becomes "1030".
                currCode = code;
                break;
        }
        return currCode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.all_price_table);

        webView = (WebView) findViewById(R.id.webview);
        loadPage(getIntent().getStringExtra("code"));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // With two or more entries, this drops the current URL, reloads the one before it and
            // consumes the key; reloading does not add to history. With one entry left, the
            // activity finishes.
            if (history.size() > 1) {
                history.remove(history.size() - 1);
                webView.loadUrl(history.get(history.size() - 1));
                return true;
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
