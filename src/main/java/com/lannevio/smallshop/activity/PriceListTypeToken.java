/*
 * Gives Gson the generic List of SmallSSFragmentPriceModel type for parsing product lists.
 */
package com.lannevio.smallshop.activity;

import com.google.gson.reflect.TypeToken;
import com.lannevio.hs114_p.model.SmallSSFragmentPriceModel;

import java.util.List;

class PriceListTypeToken extends TypeToken<List<SmallSSFragmentPriceModel>>{}
