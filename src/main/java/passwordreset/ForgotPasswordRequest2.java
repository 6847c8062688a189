package passwordreset;

/**
 * The e-mail or phone number that a password reset link is sent for (forgot password).
 */
public class ForgotPasswordRequest2 {

    /**
     * Sent as given; nothing here checks that it is an e-mail or number.
     */
    private final String userName;

    public ForgotPasswordRequest2(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }
}
