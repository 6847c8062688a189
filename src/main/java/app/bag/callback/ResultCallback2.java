/*
 * Callback contract for the start, success and failure of an operation.
 */
package app.bag.callback;

public interface ResultCallback2 {
    void onSuccess();

    void onStart();

    void onFailure();
}
