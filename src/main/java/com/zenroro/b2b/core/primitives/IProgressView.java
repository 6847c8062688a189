/*
 * Shows or hides a progress indicator and shows errors with an integer type.
 */
package com.zenroro.b2b.core.primitives;

public interface IProgressView {
    public void showProgress(String message);
    public void hideProgress();
    public void showError(String message,int type);
}
