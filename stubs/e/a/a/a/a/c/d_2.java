// Stands in for a background-task helper as this code names it: hands on to android.os.AsyncTask.
package e.a.a.a.a.c;

import android.os.AsyncTask;

import java.util.concurrent.Executor;

public abstract class d_2 {
    /** Executor for tasks that may run in parallel. */
    public static final Executor i = AsyncTask.THREAD_POOL_EXECUTOR;

    /** Runs in the background. */
    public abstract Object a(Object[] params);

    /** Gets the result on the main thread. */
    public abstract void b(Object result);

    /** Runs on the main thread before the background work. */
    public abstract void d();

    /** Starts the task: d, then a on the executor, then b. */
    public final void a(Executor executor, Object... params) {
        new AsyncTask<Object, Void, Object>() {
            @Override
            protected void onPreExecute() {
                d();
            }

            @Override
            protected Object doInBackground(Object... taskParams) {
                return a(taskParams);
            }

            @Override
            protected void onPostExecute(Object result) {
                b(result);
            }
        }.executeOnExecutor(executor, params);
    }
}
