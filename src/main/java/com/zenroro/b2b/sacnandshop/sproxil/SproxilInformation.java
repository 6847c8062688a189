/*
 * Holds product verification settings (base URL, API key, secret key, brand id and endpoint),
 * which can be read only through getters and are never set by any code here.
 */
package com.zenroro.b2b.sacnandshop.sproxil;

public class SproxilInformation {

    private String baseUrl;
    private  String xApiKey;
    private String secretKey;
    private  String brandId;
    private String endPoint;

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getxApiKey() {
        return xApiKey;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public String getBrandId() {
        return brandId;
    }

    public String getEndPoint() {
        return endPoint;
    }
}
