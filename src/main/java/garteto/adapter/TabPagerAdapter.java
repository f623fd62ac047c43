package garteto.adapter;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import garteto.pager.FragmentHost;
import garteto.pager.TabFragmentBase;

public class TabPagerAdapter extends TabFragmentBase {
    public final List<Fragment> fragments = new ArrayList<>();
    public final List<String> titles = new ArrayList<>();

    public TabPagerAdapter(FragmentHost fm) {
        super(fm);
    }

    /**
     * The page count comes from fragments alone; titles is not read here, so adding to it does not
     * change the count.
     */
    @Override
    public int getCount() {
        return fragments.size();
    }
}
