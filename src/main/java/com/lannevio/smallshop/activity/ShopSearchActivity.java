/*
 * Lists the stores from a search whose results arrive in the intent as a serialized list. It
 * computes each store's straight-line distance from the user and opens a store screen when a row
 * is tapped. onCreate shows a toast and closes when the list is missing or empty; otherwise
 * distances are filled in before the adapter is built. A success result from the opened store
 * closes this screen too and passes the data up.
 */
package com.lannevio.smallshop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.model.LatLng;
import com.lannevio.hs114_p.HS114_PApplication;
import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.activity.BaseActivity;
import com.lannevio.hs114_p.model.ComplanyModel;
import com.lannevio.hs114_p.util.DisplayUtils;
import com.lannevio.hs114_p.widget.ActionBar;
import com.lannevio.smallshop.adapter.CompanyAdapter;

import java.util.ArrayList;

public class ShopSearchActivity extends BaseActivity implements
        OnItemClickListener {

    private ArrayList<ComplanyModel> companies = new ArrayList<ComplanyModel>();

    private ListView resultListView;

    private CompanyAdapter companyAdapter;

    /**
     * 计算当前店铺与自己位置的距离
     *
     * @param companies  代表当前附近的店铺
     * @param appContext 应用对象
     */
    private void computeDistances(ArrayList<ComplanyModel> companies,
                                  HS114_PApplication appContext) {
        // 获取自己的位置
        LatLng mine = new LatLng(HS114_PApplication.latitude,
                HS114_PApplication.longitude);
        // Every store gets a distance, either a computed one or -1.0. The user's position comes
        // from the static latitude and longitude in HS114_PApplication.
        for (ComplanyModel company : companies) {
            // A coordinate of exactly 0.0 counts as missing, whether the string was null, empty or
            // parsed to 0.
            double targetLatitude = 0.0, targetLongitude = 0.0;

            String projectLatitude = company.getLat();
            String projectLongitude = company.getLon();
            // Double.parseDouble throws NumberFormatException on non-numeric text, and that would
            // end onCreate with an exception.
            if (projectLatitude != null && !projectLatitude.equals(""))
                targetLatitude = Double.parseDouble(projectLatitude);

            if (projectLongitude != null && !projectLongitude.equals(""))
                targetLongitude = Double.parseDouble(projectLongitude);

            // -1.0 marks an unknown distance; for example, latitude "31.2" with an empty longitude
            // gives -1.0.
            if (targetLatitude == 0.0 || targetLongitude == 0.0) {
                company.setDistance(-1.0);
            } else {
                LatLng end = new LatLng(targetLatitude, targetLongitude);
                // A straight-line distance from AMapUtils, not a route length.
                company.setDistance(AMapUtils.calculateLineDistance(mine, end));
            }
        }
    }

    private void initActionBar() {
        actionBar = (ActionBar) findViewById(R.id.cs_shop_actionbar);
        actionBar.setTitle("搜索结果");
        actionBar.setLeftIconAction(R.drawable.icon_close,
                new FinishSearchClickListener(this));
        // The right icon is handled by ShareSearchClickListener.
        actionBar.setRightIconAction(R.drawable.shop_search_icon, new ShareSearchClickListener(this));
    }

    public void initList() {
        resultListView = (ListView) findViewById(R.id.cs_shop_list);
        // The adapter wraps the same list that computeDistances has already filled.
        companyAdapter = new CompanyAdapter(this, companies);
        resultListView.setAdapter(companyAdapter);
        resultListView.setOnItemClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.ss_shop_result_list);
        Intent intent = getIntent();
        // An unchecked cast; a missing extra gives null, which the next check handles.
        companies = (ArrayList<ComplanyModel>) intent
                .getSerializableExtra("cms");
        if (companies == null || companies.size() == 0) {
            DisplayUtils.showToast("抱歉，未找到对应结果");
            finish();
            return;
        }
        HS114_PApplication appContext = (HS114_PApplication) this
                .getApplication();
        // Must run before initList hands the list to the adapter.
        computeDistances(companies, appContext);
        initActionBar();
        initList();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.search, menu);
        // Returning true lets the inflated menu be shown.
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        Intent intent = new Intent(ShopSearchActivity.this,
                SmallShopSearchActivity.class);
        // Only the store id is passed on; SmallShopSearchActivity receives no other extra from
        // here.
        intent.putExtra("cid", companies.get(position).getId());
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 下单成功（success=y）时一路关闭，返回调用者
        if (data != null && resultCode == RESULT_OK && "y".equals(data.getStringExtra("success"))) {
            // The same data is forwarded, so the caller can close in turn; other results keep this
            // list open.
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
