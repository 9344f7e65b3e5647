/*
 * Feeds a ViewPager2 a list of ready-made fragments. They are returned by page index in the order
 * they were added, and each has a title stored at the same index.
 */
package com.ixdebex.view.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentListAdapter extends FragmentStateAdapter {

  private final List<Fragment> fragments = new ArrayList<>();
  private final List<String> titles = new ArrayList<>();


  public FragmentListAdapter(@NonNull FragmentActivity fragmentActivity) {
    super(fragmentActivity);
  }

  @NonNull
  @Override
  public Fragment createFragment(int position) {
    // Returns the stored instance instead of building a new one, so every page must be added
    // through addFragment before the pager asks for it.
    return fragments.get(position);
  }

  /**
   * The fragment and its title share one index, which keeps both lists the same length.
   */
  public void addFragment(Fragment fragment, String title) {
    fragments.add(fragment);
    titles.add(title);
  }

  @Override
  public int getItemCount() {
    return fragments.size();
  }


}
