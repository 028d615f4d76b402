/*
 * Gson type token that parses a JSON array into a List of GongZiModel.
 */
package com.hs114.order.activity;

import com.google.gson.reflect.TypeToken;
import com.lannevio.hs114_p.model.GongZiModel;

import java.util.List;

class GongziListTypeToken extends TypeToken<List<GongZiModel>> {
}
