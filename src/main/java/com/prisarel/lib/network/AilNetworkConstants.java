/*
 * Shared names and values for the network package: broadcast action names, a ping interval, ping
 * commands that send a single packet each, and the attribute keys FirebaseLogger puts on HTTP
 * metrics.
 */
package com.prisarel.lib.network;

public class AilNetworkConstants {

    public  static final String ACTION_SYSTEM_NETWORK_EVENT = "android.net.conn.CONNECTIVITY_CHANGE";
    public  static final String ACTION_NETWORK_STATE = "com.prisarel.nnnow.action.intent_service";
    public  static final String CURRENT_NETWORK_STATE = "CURRENT_NETWORK_STATE";

    public static final int NETWORK_PING_FREQUENCY = 5000;


    public static final String  PING_ONE = "ping -c 1    8.8.8.8";
    public static final String  PING_TWO = "ping -c 1    8.8.4.4";



    /**
     * These keys label the attributes on every recorded Firebase HTTP metric, so renaming one
     * changes how that data is grouped.
     */
    public static final String CORRELATION_ID = "correlationId";
    public static final String FAILURE_STATUS_CODE = "failureStatusCode";
    public static final String REQUEST_TYPE = "HttpMethod";


}
