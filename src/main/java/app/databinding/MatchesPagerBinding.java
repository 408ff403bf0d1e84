/*
 * Holds a TabLayout and a ViewPager in final fields set once by the constructor;
 * MatchesFragmentBinding supplies them from bindings slots 1 and 2.
 */
package app.databinding;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class MatchesPagerBinding extends DataBindingBase {

  public final TabLayout tabsMatchList;
  public final ViewPager viewPagerMatches;

  public MatchesPagerBinding(Object o, View root, int localFieldCount,
      TabLayout tabLayout,
      ViewPager viewPager) {
    super(o, root, localFieldCount);
    this.tabsMatchList = tabLayout;
    this.viewPagerMatches = viewPager;
  }

}
