/*
 * Callback that receives the result value of a successful task.
 */
package app.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult tresult);
}
