/*
 * On click, summarizes the laundry counts held by LaundryActivity into owner.textBuffer and opens
 * LaundryOrderActivity with that text under "allInfo" as request 2. owner.count and the buffer are
 * reset first, so repeated clicks never pile up old totals. An empty or null list only shows a
 * toast.
 */
package com.hs114.main.activity;

import android.content.Intent;
import android.view.View;

import com.lannevio.hs114_p.model.LaundryModel;
import com.lannevio.hs114_p.model.LaundryRelation;
import com.lannevio.hs114_p.util.DisplayUtils;

class LaundryCountSubmitListener implements
		View.OnClickListener {

	final LaundryActivity owner;

	LaundryCountSubmitListener(LaundryActivity inOwner) {
		owner = inOwner;
	}

	/**
	 * Maps a list position to a unit word: positions 0 to 3 give the four units, any other
	 * position gives null.
	 */
	private String unitFor(int inPosition) {
		String unit = null;
		switch (inPosition) {
		case 0:
			unit = "件";
			break;
		case 1:
			unit = "双";
			break;
		case 2:
			unit = "幅";
			break;
		case 3:
			unit = "个";
			break;

		}
		return unit;
	}

	@Override
	public void onClick(View v) {
		if (owner.laundryModels != null && owner.laundryModels.size() > 0) {
			owner.count = 0;
			owner.textBuffer.setLength(0);
			int position = 0;
			for (LaundryModel l : owner.laundryModels) {
				// The unit follows the item's index in laundryModels, and the index counts every
				// item, including those with a zero count.
				String unit = unitFor(position++);
				if (l.getCount() > 0) {
					owner.count += l.getCount();
					// Example: position 0 with name X and count 2 adds "X2件,包括：", then each
					// related item with a count above zero adds text such as "Y1件,".
					owner.textBuffer.append(l.getName() + l.getCount() + unit + ",包括：");
					if (l.getLaundryrelation().size() > 0) {
						for (LaundryRelation lr : l.getLaundryrelation()) {
							if (lr.getCount() > 0) {
								owner.textBuffer.append(lr.getName() + lr.getCount() + unit + ",");
							}
						}
						// Drops the trailing comma after the last related item, or the colon of
						// the header if no relation had a count, before ending the line.
						owner.textBuffer.deleteCharAt(owner.textBuffer.length() - 1);
						owner.textBuffer.append("\n");
					}
				}
			}
			// The total is prefixed only after the loop; for example, items with counts 2 and 3
			// give "总件数：5。".
			owner.textBuffer.insert(0, "总件数：" + owner.count + "。\n详情如下：\n");
			Intent intent = new Intent(owner.getContext(), LaundryOrderActivity.class);
			intent.putExtra("allInfo", owner.textBuffer.toString());
			owner.startActivityForResult(intent, 2);
		} else {
			DisplayUtils.showToast("您还没有选择要洗的衣服信息");
		}
	}
}
