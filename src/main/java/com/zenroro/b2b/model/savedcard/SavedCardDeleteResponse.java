/*
 * Carries a single public boolean status flag as its only state and has no behavior.
 */
package com.zenroro.b2b.model.savedcard;

public class SavedCardDeleteResponse {

    public boolean status;
}
