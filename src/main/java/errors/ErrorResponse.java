package errors;

/**
 * The notice the checkout shows over the shipping step, as the remote config's "checkout_banner" JSON gives it:
 * whether it shows, its header and its message.
 */
public class ErrorResponse {

    /**
     * False unless the JSON sets it, so by default the notice does not show.
     */
    private boolean enabled;
    private String header;
    private String message;

    public boolean isEnabled() {
        return enabled;
    }

    public String getHeader() {
        return header;
    }

    public String getMessage() {
        return message;
    }
}
