package app.favorites.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.q_2;

import com.zenroro.b2b.favorites.transform.FavouritesVOTransform;

public abstract class BaseFavouritesPagerAdapter extends q_2 {

    private FavouritesVOTransform transform;

    public BaseFavouritesPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int d() {
        return transform != null ? getPageCount() : 0;
    }

    @Override
    public CharSequence f(int position) {
        return getPageTitle(position);
    }

    @Override
    public Fragment u(int position) {
        return createFragment(position, transform);
    }

    abstract Fragment createFragment(int position, FavouritesVOTransform transform);

    abstract CharSequence getPageTitle(int position);

    abstract int getPageCount();

    public void setTransform(FavouritesVOTransform transform) {
        this.transform = transform;
        k();
    }
}
