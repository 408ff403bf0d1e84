/*
 * Shows a match screen with four pages (live line, score card, squads, session info) in a
 * ViewPager2 under a tab strip. It also has a toolbar whose back arrow closes the screen and a
 * share button that sends a plain-text recommendation. BaseActivity's hooks drive setup:
 * getResource styles the status bar and returns the layout, initView binds views and builds the
 * toolbar and pager, and handleListener wires the share click. setupViewPager fills
 * ViewPagerAdapter, whose list order fixes the page order, and setViewPager then attaches the tabs
 * and gives each one a custom text view.
 */
package com.alsavio.cricketfan

import android.content.Intent
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.common.AppConstants
import app.databinding.ActivityLiveScoreBinding
import app.livescore.LiveScoreFragment
import app.scoreboard.ScoreBoardFragment
import app.history.SessionListFragment
import app.ui.squad.SquadFragment
import app.base.ui.BaseActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.textview.MaterialTextView

/**
 * Implements View.OnClickListener so handleListener can pass this activity as the share image's
 * listener, and onClick filters by view id.
 */
class LiveScoreActivity : BaseActivity(), View.OnClickListener {
    /**
     * Assigned in initView, and read by handleListener and changeToolBarText, so calling either
     * before initView throws UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: ActivityLiveScoreBinding
    /**
     * Kept as a field, and this same instance is the pager's page 0.
     */
    private lateinit var mLiveScoreBoardFragment: LiveScoreFragment
    override fun getResource(): Int {
        // Light status bar drawn in the primary dark colour
        val decorView = window.decorView
        // The translucent status flag must be cleared or the window ignores statusBarColor set
        // below.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // OR-ing keeps the flags already set, and the light-status-bar flag switches the status
        // icons to a dark tint.
        decorView.systemUiVisibility =
            decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.statusBarColor = ContextCompat.getColor(this, R.color.colorPrimaryDark)
        return R.layout.activity_live_score
    }

    /**
     * These three hooks do nothing, so this screen shows no progress bar or messages of its own.
     */
    override fun initProgressBar() {}
    override fun displayMessage(message: String) {}
    override fun showLoadingIndicator(isShow: Boolean) {}
    override fun initView() {
        // getBinding assumes the base class inflated this binding type for the layout returned
        // above; any other type throws ClassCastException.
        mBinding = getBinding()
        setToolBar()
        setViewPager()
    }

    private fun setViewPager() {
        val viewPager = findViewById<ViewPager2>(R.id.viewpagerLiveScore)
        val tabLayout = findViewById<TabLayout>(R.id.tabsLiveScore)
        viewPager.registerOnPageChangeCallback(onPageChangeCallback)
        // Must run before mediator.attach below, since attach throws IllegalStateException when
        // the ViewPager2 has no adapter.
        setupViewPager(viewPager)

        // Live tab
        val liveTab = LayoutInflater.from(this)
            .inflate(R.layout.tab_custom_view_live, null) as MaterialTextView
        // The inflate above passes no parent, so root layout params in tab_custom_view_live are
        // dropped, and its root must be a MaterialTextView or the cast throws; each tab inflates
        // its own copy.
        liveTab.setText(resources.getString(R.string.live_line))
        // Score board tab
        val scoreCardTab = LayoutInflater.from(this)
            .inflate(R.layout.tab_custom_view_live, null) as MaterialTextView
        scoreCardTab.setText(resources.getString(R.string.score_card))
        // Squads tab
        val squadsTab = LayoutInflater.from(this)
            .inflate(R.layout.tab_custom_view_live, null) as MaterialTextView
        squadsTab.setText(resources.getString(R.string.team_squads))
        // Session info tab
        val sessionInfoTab = LayoutInflater.from(this)
            .inflate(R.layout.tab_custom_view_live, null) as MaterialTextView
        sessionInfoTab.setText(resources.getString(R.string.session_info))

        // Connect the tab layout with the view pager; tab titles come from the custom views
        val mediator = TabLayoutMediator(tabLayout, viewPager) { _, _ -> }
        // attach creates one tab per adapter item, four here, so getTabAt(0) to getTabAt(3) are
        // non-null; with fewer pages the matching !! throws NullPointerException.
        mediator.attach()
        tabLayout.getTabAt(0)!!.setCustomView(liveTab)
        tabLayout.getTabAt(1)!!.setCustomView(scoreCardTab)
        tabLayout.getTabAt(2)!!.setCustomView(squadsTab)
        tabLayout.getTabAt(3)!!.setCustomView(sessionInfoTab)
    }

    private val tabConfigurationStrategy: TabLayoutMediator.TabConfigurationStrategy =
        TabLayoutMediator.TabConfigurationStrategy { tab, position ->
            when (position) {
                0 -> tab.setText(resources.getString(R.string.live_line))
                1 -> tab.setText(resources.getString(R.string.score_card))
                2 -> tab.setText(resources.getString(R.string.team_squads))
                3 -> tab.setText(resources.getString(R.string.session_info))
            }
        }

    /**
     * OnClick Of Back Button.
     */
    private val toolBarNavigationIconViewClick: View.OnClickListener =
        View.OnClickListener { finish() }

    /**
     * Page change in view pager
     */
    private val onPageChangeCallback: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
        override fun onPageSelected(position: Int) {}

        override fun onPageScrollStateChanged(state: Int) {}
    }

    /**
     * Reads mBinding, so it must run after initView has assigned it.
     */
    override fun handleListener() {
        mBinding.imgShareLive.setOnClickListener(this)
    }

    /**
     * function to set up view pager
     *
     * @param viewPager ViewPager
     */
    private fun setupViewPager(viewPager: ViewPager2) {
        val adapter = ViewPagerAdapter(
            supportFragmentManager,
            lifecycle
        )
        // The addFrag order sets page and tab index: 0 live, 1 score card, 2 squads, 3 session
        // info, and it must match the getTabAt indexes in setViewPager.
        mLiveScoreBoardFragment = LiveScoreFragment()
        val scoreBoardFragment: Fragment = ScoreBoardFragment()
        val squadsFragment: Fragment = SquadFragment()
        val sessionInfoFragment: Fragment = SessionListFragment()
        adapter.addFrag(mLiveScoreBoardFragment, resources.getString(R.string.live_line))
        adapter.addFrag(scoreBoardFragment, resources.getString(R.string.score_card))
        adapter.addFrag(squadsFragment, resources.getString(R.string.team_squads))
        adapter.addFrag(sessionInfoFragment, resources.getString(R.string.session_info))
        viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL)
        viewPager.setAdapter(adapter)
        // A limit of 4 with four pages keeps every page created once it has been reached, rather
        // than recreating it on swipe.
        viewPager.setOffscreenPageLimit(4)
    }

    /**
     * Holds prebuilt fragments, and createFragment returns the stored instance for a position
     * instead of making a new one; an out-of-range position throws IndexOutOfBoundsException.
     */
    class ViewPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
        FragmentStateAdapter(
            fragmentManager, lifecycle
        ) {
        private val mFragmentList = ArrayList<Fragment>()
        private val mFragmentTitleList = ArrayList<String>()
        /**
         * Appends to both lists together, so fragment and title stay index-aligned; all four calls
         * happen before setAdapter.
         */
        fun addFrag(fragment: Fragment, fragmentName: String) {
            mFragmentList.add(fragment)
            mFragmentTitleList.add(fragmentName)
        }

        override fun createFragment(position: Int): Fragment {
            return mFragmentList[position]
        }

        override fun getItemCount(): Int {
            return mFragmentList.size
        }

        fun getPageTitle(position: Int): CharSequence {
            return mFragmentTitleList[position]
        }
    }

    /**
     * The default title is hidden because txtTitleLiveLine shows the title, and the navigation
     * arrow calls finish.
     */
    private fun setToolBar() {
        val toolBar = findViewById<Toolbar>(R.id.toolbarLiveLine)
        if (toolBar != null) {
            setSupportActionBar(toolBar)
        }
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowTitleEnabled(false)
            // The safe call is needed because supportActionBar can be non-null even when no
            // toolbarLiveLine view was found.
            toolBar?.setNavigationOnClickListener(toolBarNavigationIconViewClick)
        }
    }

    /**
     * Change Toolbar Text.
     */
    fun changeToolBarText(txt: String?) {
        // A null txt leaves the title empty.
        mBinding.txtTitleLiveLine.text = txt

        // Uniform autosize from 12 to 22 in steps of 2, in dp: sizes 12, 14, 16, 18, 20,
        // 22 dp.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(mBinding.txtTitleLiveLine, 12, 22, 2, TypedValue.COMPLEX_UNIT_DIP)
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onDestroy() {
        // Reads a shared counter; the value is not used
        AppConstants.MatchUrls.adsDialogCount
        super.onDestroy()
    }

    override fun onClick(view: View?) {
        // Only a click whose id is imgShareLive acts; any other id does nothing.
        if (view!!.id == R.id.imgShareLive) try {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            // The subject is the app's label, read through the package manager.
            intent.putExtra(
                Intent.EXTRA_SUBJECT,
                applicationInfo.loadLabel(packageManager).toString()
            )
            // The body is a fixed recommendation line followed by a store page address built from
            // packageName.
            intent.putExtra(
                Intent.EXTRA_TEXT,
                "Let me recommend you this application\n" + "https://play.google.com/store/apps/details?id=" + packageName + "\n"
            )
            // createChooser shows the app picker every time, titled "Select"; any exception while
            // building or starting it is caught and ignored.
            startActivity(Intent.createChooser(intent, "Select"))
        } catch (e: Exception) {
        }
    }
}
