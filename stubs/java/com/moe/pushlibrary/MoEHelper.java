// Stand-in for MoEngage's MoEHelper (com.moe.pushlibrary; no MoEngage artifact is served). It keeps the user
// attributes the app sets and forgets them on logout; nothing is sent to MoEngage.
package com.moe.pushlibrary;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class MoEHelper {

    private static MoEHelper instance;

    private final Map<String, String> userAttributes = new HashMap<>();

    private MoEHelper() {
    }

    public static synchronized MoEHelper getInstance(Context context) {
        if (instance == null) {
            instance = new MoEHelper();
        }
        return instance;
    }

    public synchronized void setUniqueId(String uniqueId) {
        userAttributes.put("USER_ATTRIBUTE_UNIQUE_ID", uniqueId);
    }

    public synchronized void setEmail(String email) {
        userAttributes.put("USER_ATTRIBUTE_USER_EMAIL", email);
    }

    public synchronized void setNumber(String number) {
        userAttributes.put("USER_ATTRIBUTE_USER_MOBILE", number);
    }

    public synchronized void setFullName(String fullName) {
        userAttributes.put("USER_ATTRIBUTE_USER_NAME", fullName);
    }

    public synchronized void logoutUser() {
        userAttributes.clear();
    }
}
