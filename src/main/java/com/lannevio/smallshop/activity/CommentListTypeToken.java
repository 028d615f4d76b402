/*
 * Captures the generic type List of CommentModel so Gson can build a typed list; owner holds the
 * callback that created it.
 */
package com.lannevio.smallshop.activity;

import com.google.gson.reflect.TypeToken;
import com.lannevio.hs114_p.model.CommentModel;

import java.util.List;

class CommentListTypeToken extends TypeToken<List<CommentModel>> {
	final CommentLoadCallback owner;

	CommentListTypeToken(CommentLoadCallback that) {
		this.owner = that;
	}

}
