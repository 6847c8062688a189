package com.zenroro.b2b.pdp;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.nnnow.arvind.R;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.fragments.AppFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PDPActivityTest extends ProductScreenTest {

    /** The product page as a listing tile opens it (ProductEventHelper -> AppFactory). */
    private static PDPActivity openProduct(String styleId) {
        Intent intent = AppFactory.getInstance().createPDPWithStyleIdIntent(styleId, APPNucleus.getAppContext());
        return Robolectric.buildActivity(PDPActivity.class, intent).setup().get();
    }

    @Test
    public void productPageLoads() {
        PDPActivity activity = openProduct("AR1001");
        waitUntil("the product is shown", () -> shown(activity.findViewById(R.id.product_name)));
        assertEquals("Slim Fit Oxford Shirt", ((TextView) activity.findViewById(R.id.product_name)).getText().toString());
    }
}
