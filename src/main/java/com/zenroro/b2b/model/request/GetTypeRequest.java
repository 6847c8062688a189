package com.zenroro.b2b.model.request;

public class GetTypeRequest {
    String typeId;

    public GetTypeRequest(String typeId) {
        if (typeId != null) {
            if (typeId.startsWith("http://")) {
                typeId = typeId.substring("http://".length());
            } else if (typeId.startsWith("https://")) {
                typeId = typeId.substring("https://".length());
            }
        }
        this.typeId = typeId;
    }
}
