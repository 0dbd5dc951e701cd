/*
 * Turns a result value into a new task, and may throw JSONException.
 */
package app.tasks;

import org.json.JSONException;

public interface SuccessContinuation<TResult, TContinuationResult> {
    Task<TContinuationResult> continueWith(TResult tresult) throws JSONException;
}
