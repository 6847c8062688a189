/*
 * Builds Firebase Analytics event names and group_id values from master-template item transforms
 * and sends them. logScarEvent and logStoryEvent each assemble an element index and a prefix from
 * the bean's section index, story index, position and identity. Both then hand off to
 * logFirebaseEvent, which joins the name and index, stores the prefix under group_id, logs the
 * event and echoes it to EventLogger.
 */
package app.core;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zenroro.basetemplate.mastertemplate.votransform.BaseMasterItemTransform;
import com.zenroro.basetemplate.mastertemplate.votransform.BaseQuickLinkTransform;
import com.zenroro.basetemplate.mastertemplate.votransform.NavTreeItemTransform;

import app.master.MasterUtils;
import com.zenroro.b2b.core.APPNucleus;

public final class AnalyticsTracker {

    @NonNull
    private static String navTitleSuffix(NavTreeItemTransform navTitle) {
        // Gives an empty string when the title's colored text is empty, otherwise an underscore
        // plus that text, so a blank title adds nothing to the prefix.
        return MasterUtils.isColoredTextEmpty(navTitle.getTitle()) ? "" : "_" + navTitle.getTitle().getText();
    }

    // The bundle argument is not used; only group_id is sent with the event.
    public static final void logFirebaseEvent (final String eventName,
                                               final String elementIndex,
                                               final String prefix, Bundle bundle) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(APPNucleus.getAppContext());
        // A null or empty index leaves the name as is; for example "tap" with index "3_scar_buy"
        // becomes "tap__3_scar_buy".
        String eventLabel = eventName + (elementIndex == null || elementIndex.isEmpty() ? "" : ("__" + elementIndex));
        Bundle logBundle = new Bundle();
        logBundle.putString("group_id", prefix);
        firebaseAnalytics.logEvent(eventLabel, logBundle);
        EventLogger.logDebug("FIREBASE__LOGGING__EVENT", eventLabel + " " + prefix);
    }

    public static void logScarEvent(BaseMasterItemTransform bean, String tag, String type, String eventName) {
        // For section index 2 and tag "buy" this gives "2_scar_buy"; with type "banner", story
        // index "5" and identity "abc", the prefix becomes "banner_5_abc".
        String elementIndex = bean.getSectionIndex() + "_scar_" + tag + "";
        String prefix = type + "_" + bean.getStoryIndex();
        prefix = !MasterUtils.isEmpty(bean.getIdentity()) ? prefix + "_" + bean.getIdentity() : prefix;
        logFirebaseEvent(eventName, elementIndex, prefix, null);
    }

    public static void logStoryEvent(BaseMasterItemTransform bean, String tag, String eventName) {
        // Nothing is logged when the story type or the event name is null.
        if(bean.getStoryType() != null && eventName!=null) {
            String sectionIndex = bean.getSectionIndex() + "_" + bean.getStoryType() + "_" + tag;
            String prefix = bean.getStoryIndex();
            // Quick links add their colored text and position, nav tree items add the optional
            // title suffix and position, and any other bean keeps the bare story index.
            if (bean instanceof BaseQuickLinkTransform) {
                prefix = prefix + "_" + ((BaseQuickLinkTransform) bean).getColoredText().getText() + "_" + bean.getPosition();
            } else if (bean instanceof NavTreeItemTransform) {
                prefix = prefix + navTitleSuffix((NavTreeItemTransform) bean) + "_" + bean.getPosition();
            }
            prefix = !MasterUtils.isEmpty(bean.getIdentity()) ? prefix+"_"+bean.getIdentity() : prefix;
            logFirebaseEvent(eventName, sectionIndex, prefix, null);
        }
    }
}
