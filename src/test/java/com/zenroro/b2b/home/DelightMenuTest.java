/*
 * Opens the home screen, waits for the menu dialog tagged delight that home shows, and taps the
 * first entry of a group to check that PLPActivity is started. The dialog's decor view is measured
 * and laid out by hand so that the outer list and the nested group lists create view holders that
 * can be found and clicked.
 */
package com.zenroro.b2b.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.nnnow.arvind.R;
import com.zenroro.b2b.host.Host;
import com.zenroro.b2b.mastertemplate.BrandParams;
import com.zenroro.b2b.plp.PLPActivity;
import com.zenroro.basetemplate.mastertemplate.BaseBrandActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The delight menu, as home opens it after the start, opens the listing of a category tapped in it. */
public class DelightMenuTest extends HomeTestBase {

    /** Lays the view out on a phone-sized screen, as the window does once it is shown. */
    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    @Test
    public void aCategoryTappedInTheMenuOpensItsListing() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseBrandActivity.class);
        intent.putExtra("ARGUMENTS", new BrandParams(true));
        FragmentActivity home = (FragmentActivity) Host.show(intent);
        waitUntil("the menu is shown", () -> home.getSupportFragmentManager().findFragmentByTag("delight") != null);
        DialogFragment menu = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("delight");
        View root = menu.getDialog().getWindow().getDecorView();
        RecyclerView list = root.findViewById(R.id.list_view);
        waitUntil("the menu's groups are listed", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);

        layOut(root);
        // The loop takes the first outer row that holds an inner list_view, a row without one
        // gives null and the search goes on. Running past the rows that have holders makes
        // findViewHolderForAdapterPosition return null, and the loop then throws
        // NullPointerException.
        RecyclerView men = null;
        for (int i = 0; men == null; i++) {
            men = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.list_view);
        }
        // Position 0 of the inner list is the first child of that group, which the test expects to
        // open a listing.
        men.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitUntil("a screen is opened", () -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals(PLPActivity.class.getName(), shadowOf(home).peekNextStartedActivity().getComponent().getClassName());
    }
}
