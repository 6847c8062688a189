/*
 * Supplies welcome-screen pager pages. Each page is an inflated layout whose image view shows one
 * of the adapter's Integer items as a drawable resource, on the app's secondary color background.
 */
package app.welcome;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.nnnow.arvind.R;
import com.zenroro.b2b.adapters.base.BaseDataAdapter;

public class WelcomeScreenPagerAdapter extends BaseDataAdapter<Integer> {

    public WelcomeScreenPagerAdapter(LayoutInflater inflater) {
        super(inflater);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The page is inflated with attachToRoot false and added below, because the pager expects
        // instantiateItem to add the page itself and return it as the page key.
        View view = LayoutInflater.from(inflater.getContext()).inflate(R.layout.adapter_welcome_screen_pager, container, false);
        ImageView pagerImage = (ImageView) view.findViewById(R.id.style_pager_image);

        // Each item must be a drawable resource ID.
        pagerImage.setImageResource(getItem(position));
        pagerImage.setBackgroundColor(ContextCompat.getColor(inflater.getContext(), R.color.appSecondaryColor));

        container.addView(view);
        return view;
    }
}
