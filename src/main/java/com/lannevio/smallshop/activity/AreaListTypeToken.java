/*
 * Gives Gson the generic List of AreaModel type needed to parse area responses.
 */
package com.lannevio.smallshop.activity;

import com.google.gson.reflect.TypeToken;
import com.lannevio.hs114_p.model.AreaModel;

import java.util.List;

class AreaListTypeToken extends TypeToken<List<AreaModel>> {}
