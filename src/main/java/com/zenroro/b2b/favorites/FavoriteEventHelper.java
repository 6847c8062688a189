/*
 * UI helper for the favourites screen. It opens the size picker for a product, shows an
 * add-confirmation dialog with a shortcut to the bag, builds the custom tab views and starts login
 * for a result. The size dialog is kept in a field so a later call can dismiss it.
 */
package com.zenroro.b2b.favorites;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.zenroro.b2b.R;
import com.zenroro.b2b.common.ProductEventHelper;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.activity.AtomicActivity;
import com.zenroro.b2b.favorites.adapters.FavouritesPagerAdapter;
import com.zenroro.b2b.favorites.transform.ProductVOTransform;
import com.zenroro.b2b.fragments.AppFactory;
import com.zenroro.b2b.myaccount.login.LoginActivity;
import com.zenroro.b2b.myaccount.login.LoginActivityArgument;
import com.zenroro.b2b.pdp.SizeSelectionDialog;
import com.zenroro.b2b.views.CustomTextView;

import java.util.ArrayList;

public class FavoriteEventHelper extends ProductEventHelper {
    SizeSelectionDialog dialog;

    public FavoriteEventHelper(AtomicActivity mContext) {
        super(mContext);
    }



    public void showSizeDialog(ProductVOTransform productVOTransform, int resultAction) {
        dialog = new SizeSelectionDialog();
        dialog.setArguments(new Bundle());
        // The cast requires the style's sizes to be an `ArrayList`; any other list type throws
        // `ClassCastException` here.
        dialog.getArguments().putParcelableArrayList("ARGUMENTS", (ArrayList<? extends Parcelable>) productVOTransform.getStyleInfo().getSizes());
        dialog.getArguments().putBoolean("SHOW_FIT_GUIDE", false);
        dialog.getArguments().putString("TYPE", "SIZE");
        // With size mapping on, the title uses the tenant label, so "Waist" gives "Which Waist?";
        // otherwise it falls back to the generic string resource.
        dialog.getArguments().putString("TITLE",productVOTransform.isSizeMappingEnabled()? String.format("%s %s%s","Which", productVOTransform.getTenantSizeLabel() ,"?"): APPNucleus.getAppContext().getString(R.string.which_size));
        // The result action is passed through unchanged so the dialog's result can be routed back
        // to the caller's action.
        dialog.getArguments().putInt("RESULT_ACTION",resultAction);
        dialog.show(activity.getSupportFragmentManager(), SizeSelectionDialog.class.getName());

    }

    public void cancelSizeDialogIfShowing() {
        // Dismisses only a visible dialog; the field is cleared only in that case.
        if (dialog != null && dialog.isVisible()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public void showSuccessDialog(String title) {
        // The activity is captured in a local so the button lambda can start checkout from it.
        Activity context = activity;
        AlertDialog.Builder builder1 = new AlertDialog.Builder(activity);
        builder1.setMessage(title);
        builder1.setPositiveButton(
                "Ok",
                null);
        builder1.setNegativeButton(
                "Go to Bag",
                (dialog, id) -> {
                    AppFactory.getInstance().startChekoutActivity(context,1,null);
                });
        builder1.show();
    }

    public void setUptabs(TabLayout tabLayout) {

        // Each tab gets a custom view built from its own index.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {

            tabLayout.getTabAt(i).setCustomView(getTabView(i, activity.getLayoutInflater()));
        }
    }

    public View getTabView(int index, LayoutInflater inflater) {
        View customView = inflater.inflate(R.layout.favourite_tab_view, null);
        CustomTextView tab = (CustomTextView) customView.findViewById(R.id.tab_text);
        // The index reads `FavouritesPagerAdapter.names`, so the tab count must not exceed that
        // array's length.
        tab.setText(FavouritesPagerAdapter.names[index]);
        return customView;
    }

    public void startLoginActivityForResult() {
        LoginActivityArgument loginActivityArgument = new LoginActivityArgument(7, 1);
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("ARGUMENTS", loginActivityArgument);
        // The result returns to this activity's `onActivityResult` with request code 1.
        activity.startActivityForResult(intent, 1);
    }
}
