/*
 * Request parameters naming a mobile number, a calling code and brands for a paged
 * loyalty-transaction query.
 */
package com.zenroro.b2b.lorlatia.business;

/*
 * Loyalty Transaction Request params
 * */
public class LoyaltyTransactionParams {
    String mobileNumber, countryCallingCode;
    String [] brands;
    /**
     * The defaults ask for page 1 with 10 items; only the page has a setter.
     */
    int size = 10, page = 1;

    public LoyaltyTransactionParams(String mobileNumber, String countryCallingCode, String[] brands) {
        this.mobileNumber = mobileNumber;
        this.countryCallingCode = countryCallingCode;
        this.brands = brands;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
