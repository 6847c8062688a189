/*
 * Decides whether a launch message from remote config should be shown. refresh parses the config
 * JSON and reads its start and end dates in dd/MM/yyyy HH.mm.ss form. It stores the message and
 * sets show to true only when the current time lies strictly between those dates and the message
 * differs from the one saved under LAUNCH_MESSAGE. Callers then read isShow and getMessage. The
 * lazily created single instance keeps this state between calls.
 */
package app.core;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import account.RemoteConfigManager;
import com.zenroro.b2b.core.APPNucleus;
import launch.LaunchMessage;

public class LaunchMessageManager {
    private static LaunchMessageManager instance;
    private String message;
    private boolean show;

    public static LaunchMessageManager getInstance() {
        if (instance == null) {
            instance = new LaunchMessageManager();
        }
        return instance;
    }

    public void refresh() {
        // Clearing show first means any early exit, including the caught exceptions, leaves it
        // false; message keeps its earlier value when nothing is shown.
        setShow(false);
        Date currentDate = Calendar.getInstance().getTime();
        try {
            String preferenceString = RemoteConfigManager.getInstance().getLaunchMessage();
            LaunchMessage launchMessage = new Gson().fromJson(preferenceString, LaunchMessage.class);
            SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy HH.mm.ss");
            Date start = formatter.parse(launchMessage.startDate);
            Date expiry = formatter.parse(launchMessage.endDate);
            String message = launchMessage.message;
            String launchMessageShown = APPNucleus.getAppPreferences().getString("LAUNCH_MESSAGE", "");
            if (message != null) {
                if (currentDate.compareTo(start) > 0 && (currentDate.compareTo(expiry) < 0) && !launchMessageShown.equals(message)) {
                    this.message = message;
                    setShow(true);
                } else if (currentDate.compareTo(expiry) > 0) {
                    APPNucleus.getAppPreferences().put("LAUNCH_MESSAGE", null);
                }
            }
        } catch (JsonSyntaxException | ParseException | NullPointerException ignored) {
            // A missing config string makes Gson return null, and the field reads that follow
            // throw NullPointerException, which is caught here along with bad JSON and unparsable
            // dates.
            LaunchMessageManager.getInstance().setShow(false);
        }
    }

    public String getMessage() {
        return message;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
