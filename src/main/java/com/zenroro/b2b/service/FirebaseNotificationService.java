/*
 * A started service whose only job is logging whatever intent starts it: the intent, each extra
 * key with its value, and the data string. It refuses binding and leaves the start mode to the
 * base Service.
 */
package com.zenroro.b2b.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.zenroro.b2b.utils.AppLogger;

public class FirebaseNotificationService extends Service {


    public FirebaseNotificationService() {
        System.out.println("Firebase service");
    }

    @Override
    public IBinder onBind(Intent intent) {
        System.out.println("Firebase service on bind");
        if (intent != null) {
            System.out.println("intent = " + intent);
        }
        // Returning null means clients cannot bind to this service.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent skips all logging.
        if (intent == null) return super.onStartCommand(intent, flags, startId);
        AppLogger.info("AilFirebase", intent.toString());
        if (intent.getExtras() != null) {
            AppLogger.info("AilFirebase", intent.getExtras().toString());
            for (String key : intent.getExtras().keySet()) {
                AppLogger.info("AilFirebase", "key = " + key);
                try {
                    // A null extra value makes toString throw NullPointerException; it is caught
                    // so the loop continues with the next key.
                    AppLogger.info("AilFirebase", key + " = " + intent.getExtras().get(key).toString());
                } catch (ClassCastException e) {
                    e.printStackTrace();
                } catch (NullPointerException ne) {
                    ne.printStackTrace();
                }
            }
            AppLogger.info("AilFirebase", "data = " + intent.getDataString());
        }
        // The start mode comes from the base Service for both logged and null intents.
        return super.onStartCommand(intent, flags, startId);
    }
}
