/*
 * Request body identifying a saved card by token and pgCode; it also holds a position that callers
 * read back through getPosition.
 */
package com.zenroro.b2b.model.request;

public class DeleteSavedCardRequest {
    public DeleteSavedCardRequest(String cardToken, String pgname, int position) {
        this.cardToken = cardToken;
        this.pgCode = pgname;
        this.position = position;
    }

    final String cardToken;
    final String pgCode;

    public int getPosition() {
        return position;
    }

    final int position;
}
