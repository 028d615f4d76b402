/*
 * VoucherCouponsView.onClick calls this; the id arrives already converted to a string.
 */
package com.lannevio.hs114_p.widget;

/**
 * 代金券被选中时回调：代金券编号与面值。
 */
public interface OnVoucherSelectListener {
	void onVoucherSelected(String voucherID, double voucherPrice);
}
