// Stand-in for cn.hbcc.ggs.compat.CompatUtils, an outside compatibility helper no registry serves.
// Only the member the app calls (BaseActivity.executeTask): it really runs the task, on the
// AsyncTask thread pool as the helper does on API 11 and later.
package cn.hbcc.ggs.compat;

import android.os.AsyncTask;

public class CompatUtils {

	public static void executeAsyncTask(AsyncTask<Void, ?, ?> task) {
		task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}
}
