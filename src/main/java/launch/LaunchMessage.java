package launch;

/**
 * The launch message of the remote config (JSON): the text and the period ("dd/MM/yyyy HH.mm.ss") it is shown in.
 */
public class LaunchMessage {

    public String message;
    /**
     * Start and end of the showing period, as "dd/MM/yyyy HH.mm.ss" text.
     */
    public String startDate;
    public String endDate;
}
