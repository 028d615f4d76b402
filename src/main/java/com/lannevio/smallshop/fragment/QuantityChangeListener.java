/*
 * Implemented by the host activity to receive the new total count, the goods list and the item
 * that changed.
 */
package com.lannevio.smallshop.fragment;

import com.lannevio.hs114_p.model.SmallSSFragmentPriceModel;

import java.util.List;

/**
 * 数量变化Communication接口
 * 
 */
public interface QuantityChangeListener {

	public void onQuantityChanged(int count, List<SmallSSFragmentPriceModel> models,SmallSSFragmentPriceModel model);

}
