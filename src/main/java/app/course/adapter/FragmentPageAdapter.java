/*
 * Gives a ViewPager2 a fixed list of ready-made fragments by position, with the page count taken
 * from the list size; the list is held by reference, so the caller owns its contents.
 */
package app.course.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import androidx.annotation.NonNull;

import java.util.List;

public class FragmentPageAdapter extends FragmentStateAdapter {

    public List<Fragment> fragments;

    public FragmentPageAdapter(List<Fragment> fragments, @NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
