/*
 * Runs a batch of Facebook Graph requests off the main thread using AsyncTask. onPreExecute makes
 * sure the batch has a Handler. doInBackground executes the batch through GraphRequest.c and keeps
 * any Exception in exception. onPostExecute then reads that field once the result arrives. Each
 * method skips its body when this object is in d90.a_4, and passes any Throwable to d90.a instead
 * of letting it escape.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.facebook.GraphRequest;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class GraphRequestAsyncTask extends AsyncTask {
    /**
     * Set in doInBackground and read in onPostExecute, which AsyncTask runs afterwards on the main
     * thread.
     */
    public Exception exception;
    public final z71 requests;

    public GraphRequestAsyncTask(z71 requests) {
        this.requests = requests;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        Set<Object> crashingObjects = d90.a_4;
        if (!crashingObjects.contains(this)) {
            try {
                Void[] voids = (Void[]) params;
                z71 requests = this.requests;
                if (!crashingObjects.contains(this)) {
                    try {
                        try {
                            // An Exception from running the batch is stored rather than thrown,
                            // and the result becomes null; other Throwables reach the handlers
                            // that call d90.a.
                            return GraphRequest.c.c(requests);
                        } catch (Exception e) {
                            this.exception = e;
                            return null;
                        }
                    } catch (Throwable th) {
                        d90.a(this, th);
                    }
                }
            } catch (Throwable th) {
                d90.a(this, th);
                return null;
            }
        }
        // Every path that does not return the batch result ends with null, including the case
        // where this object is in d90.a_4.
        return null;
    }

    @Override
    public final void onPostExecute(Object obj) {
        Set<Object> crashingObjects = d90.a_4;
        if (!crashingObjects.contains(this)) {
            try {
                List result = (List) obj;
                if (!crashingObjects.contains(this)) {
                    try {
                        super.onPostExecute(result);
                        Throwable exception = this.exception;
                        if (exception != null) {
                            String.format("onPostExecute: exception encountered during request: %s",
                                    Arrays.copyOf(new Object[]{exception.getMessage()}, 1));
                            int logLevel = ca3.a;
                            HashSet<pr1> loggingBehaviors = ju0.a_4;
                        }
                    } catch (Throwable th) {
                        d90.a(this, th);
                    }
                }
            } catch (Throwable th) {
                d90.a(this, th);
                return;
            }
        }
    }

    @Override
    public final void onPreExecute() {
        z71 requests = this.requests;
        if (!d90.a_4.contains(this)) {
            try {
                super.onPreExecute();
                HashSet<pr1> loggingBehaviors = ju0.a_4;
                // The Handler is created at most once per batch. On a HandlerThread it binds to
                // that thread's looper; on any other thread it binds to the main looper.
                if (requests.a == null) {
                    requests.a = Thread.currentThread() instanceof HandlerThread ? new Handler()
                            : new Handler(Looper.getMainLooper());
                }
            } catch (Throwable th) {
                d90.a(this, th);
                return;
            }
        }
    }

    @Override
    public final String toString() {
        // connection is always printed as null; only the batch's own toString varies.
        return "{RequestAsyncTask:  connection: null, requests: " + this.requests + "}";
    }
}
