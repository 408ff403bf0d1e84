package com.alsavio.cricketfan.ui.matches

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.base.ui.BaseFragment
import app.databinding.MatchesPagerBinding
import com.alsavio.cricketfan.R
import com.alsavio.cricketfan.ui.matches.fragments.RecentFragment
import com.alsavio.cricketfan.ui.matches.fragments.UpComingFragment

/**
 * Matches screen: the Upcoming and Recent lists as the two pages of a ViewPager, with the tab
 * layout set up on it. Each page loads its own list and banner when it is resumed.
 */
class MatchesFragment : BaseFragment() {
    private lateinit var mBinding: MatchesPagerBinding

    override fun getResource(): Int {
        return R.layout.fragment_matches
    }

    override fun initProgressBar() {
        mBinding = getViewBinding()
    }

    override fun initView() {
        // The pages are child fragments, so they live and die with this fragment's view.
        mBinding.viewPagerMatches.adapter = MatchesPagerAdapter(childFragmentManager)
        mBinding.tabsMatchList.setupWithViewPager(mBinding.viewPagerMatches)
    }

    override fun observeData() {
    }

    override fun handleListener() {
    }

    /**
     * Page 0 is Upcoming and page 1 is Recent. Only the shown page is resumed, so a page's query
     * and loading dialog start when it is selected.
     */
    private class MatchesPagerAdapter(fm: FragmentManager) :
        FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getCount(): Int {
            return 2
        }

        override fun getItem(position: Int): Fragment {
            return if (position == 0) UpComingFragment() else RecentFragment()
        }

        override fun getPageTitle(position: Int): CharSequence {
            return if (position == 0) "Upcoming" else "Recent"
        }
    }
}
