/*
 * Subclasses TypeToken so Gson can see the List<ProgressModel> element type at runtime; the task
 * field keeps the creating task.
 */
package com.lannevio.hs114_p;

import com.google.gson.reflect.TypeToken;
import com.lannevio.hs114_p.model.ProgressModel;

import java.util.List;

class ProgressTypeToken
    extends TypeToken<List<ProgressModel>>
{
    ProgressTypeToken(ProgressLoadTask task)
    {
       this.task = task;
    }

    final ProgressLoadTask task;
}
