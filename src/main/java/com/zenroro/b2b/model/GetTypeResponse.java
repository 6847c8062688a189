/*
 * Response holding a type string, a result flag and a document type; only type is public and so
 * can be set directly.
 */
package com.zenroro.b2b.model;

public class GetTypeResponse {

    public String type;
    boolean result;
    String documentType;

    public String getType() {
        return type;
    }

    public boolean isResult() {
        return result;
    }

    public String getDocumentType() {
        return documentType;
    }
}
