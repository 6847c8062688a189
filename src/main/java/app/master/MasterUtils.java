/*
 * Static helpers shared by the master page tiles: null-safe emptiness checks, dp-to-pixel
 * conversion, color parsing with fallbacks, and mapping text alignment to gravity. Others send
 * click events through the app dispatcher, build an auth header, or build a multipart image part
 * for uploads. No helper keeps state apart from the two color resource tables.
 */
package app.master;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Layout;
import android.util.Base64;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import account.AuthManager;

import com.nnnow.arvind.R;
import com.zenroro.basetemplate.mastertemplate.model.TextWithColor;
import com.zenroro.basetemplate.mastertemplate.votransform.BaseMasterItemTransform;
import com.zenroro.basetemplate.mastertemplate.votransform.ColoredText;

import java.io.File;
import java.util.List;

import com.zenroro.b2b.core.APPNucleus;

import com.zenroro.b2b.core.events.CoreEvent;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MasterUtils {

    public static boolean isTextEmpty(TextWithColor textWithColor) {
        return textWithColor == null || isEmpty(textWithColor.getText());
    }

    public static boolean isNotEmpty(List o) {
        // True only for a list with at least one element; null counts as empty.
        return !(o == null || o.size() <= 0);
    }

    public static boolean isColoredTextEmpty(ColoredText coloredText) {
        return coloredText == null || isEmpty(coloredText.getText());
    }

    public static boolean isEmpty(String o) {
        return o == null || o.isEmpty();
    }

    /**
     * The section index is stored under the same key as the event name, and the item travels as a
     * Parcelable under ARGUMENTS to whatever handles MASTER_CLICK_EVENT.
     */
    public static void postClickEvent(int sectionIndex, BaseMasterItemTransform item) {
        Bundle bundle = new Bundle();
        bundle.putInt("MASTER_CLICK_EVENT", sectionIndex);
        bundle.putParcelable("ARGUMENTS", item);

        CoreEvent event = new CoreEvent("MASTER_CLICK_EVENT", bundle);
        APPNucleus.getmDispatcher().dispatchEvent(event);
    }

    /**
     * Sends the same event as postClickEvent, told apart only by the extra MASTER_VIEW_ALL_CLICK
     * flag set to true.
     */
    public static void postViewAllClickEvent(int sectionIndex, BaseMasterItemTransform item) {
        Bundle bundle = new Bundle();
        bundle.putInt("MASTER_CLICK_EVENT", sectionIndex);
        bundle.putBoolean("MASTER_VIEW_ALL_CLICK", true);
        bundle.putParcelable("ARGUMENTS", item);

        CoreEvent event = new CoreEvent("MASTER_CLICK_EVENT", bundle);
        APPNucleus.getmDispatcher().dispatchEvent(event);
    }

    /**
     * Uses the system display metrics and truncates toward zero, so at density 2.5 a value of 3 dp
     * gives 7 px, not 8.
     */
    public static int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics()
        );
    }

    /**
     * Same conversion for a long, which is widened to float for applyDimension.
     */
    public static int dpToPxLong(long dp) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics()
        );
    }

    /**
     * Returns the gravity for the caller to apply. The view is only touched for justify or center,
     * which on API 26 and above also turn on inter-word justification. Empty, null or unknown
     * values give center.
     */
    public static int applyAlignment(String alignment, AppCompatTextView textView) {
        int gravity;
        if (isEmpty(alignment)) {
            return Gravity.CENTER;
        }
        switch (alignment) {
            case "right":
                gravity = Gravity.RIGHT;
                break;
            case "justify":
            case "center":
                gravity = Gravity.CENTER;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    textView.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
                }
                break;
            case "left":
                gravity = Gravity.LEFT;
                break;
            default:
                gravity = Gravity.CENTER;
        }
        return gravity;
    }

    /**
     * Gives an empty string when no access token is held, otherwise the token with a Bearer
     * prefix.
     */
    public static String getAuthHeader() {
        if (isEmpty(AuthManager.getInstance().getAccessToken())) {
            return "";
        } else {
            return "Bearer " + AuthManager.getInstance().getAccessToken();
        }
    }

    static final int[] offerColors = new int[]{
            R.color.offer_1,
            R.color.offer_2,
            R.color.offer_3,
            R.color.offer_4,
            R.color.offer_5,
            R.color.offer_6,
            R.color.offer_7,
    };

    private static int[] priceColors = {
            R.color.p_l1,
            R.color.p_l2,
            R.color.p_l3,
            R.color.p_l4,
            R.color.p_l5,
            R.color.p_l6
    };

    public static String base64Encode(String string) {
        // Bytes come from the platform default charset, and NO_WRAP keeps the encoded result on
        // one line.
        byte[] values = string.getBytes();
        return Base64.encodeToString(values, Base64.NO_WRAP);
    }

    public static int randomPriceColor() {
        // Picks one of the six price colors with equal chance; the result is a color resource id,
        // not a color value.
        return priceColors[(int) (Math.random() * priceColors.length)];
    }

    public static int randomPriceColorAt(int position) {
        return priceColors[(int) (Math.random() * priceColors.length)];
    }


    public static int parseColor(String color) {
        return parseColorWithAlt(color, null);
    }

    public static int parseColorOrBlack(String color) {
        return parseColorOr(color, R.color.black);
    }

    /**
     * Adds a leading # when the text has none, so "ff0000" parses as red. Empty or unparsable
     * text, null included, lands in the catch. There defaultColor is resolved as a color resource
     * id, or transparent is used when it is 0.
     */
    public static int parseColorOr(String color, int defaultColor) {
        try {
            return Color.parseColor(isEmpty(color) || color.contains("#") ? color : "#" + color);
        } catch (Exception e) {
            if (defaultColor != 0) {
                return APPNucleus.getAppContext().getResources().getColor(defaultColor);
            } else {
                return APPNucleus.getAppContext().getResources().getColor(R.color.transparent);
            }
        }
    }

    /**
     * Tries the color text exactly as given, with no # added, then alt when it is not null. If
     * both fail, the transparent color resource is returned.
     */
    public static int parseColorWithAlt(String color, String alt) {
        try {
            return Color.parseColor(color);
        } catch (Exception e) {
            try {
                if (alt != null) {
                    return Color.parseColor(alt);
                }
            } catch (Exception ignored) {

            }
            return APPNucleus.getAppContext().getResources().getColor(R.color.transparent);
        }
    }

    public static float dpToPxFloat(float px) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, px, APPNucleus.getAppContext().getResources().getDisplayMetrics());
    }

    /**
     * Returns 0 for null, empty, non-numeric or out-of-range text, so "42" gives 42, while "4x"
     * and "9999999999" give 0.
     */
    public static int parseIntOrZero(String numString) {
        if (numString == null || numString.length() == 0) {
            return 0;
        }
        try {
            return Integer.parseInt(numString);
        } catch (NumberFormatException ignored) {

        }
        return 0;
    }

    /**
     * The part is sent under the form field "image" with the file's own name, and its body has
     * media type multipart/form-data.
     */
    public static MultipartBody.Part createImagePart(File file) {
        // Create RequestBody for the file
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);

        // Create MultipartBody.Part using the request body
        return MultipartBody.Part.createFormData("image", file.getName(), requestBody);
    }
}
