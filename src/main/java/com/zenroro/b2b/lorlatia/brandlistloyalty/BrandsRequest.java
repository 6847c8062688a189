/*
 * Immutable pair holding the brand to look up and the size of the brand list it came from.
 */
package com.zenroro.b2b.lorlatia.brandlistloyalty;

public class BrandsRequest {

    public int getProgramCount() {
        return programCount;
    }

    private  int programCount;
    private String brandName;

    public BrandsRequest(String brandName, int programCount) {
        this.brandName = brandName;
        this.programCount = programCount;
    }

    public String getBrandName() {
        return brandName;
    }

}
