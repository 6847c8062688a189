/*
 * Holds one store ready for display. The constructor computes every text field once from a Store:
 * distance to two decimals with a km suffix, city:postcode, a short address, the 1-based index as
 * text, and the first contact number. It also keeps map coordinates and draws a numbered, tinted
 * balloon bitmap for the marker. The getters return these precomputed values, and raw keeps the
 * source Store.
 */
package com.zenroro.b2b.shopastore;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.nnnow.arvind.R;
import com.zenroro.b2b.model.storelocator.Store;

import java.text.DecimalFormat;

import com.zenroro.b2b.core.APPNucleus;

import account.RemoteConfigManager;

public class StoreVOTransform {
    private final String distance;
    private final int index;
    private final String locationPin;
    private final String shortAddress;
    private final String formattedIndex;
    private final String info;
    Store raw;
    int color;
    int viewType;
    final LatLng location;
    final String fcId;
    public final String fcName;
    final String phoneNumber;
    /**
     * Marker icon drawn from shop_a_store_ballon; it stays null if drawing it throws a
     * NullPointerException.
     */
    public BitmapDescriptor balloonColor;

    public StoreVOTransform(Store store, int storeIndex, int color, int viewType) {
        // A distance of 3.456 formats as "3.46 km" and 2.0 as "2 km", because #.## drops trailing
        // zeros.
        distance = new DecimalFormat("#.##").format(store.getDistance()) + " km";
        locationPin = store.getCity() + ":" + store.getPostCode();
        index = storeIndex;
        formattedIndex = storeIndex + "";
        shortAddress = getShortStoreAddress(store);
        info = store.getInfo();
        location = new LatLng(store.getLatitude(), store.getLongitude());
        fcId = store.getFcId();
        try {
            balloonColor = BitmapDescriptorFactory.fromBitmap(writeTextOnDrawable(R.drawable.shop_a_store_ballon, formattedIndex, color));
        } catch (NullPointerException ignored) {
        }
        this.viewType = viewType;
        fcName = store.getFcName();
        this.color = color;
        // Only the text before the first comma is kept, so "111, 222" gives "111"; with no contact
        // number the remote-config CRM number is used instead.
        phoneNumber = store.getContactNo() != null ? store.getContactNo().split(",")[0] : RemoteConfigManager.getInstance().getCrmPhoneNumber();
        raw = store;
    }

    /**
     * Multiplies dp by the device density and adds 0.5 before truncating, so the result rounds to
     * the nearest pixel; at density 2.0, 12 dp gives 24 px.
     */
    public static int convertToPixels(int dp) {
        return (int) (dp * APPNucleus.getDeviceDensity() + 0.5f);
    }

    /**
     * With a street number, builds "streetNo, X", where X is the street name, else the town, else
     * the city. Without one, builds "streetName, " (or nothing) followed by the town, else the
     * city. For example, street number 12 with no street name but a town gives "12, <town>". The
     * city is appended unchecked, so a null city becomes the text "null".
     */
    public static String getShortStoreAddress(Store store) {
        String streetAddress;
        if (store.getStreetNo() != null) {
            streetAddress = "" + store.getStreetNo();
            streetAddress += ", ";
            if (store.getStreetName() != null) {
                streetAddress += store.getStreetName();
            } else if (store.getTown() != null) {
                streetAddress += store.getTown();
            } else {
                streetAddress += store.getCity();
            }
        } else {
            if (store.getStreetName() != null) {
                streetAddress = "" + store.getStreetName();
                streetAddress += ", ";
            } else {
                streetAddress = "";
            }
            if (store.getTown() != null) {
                streetAddress += store.getTown();
            } else {
                streetAddress += store.getCity();
            }
        }
        return streetAddress;
    }

    /**
     * Tints the drawable with MULTIPLY, which keeps its shading while colouring it. It is drawn
     * into a square bitmap sized by the padding_32 dimension, and the text is painted centred in
     * black monospace at 12 dp.
     */
    private Bitmap writeTextOnDrawable(int drawableId, String text, int color) {
        Drawable bm = ContextCompat.getDrawable(APPNucleus.getAppContext(), drawableId);
        bm.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
        Bitmap bitmap = Bitmap.createBitmap((int) APPNucleus.getAppContext().getResources().getDimension(R.dimen.padding_32), (int) APPNucleus.getAppContext().getResources().getDimension(R.dimen.padding_32), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        paint.setTypeface(Typeface.MONOSPACE);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(convertToPixels(12));
        // text size in pixels
        Rect bnd = new Rect();
        paint.getTextBounds(text, 0, text.length(), bnd);
        Canvas canvas = new Canvas(bitmap);
        bm.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        bm.draw(canvas);
        if (bnd.width() >= canvas.getWidth() - 4)
            paint.setTextSize(convertToPixels(12));
        // text size in pixels
        float textHeight = paint.descent() + paint.ascent();
        // ascent is negative, so descent + ascent is negative and subtracting half of it pushes
        // the baseline down to centre the glyphs. For example, height 64, ascent -11 and descent 3
        // give 32 - (-4) = 36. The text is then drawn 2 px left and 2 px lower.
        int textOffset = (int) ((canvas.getHeight() / 2) - textHeight / 2);
        canvas.drawText(text, canvas.getWidth() / 2 - 2, textOffset + 2, paint);//x,y
        return bitmap;
    }

    public String getAddress() {
        return shortAddress;
    }

    public String getDistance() {
        return distance;
    }

    public String getFcId() {
        return fcId;
    }

    public String getFcName() {
        return fcName;
    }

    public String getFormattedIndex() {
        return formattedIndex;
    }

    public int getIndex() {
        return index;
    }

    public String getInfo() {
        return info;
    }

    public LatLng getLocation() {
        return location;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public Store getRaw() {
        return raw;
    }

}
