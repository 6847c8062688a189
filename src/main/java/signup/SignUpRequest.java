/*
 * An immutable holder: the constructor takes all twelve values and each getter returns one of them
 * unchanged. Nothing is checked, so null strings pass straight through to callers. Five booleans
 * sit between the strings in the parameter list, so a caller must follow the parameter order
 * exactly.
 */
package signup;

/**
 * What the sign-up / sign-in (OTP) screen is opened with ({@code app.core.AppUtils.openAuthScreen}): the user's
 * number, e-mail, password, name and gender as far as known, and how the user signs in.
 */
public class SignUpRequest {

    private final String phoneNumber;
    /**
     * Only a flag. The password text itself is kept in passwordText.
     */
    private final boolean password;
    private final boolean unverified;
    private final String email;
    private final String passwordText;
    private final String name;
    private final String gender;
    private final boolean social;
    private final boolean useOtp;
    private final boolean signIn;
    private final String socialClient;
    private final String socialToken;

    /**
     * Arguments are stored as given, in parameter order; none is validated or defaulted.
     */
    public SignUpRequest(String phoneNumber, boolean password, boolean unverified, String email, String passwordText,
                         String name, String gender, boolean social, boolean useOtp, boolean signIn,
                         String socialClient, String socialToken) {
        this.phoneNumber = phoneNumber;
        this.password = password;
        this.unverified = unverified;
        this.email = email;
        this.passwordText = passwordText;
        this.name = name;
        this.gender = gender;
        this.social = social;
        this.useOtp = useOtp;
        this.signIn = signIn;
        this.socialClient = socialClient;
        this.socialToken = socialToken;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public boolean isPassword() {
        return password;
    }

    public boolean isUnverified() {
        return unverified;
    }

    public String getEmail() {
        return email;
    }

    /**
     * Returns passwordText, not the boolean password field, which isPassword reads.
     */
    public String getPassword() {
        return passwordText;
    }

    public String getName() {
        return name;
    }

    public String getGender() {
        return gender;
    }

    public boolean isSocial() {
        return social;
    }

    public boolean isUseOtp() {
        return useOtp;
    }

    public boolean isSignIn() {
        return signIn;
    }

    public String getSocialClient() {
        return socialClient;
    }

    public String getSocialToken() {
        return socialToken;
    }
}
