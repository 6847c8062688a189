// Stand-in for the PhonePe intent SDK's B2BPGRequestBuilder (not served by a registry): builds a pay request from the
// Base64 payload, its checksum and the API end point.
package com.phonepe.intent.sdk.api;

public class B2BPGRequestBuilder {

    private String data;
    private String checksum;
    private String url;

    public B2BPGRequestBuilder setData(String data) {
        this.data = data;
        return this;
    }

    public B2BPGRequestBuilder setChecksum(String checksum) {
        this.checksum = checksum;
        return this;
    }

    public B2BPGRequestBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    public B2BPGRequest build() {
        return new B2BPGRequest(data, checksum, url);
    }
}
