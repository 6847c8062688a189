/*
 * Static helpers shared by the master template views. They parse color strings with fallbacks,
 * pick random palette colors, map alignment words to Gravity, convert dp to px, check empty text
 * and lists, parse integers safely, build an auth header and send click events through the app
 * dispatcher.
 */
package com.zenroro.basetemplate.mastertemplate;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.Layout;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.service.AuthenticationManager;
import com.zenroro.basetemplate.mastertemplate.model.TextWithColor;
import com.zenroro.basetemplate.mastertemplate.votransform.BaseMasterItemTransform;
import com.zenroro.basetemplate.mastertemplate.votransform.ColoredText;

import java.util.List;

public class Utils {
    /**
     * Color resources of the offer palette.
     */
    static final int[] offerColors = {
            R.color.offer_1,
            R.color.offer_2,
            R.color.offer_3,
            R.color.offer_4,
            R.color.offer_5,
            R.color.offer_6,
            R.color.offer_7
    };

    public static final String MASTER_DEFAULT_BACKGROUND = "#eeeeee";



    /**
     * The palette used by both random getColor methods.
     */
    private static int[] colors = {
            R.color.p_l1,
            R.color.p_l2,
            R.color.p_l3,
            R.color.p_l4,
            R.color.p_l5,
            R.color.p_l6};

    public static final String MASTER_DEFAULT_TEXT = "#000000";


    public static boolean checkEmpty(final String text) {
        return null == text || text.isEmpty();
    }

    /**
     * True only for a non-null list that has at least one element.
     */
    public static boolean isValid(List list) {
        if (list != null && list.size() > 0) {
            return true;
        }
        return false;
    }


    /**
     * The argument is not used; the result is a random entry of colors, the same as getColor().
     */
    public static int getColor(int i) {
        int p = (int) (Math.random() * colors.length);
        return colors[p];
    }


    public static int getColor() {
        int p = (int) (Math.random() * colors.length);
        return colors[p];
    }

    public static int parseColor(String color) {
        // The black resource id is the fallback, so a text color that does not parse becomes
        // black, not transparent.
        return getColor(color, R.color.black);
    }

    public static int parseBackgroundColor(String color) {
        // The null literal selects the String overload, so an unparsable background ends up
        // transparent.
        return getColor(color, null);
    }


    /**
     * Tries the color first, then defaultColor, then the transparent resource. Any exception
     * counts as a failure, including one from a null string.
     */
    public static int getColor(String color, String defaultColor) {
        int parseColor;
        try {
            parseColor = Color.parseColor(color);
        } catch (Exception e) {
            if (null != defaultColor) {
                try {
                    parseColor = Color.parseColor(defaultColor);
                } catch (Exception e1) {
                    parseColor = APPNucleus.getAppContext().getResources().getColor(R.color.transparent);
                }
            } else {
                parseColor = APPNucleus.getAppContext().getResources().getColor(R.color.transparent);
            }
        }
        return parseColor;
    }

    public static int getColor(String color, int defaultColor) {
        int parseColor;
        try {
            // A missing "#" is added, so "ff0000" is parsed as "#ff0000". An empty or null string
            // is left as it is and fails into the fallback.
            if (!checkEmpty(color) && !color.contains("#"))
                color = "#" + color;
            parseColor = Color.parseColor(color);
        } catch (Exception e) {
            // A defaultColor of 0 means no resource was given, so the fallback is transparent.
            if (0 != defaultColor)
                parseColor = APPNucleus.getAppContext().getResources().getColor(defaultColor);
            else
                parseColor = APPNucleus.getAppContext().getResources().getColor(R.color.transparent);

        }
        return parseColor;
    }

    public static int dpToPx(int dp) {
        // Uses the system display metrics and truncates the result. For example, 16 dp at density
        // 2.0 gives 32 px, and at density 1.5 it gives 24 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }
    public static int dpToPx(long dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    public static void dispatchClickEvent(int position, BaseMasterItemTransform vo) {
        Bundle args = new Bundle();
        // The event name and the key for the position share the same string, which listeners read
        // back from the Bundle.
        args.putInt("MASTER_CLICK_EVENT", position);
        args.putParcelable("ARGUMENTS", vo);
        CoreEvent event1 = new CoreEvent("MASTER_CLICK_EVENT", args);
        APPNucleus.getmDispatcher().dispatchEvent(event1);
    }

    public static void dispatchViewAllClickEvent(int pos, BaseMasterItemTransform vo) {
        Bundle args = new Bundle();
        args.putInt("MASTER_CLICK_EVENT", pos);
        // Same event as dispatchClickEvent; only this flag tells a view-all click apart from a
        // plain item click.
        args.putBoolean("MASTER_VIEW_ALL_CLICK", true);
        args.putParcelable("ARGUMENTS", vo);
        CoreEvent event1 = new CoreEvent("MASTER_CLICK_EVENT", args);
        APPNucleus.getmDispatcher().dispatchEvent(event1);
    }


    public static int getAlignmentGravity(String alignment) {
        int gravity ;
        // Null or empty becomes "" first, because a switch on a null String throws. Any unknown
        // word falls to the default, CENTER.
        switch (!checkEmpty(alignment) ? alignment:"") {
            case "left":
                gravity = Gravity.LEFT;
                break;
            case "right":
                gravity = Gravity.RIGHT;
                break;
            case "center":
                gravity = Gravity.CENTER;
                break;

            default:
                gravity = Gravity.CENTER;
                break;
        }
        return gravity;
    }

    public static int getAlignmentGravity(String alignment, AppCompatTextView textView) {
        int gravity ;
        switch (!checkEmpty(alignment) ? alignment:"") {
            case "left":
                gravity = Gravity.LEFT;
                break;
            case "right":
                gravity = Gravity.RIGHT;
                break;
            // On API 26 and above, "center" also sets inter-word justification on the view, the
            // same as "justify".
            case "center":
                gravity = Gravity.CENTER;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    textView.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
                }
                break;
            case "justify":
                gravity = Gravity.CENTER;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    textView.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
                }
                break;
            default:
                gravity = Gravity.CENTER;
                break;
        }
        return gravity;
    }


    public static boolean checkEmpty(ColoredText textColor) {
        return (textColor == null || checkEmpty(textColor.getText()));
    }

    public static boolean checkEmpty(TextWithColor textColor) {
        return (textColor == null || checkEmpty(textColor.getText()));
    }

    public static boolean isMobile(Context context) {
        // PhoneType 0 is TelephonyManager.PHONE_TYPE_NONE, so any device with a telephony radio
        // counts as mobile.
        return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getPhoneType() != 0;
    }

    /**
     * Null, empty or non-numeric input gives 0. For example, "12" gives 12 and "abc" gives 0.
     */
    public static int getInt(String value) {
        if (null == value || value.length() == 0) {
            return 0;
        }
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
    /**
     * Gives "Bearer " followed by the access token, or "" when there is no token.
     */
    public static String getAuthorizationIfNotNull(){
        if(Utils.checkEmpty(AuthenticationManager.getInstance().getAccessToken())){
            return "";
        }

        return "Bearer "+ AuthenticationManager.getInstance().getAccessToken();
    }

}
