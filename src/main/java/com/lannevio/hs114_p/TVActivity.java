/*
 * Shows progress details for one order. onCreate reads the order from the "order" intent extra,
 * sets up the action bar, then requests the order's progress from a server through
 * ProgressLoadTask. The order must be read before requestProgress, since that call uses its id.
 */
package com.lannevio.hs114_p;

import android.os.Bundle;
import android.view.Menu;
import android.widget.ListView;

import com.lannevio.hs114_p.activity.BaseActivity;
import com.lannevio.hs114_p.model.OrderModel;
import com.lannevio.hs114_p.model.ProgressModel;
import com.lannevio.hs114_p.widget.ActionBar;

import java.util.List;

public class TVActivity extends BaseActivity {

    private OrderModel order;
    ListView progressList;
    List<ProgressModel> progressItems;

    private void setupViews() {
        setupActionBar();
    }

    private void requestProgress() {
        Bundle ub = new Bundle();
        // The request carries the fixed FunctionID and the order id as text. A missing order extra
        // leaves order null and makes getId throw.
        ub.putCharSequence("FunctionID", "80913");
        ub.putCharSequence("orderID", String.valueOf(order.getId()));
        executeTask(new ProgressLoadTask(TVActivity.this, ub, true, "http://203.0.113.10:8099/ServerOrder.aspx"));
    }

    private void setupActionBar() {
        // Needs setContentView to have run first, since the action bar is looked up in the layout.
        actionBar = (ActionBar) findViewById(R.id.action_bar);
        actionBar.setTitle("订单进度详情");
        actionBar.setLeftIconAction(R.drawable.return_less, new TvFinishListener(this));
        actionBar.setRightIconAction(R.drawable.phone, new TvActionListener(this));
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tv);

        order = (OrderModel) getIntent().getSerializableExtra("order");
        setupViews();

        progressList = (ListView) findViewById(R.id.tv_content_items);
        requestProgress();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.tv, menu);
		return true;
	}

}
