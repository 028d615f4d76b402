/*
 * Gson type token that parses a JSON array into a List of CommentModel for the service person's
 * comments.
 */
package com.hs114.order.activity;

import com.google.gson.reflect.TypeToken;
import com.lannevio.hs114_p.model.CommentModel;

import java.util.List;

class ServicePeopleCommentTypeToken extends TypeToken<List<CommentModel>>{

}
