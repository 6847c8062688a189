package com.zenroro.b2b.model.request;

/**
 * A message to customer care, as the contact-us screen sends it.
 */
public class ContactUsRequest {

    private String name;
    private String email;
    private String mobileNumber;
    private String helpCategory;
    private String message;

    /**
     * Stores each value as given, with no check for null or empty. There are no getters to read
     * the values back.
     */
    public ContactUsRequest(String name, String email, String mobileNumber, String helpCategory, String message) {
        this.name = name;
        this.email = email;
        this.mobileNumber = mobileNumber;
        this.helpCategory = helpCategory;
        this.message = message;
    }
}
