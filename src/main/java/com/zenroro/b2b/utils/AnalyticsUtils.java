/*
 * Sends analytics events to Firebase Analytics, building event names and group ids from template
 * items. The two story helpers compose a suffix from the item's section index and type details,
 * and a group id from the story index, position, title and identity. They then call logGAEvent,
 * which joins the suffix to the event id with a double underscore and logs it with group_id as its
 * only parameter. The string constants are the short codes used in those names.
 */
package com.zenroro.b2b.utils;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.basetemplate.mastertemplate.Utils;
import com.zenroro.basetemplate.mastertemplate.votransform.BaseMasterItemTransform;
import com.zenroro.basetemplate.mastertemplate.votransform.BaseQuickLinkTransform;
import com.zenroro.basetemplate.mastertemplate.votransform.NavTreeItemTransform;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class AnalyticsUtils {

    private AnalyticsUtils() {
    }

    public final static void logGAEvent(String eventId, String eventSuffix, String groupId, Bundle bundle) {

        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(APPNucleus.getAppContext());

        // Example: eventId "tap" with suffix "2_scar_click" logs "tap__2_scar_click"; a null or
        // empty suffix leaves "tap" unchanged.
        if (eventSuffix != null && !eventSuffix.isEmpty()) {
            eventSuffix = "__" + eventSuffix;
        } else {
            eventSuffix = "";
        }

        eventId = eventId + eventSuffix;

        // The passed bundle is not forwarded; only the group id is sent
        Bundle eventBundle = new Bundle();

        eventBundle.putString("group_id", groupId);


        firebaseAnalytics.logEvent(eventId, eventBundle);

        // Prints only when AppLogger logging is switched on.
        AppLogger.debug("FIREBASE__LOGGING__EVENT", eventId + " " + groupId);
    }

    public static void logStoryCarouselClickEventWithAction(BaseMasterItemTransform gaObject, @EventCategory String action, String sectionType, String eventTag) {
        // Example: section index 3 and action CLICK give the suffix "3_scar_click".
        String eventSuffix = gaObject.getSectionIndex() + "_" + STORY_CAROUSEL + "_" + action;
        // The group id is sectionType and story index joined by "_", with "_" plus identity
        // appended when Utils.checkEmpty reports the identity as not empty.
        String groupId = sectionType + "_" + gaObject.getStoryIndex();
        groupId = !Utils.checkEmpty(gaObject.getIdentity()) ? groupId + "_" + gaObject.getIdentity() : groupId;
        logGAEvent(eventTag, eventSuffix, groupId, null);

    }

    public static void logStoryClickEventWithAction(BaseMasterItemTransform gaObject, String sectionType, String eventTag) {
        // Nothing is logged when the story type or the event tag is null.
        if (gaObject.getStoryType() != null & eventTag != null) {
            String eventSuffix = gaObject.getSectionIndex() + "_" + gaObject.getStoryType() + "_" + sectionType;
            String groupId = gaObject.getStoryIndex();
            // Quick links add "_", their colored text, "_" and position; nav-tree items add the
            // title from getLeftNavTitle, then "_" and position. Any other item keeps the bare
            // story index.
            if (gaObject instanceof BaseQuickLinkTransform) {
                groupId += "_" + ((BaseQuickLinkTransform) gaObject).getColoredText().getText() + "_" + gaObject.getPosition();
            } else if (gaObject instanceof NavTreeItemTransform) {
                groupId += getLeftNavTitle(((NavTreeItemTransform) gaObject)) + "_" + gaObject.getPosition();
            }
            groupId = !Utils.checkEmpty(gaObject.getIdentity()) ? groupId + "_" + gaObject.getIdentity() : groupId;
            logGAEvent(eventTag, eventSuffix, groupId, null);

        }
    }

    /**
     * Returns "" for an empty title, else "_" plus its text, so the caller appends it with no
     * separator of its own.
     */
    private static String getLeftNavTitle(NavTreeItemTransform transform) {
        if (Utils.checkEmpty(transform.getTitle()))
            return "";
        else {
            return "_"+ transform.getTitle().getText();
        }
    }

    /**
     * Source retention means the annotation is discarded at compile time and only marks which
     * values a parameter expects.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface EventCategory {
    }

    /**
     * Short codes placed into event suffixes; changing a value changes the event names that get
     * reported.
     */
    public static final String CLICK = "click";
    public static final String VIEW_ALL = "vall";
    public static final String NEXT = "next";
    public static final String PREVIOUS = "prev";
    public static final String CKT_SHIP = "ckt_ship";
    public static final String CKT_PAY = "ckt_pay";
    public static final String FORGOT_PW = "frgt_pswrd";
    public static final String PDP = "pdp";
    public static final String PLAY = "play";
    public static final String STORY_CAROUSEL_CHANGE = "chng";
    public static final String ZERO_RESULT = "zero_result";
    public static final String SHARE = "shr";
    public static final String DELIGHT = "delight";
    public static final String FILTER = "filter";
    public static final String SORT = "sort";
    public static final String LOGIN = "login";
    public static final String BASE_TEMPLATE = "bt";
    public static final String HOME = "home2";
    public static final String BRAND = "brand";
    public static final String SEARCH = "search";
    public static final String BAG = "bag";
    public static final String P_CAROUSEL = "pcar";
    public static final String LISTING = "listing";
    public static final String STORY_CAROUSEL = "scar";


}
