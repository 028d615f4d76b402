/*
 * Gson type token for ArrayList<ComplanyModel>, used to parse the JSON company list into that list
 * type.
 */
package com.lannevio.smallshop.activity;

import com.google.gson.reflect.TypeToken;
import com.lannevio.hs114_p.model.ComplanyModel;

import java.util.ArrayList;

class ComplanyArrayListTypeToken extends TypeToken<ArrayList<ComplanyModel>> {
}
