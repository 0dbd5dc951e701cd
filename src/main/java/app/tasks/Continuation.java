/*
 * Turns a finished task into a new result value, and may throw IOException or JSONException.
 */
package app.tasks;

import java.io.IOException;

import org.json.JSONException;

public interface Continuation<TResult, TContinuationResult> {
    TContinuationResult apply(Task<TResult> task) throws IOException, JSONException;
}
