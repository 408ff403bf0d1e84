/*
 * Turns layout resource ids into binding objects and back, using static tables filled when each
 * class is first loaded and only read afterwards. INTERNAL_LAYOUT_ID_LOOKUP turns an R.layout id
 * into a local code from 1 to 13. getDataBinder switches on that code, checks that the root view's
 * tag is the expected "layout/<name>_0" string, and builds the matching binding. getLayoutId goes
 * the other way, from a tag string to the R.layout id, through InnerLayoutIdLookup.
 * convertBrIdToString names variable ids, and collectDependencies returns one further mapper from
 * the base adapters library.
 */
package com.alsavio.cricketfan;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.util.StringHelper;
import app.databinding.ActivityMainBindingImpl;
import app.databinding.FragmentHomeBindingImpl;
import app.databinding.FragmentLiveBindingImpl;
import app.databinding.ActivityLiveScoreBindingImpl;
import app.databinding.ActivitySplashBindingImpl;
import app.databinding.LiveScoreBindingImpl;
import app.databinding.LiveSessionFragmentBinding;
import app.databinding.MatchesFragmentBinding;
import app.databinding.MoreFragmentBinding;
import app.databinding.RecentFragmentBinding;
import app.databinding.ScoreBoardFragmentBinding;
import app.databinding.SquadFragmentBinding;
import app.databinding.UpcomingFragmentBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean "layout not handled here".
   */
  private static final int LAYOUT_ACTIVITYLIVESCORE = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_ACTIVITYSPLASH = 3;

  private static final int LAYOUT_FRAGMENTHOME = 4;

  private static final int LAYOUT_FRAGMENTLIVELINE = 5;

  private static final int LAYOUT_FRAGMENTLIVESCORE = 6;

  private static final int LAYOUT_FRAGMENTMATCHES = 7;

  private static final int LAYOUT_FRAGMENTMORE = 8;

  private static final int LAYOUT_FRAGMENTRECENT = 9;

  private static final int LAYOUT_FRAGMENTSCOREBOARD = 10;

  private static final int LAYOUT_FRAGMENTSESSIONLISTLIVELINE = 11;

  private static final int LAYOUT_FRAGMENTSQUADLIST = 12;

  private static final int LAYOUT_FRAGMENTUPCOMING = 13;

  /**
   * The initial capacity of 13 matches the thirteen entries put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live_score, LAYOUT_ACTIVITYLIVESCORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live_line, LAYOUT_FRAGMENTLIVELINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live_score, LAYOUT_FRAGMENTLIVESCORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_matches, LAYOUT_FRAGMENTMATCHES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_more, LAYOUT_FRAGMENTMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recent, LAYOUT_FRAGMENTRECENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_score_board, LAYOUT_FRAGMENTSCOREBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_session_list_live_line, LAYOUT_FRAGMENTSESSIONLISTLIVELINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_squad_list, LAYOUT_FRAGMENTSQUADLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_up_coming, LAYOUT_FRAGMENTUPCOMING);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // If layoutId is unknown, the lookup yields 0, the whole branch is skipped, and the method
    // falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is what proves the view was inflated from the expected layout, so a missing tag
      // throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYLIVESCORE: {
          // Each case accepts only its own tag string. For example, a view tagged
          // "layout/activity_main_0" that is passed with R.layout.activity_live_score reaches the
          // throw below.
          if("layout/activity_live_score_0".equals(tag)) {
            return new ActivityLiveScoreBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringHelper.concat("The tag for activity_live_score is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringHelper.concat("The tag for activity_main is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringHelper.concat("The tag for activity_splash is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTHOME: {
          if("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringHelper.concat("The tag for fragment_home is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTLIVELINE: {
          if("layout/fragment_live_line_0".equals(tag)) {
            // The fragment_live_line layout is built by FragmentLiveBindingImpl, not by a class
            // named after the layout. When editing cases, keep these pairings as they stand.
            return new FragmentLiveBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringHelper.concat("The tag for fragment_live_line is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTLIVESCORE: {
          if("layout/fragment_live_score_0".equals(tag)) {
            // fragment_live_score uses LiveScoreBindingImpl, while activity_live_score above uses
            // ActivityLiveScoreBindingImpl. The two are easy to swap by mistake.
            return new LiveScoreBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringHelper.concat("The tag for fragment_live_score is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTMATCHES: {
          if("layout/fragment_matches_0".equals(tag)) {
            // The cases from here on construct classes without the Impl suffix, passing the same
            // two arguments.
            return new MatchesFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringHelper.concat("The tag for fragment_matches is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTMORE: {
          if("layout/fragment_more_0".equals(tag)) {
            return new MoreFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringHelper.concat("The tag for fragment_more is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTRECENT: {
          if("layout/fragment_recent_0".equals(tag)) {
            return new RecentFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringHelper.concat("The tag for fragment_recent is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTSCOREBOARD: {
          if("layout/fragment_score_board_0".equals(tag)) {
            return new ScoreBoardFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringHelper.concat("The tag for fragment_score_board is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTSESSIONLISTLIVELINE: {
          if("layout/fragment_session_list_live_line_0".equals(tag)) {
            return new LiveSessionFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringHelper.concat("The tag for fragment_session_list_live_line is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTSQUADLIST: {
          if("layout/fragment_squad_list_0".equals(tag)) {
            return new SquadFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringHelper.concat("The tag for fragment_squad_list is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTUPCOMING: {
          if("layout/fragment_up_coming_0".equals(tag)) {
            return new UpcomingFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringHelper.concat("The tag for fragment_up_coming is invalid. Received: ", tag));
        }
      }
    }
    // Null is returned only when the layout is not one of the thirteen in
    // INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
    // A null or empty array, or a layout not in the table, returns null before any view is
    // touched.
    if(view == null || view.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0) {
      return null;
    }
    // Only the first view's tag is checked. Even when that tag is present, the method still
    // returns null, because no case here builds a binding from several root views.
    if(view[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag, so callers get one "not found" value.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Checking for null before unboxing avoids a NullPointerException. For example,
    // "layout/fragment_more_0" gives R.layout.fragment_more, while any other string gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 has an entry, which returns "_all" and matches BR._all. SparseArray.get returns
    // null for every other id.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list is sized for its single entry. Adding the base adapters mapper lets lookups that
    // this class cannot answer be tried there as well.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table for variable ids. The private constructor means it is only used
   * through its static field.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }

    private InnerBrLookup() {}
  }

  /**
   * Because this is a separate nested class, its map is filled only when getLayoutId first reads
   * sKeys, not when the outer class loads.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Keys must exactly equal the tag strings checked in getDataBinder. Adding a layout means
     * updating the constant, INTERNAL_LAYOUT_ID_LOOKUP, the switch and this map together, and
     * raising the capacities.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(13);

    static {
      sKeys.put("layout/activity_live_score_0", R.layout.activity_live_score);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_live_line_0", R.layout.fragment_live_line);
      sKeys.put("layout/fragment_live_score_0", R.layout.fragment_live_score);
      sKeys.put("layout/fragment_matches_0", R.layout.fragment_matches);
      sKeys.put("layout/fragment_more_0", R.layout.fragment_more);
      sKeys.put("layout/fragment_recent_0", R.layout.fragment_recent);
      sKeys.put("layout/fragment_score_board_0", R.layout.fragment_score_board);
      sKeys.put("layout/fragment_session_list_live_line_0", R.layout.fragment_session_list_live_line);
      sKeys.put("layout/fragment_squad_list_0", R.layout.fragment_squad_list);
      sKeys.put("layout/fragment_up_coming_0", R.layout.fragment_up_coming);
    }

    private InnerLayoutIdLookup() {}
  }
}
