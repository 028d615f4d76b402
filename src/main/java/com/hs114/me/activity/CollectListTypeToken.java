/*
 * Subclass of Gson's TypeToken that captures LinkedList<ServiceModel>, so LoadCollectCallback can
 * turn a JSON array into that list type.
 */
package com.hs114.me.activity;

import com.google.gson.reflect.TypeToken;
import com.lannevio.hs114_p.model.ServiceModel;

import java.util.LinkedList;

class CollectListTypeToken extends TypeToken<LinkedList<ServiceModel>> {

    final LoadCollectCallback callback;

    CollectListTypeToken(LoadCollectCallback callback) {
        this.callback = callback;
    }

}
