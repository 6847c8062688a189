package com.zenroro.b2b.myaccount.login.signup.business;

/**
 * What a sign-up sends (SignUpInteractor): the user's e-mail, password, phone, name and gender, the OTP session and
 * pass phrase that verified the phone, the social client and token of a social sign-up, and whether the user
 * signs in (not up) with them.
 */
public class SignUpParam {

    private final String email;
    private final String password;
    private final String phone;
    private final String name;
    private final String gender;
    /**
     * sessionID and passPhrase are the only mutable fields: they can be set after construction,
     * once the phone is verified. Every other field is fixed.
     */
    private String sessionID;
    private String passPhrase;
    private final String socialClient;
    private final String socialToken;
    private final boolean signIn;

    /**
     * Stores every value as given; nothing is checked for null or empty.
     */
    public SignUpParam(String email, String password, String phone, String name, String gender, String sessionID,
                       String passPhrase, String socialClient, String socialToken, boolean signIn) {
        this.email = email;
        this.password = password;
        this.phone = phone;
        this.name = name;
        this.gender = gender;
        this.sessionID = sessionID;
        this.passPhrase = passPhrase;
        this.socialClient = socialClient;
        this.socialToken = socialToken;
        this.signIn = signIn;
    }

    public String getEmail() {
        return email;
    }

    public String getPassword() {
        return password;
    }

    public String getPhone() {
        return phone;
    }

    public String getName() {
        return name;
    }

    public String getGender() {
        return gender;
    }

    public String getSessionID() {
        return sessionID;
    }

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }

    public String getPassPhrase() {
        return passPhrase;
    }

    public void setPassPhrase(String passPhrase) {
        this.passPhrase = passPhrase;
    }

    public String getSocialClient() {
        return socialClient;
    }

    public String getSocialToken() {
        return socialToken;
    }

    public boolean isSignIn() {
        return signIn;
    }
}
