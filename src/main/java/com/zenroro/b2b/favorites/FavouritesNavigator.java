/*
 * Screen-level helpers for the favourites activity: custom tab views, the size picker for a
 * product, an error dialog with a shortcut to the bag, and the login screen. It builds on
 * ProductEventHelper and uses its activity field for inflating, the fragment manager and starting
 * activities. The size dialog is kept so it can be dismissed later.
 */
package com.zenroro.b2b.favorites;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.common.ProductEventHelper;
import app.navigation.Navigator;
import com.zenroro.b2b.favorites.adapters.FavouritesPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.nnnow.arvind.R;
import com.zenroro.b2b.core.activity.AtomicActivity;
import com.zenroro.b2b.favorites.transform.ProductVOTransform;
import com.zenroro.b2b.myaccount.login.LoginActivity;
import com.zenroro.b2b.myaccount.login.LoginActivityArgument;
import com.zenroro.b2b.pdp.SizeDialog;
import com.zenroro.b2b.views.CustomTextView;

import java.util.ArrayList;

public class FavouritesNavigator extends ProductEventHelper {

    /**
     * Set by showSizeDialog and cleared only when dismissSizeDialog closes a visible dialog.
     */
    SizeDialog sizeDialog;

    public FavouritesNavigator(AtomicActivity activityHost) {
        super(activityHost);
    }

    public void dismissSizeDialog() {
        // Nothing happens if the dialog was never shown or is no longer visible; in that case the
        // field keeps its reference.
        if (sizeDialog != null && sizeDialog.isVisible()) {
            sizeDialog.dismiss();
            sizeDialog = null;
        }
    }

    public View createTabView(int position, LayoutInflater inflater) {
        View tabView = inflater.inflate(R.layout.favourite_tab_view, null);
        CustomTextView tabTextView = (CustomTextView) tabView.findViewById(R.id.tab_text);
        // The label comes from FavouritesPagerAdapter.names, so position must be within that
        // array.
        tabTextView.setText(FavouritesPagerAdapter.names[position]);
        return tabView;
    }

    public void setupTabs(TabLayout tabLayout) {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            tabLayout.getTabAt(i).setCustomView(createTabView(i, activity.getLayoutInflater()));
        }
    }

    public void showSizeDialog(ProductVOTransform product, int rid) {
        sizeDialog = new SizeDialog();
        sizeDialog.setArguments(new Bundle());
        // The dialog takes all its options from the arguments bundle; the size list is cast
        // because putParcelableArrayList accepts only an ArrayList.
        sizeDialog.getArguments().putParcelableArrayList("ARGUMENTS", (ArrayList) product.getStyleInfo().getSizes());
        sizeDialog.getArguments().putBoolean("SHOW_FIT_GUIDE", false);
        sizeDialog.getArguments().putString("TYPE", "SIZE");
        // With size mapping on and a label of "Waist", the title becomes "Which Waist?"; otherwise
        // the which_size string is used.
        sizeDialog.getArguments().putString("TITLE", product.isSizeMappingEnabled() ? "Which" + " " + product.getTenantSizeLabel() + "?" : APPNucleus.getAppContext().getString(R.string.which_size));
        sizeDialog.getArguments().putInt("RESULT_ACTION", rid);
        sizeDialog.show(activity.getSupportFragmentManager(), SizeDialog.class.getName());
    }

    private static void goToBag(Activity activity, DialogInterface dialog, int which) {
        Navigator.getInstance().startCheckoutForResult(activity, 1, null);
    }

    public void showErrorDialog(String message) {
        // Copied into a final local so the lambda below captures this activity.
        final Activity activity = this.activity;
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this.activity);
        alertDialog.setMessage(message);
        alertDialog.setPositiveButton("Ok", null);
        // Ok only closes the dialog; Go to Bag starts checkout for a result with request code 1.
        alertDialog.setNegativeButton("Go to Bag", (dialog, which) -> goToBag(activity, dialog, which));
        alertDialog.show();
    }


    public void openLogin() {
        // Login is started for a result with request code 1, with this argument under "ARGUMENTS".
        LoginActivityArgument loginActivityArgument = new LoginActivityArgument(7, 1);
        android.content.Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("ARGUMENTS", loginActivityArgument);
        activity.startActivityForResult(intent, 1);
    }
}
