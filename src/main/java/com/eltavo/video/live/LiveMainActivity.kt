/*
 * Runs the app's main screen in stages: it waits for privacy agreement, then watches the SDK init
 * state, then follows the shared WelvoMex status. Failed or still-running init shows a status
 * panel. Once init moves past those states, each status value picks a tab set in NavigatorFactory,
 * and then a ViewPager2 adapter and a TabLayout mediator are built from navigatorItems. The tab
 * set must be chosen before the pager is built, because the adapter, tab titles and status-bar
 * style all index that list. Status 1 hands off to LiveEduActivity, which starts this activity
 * again when it closes.
 */
package com.eltavo.video.live

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.draw.DrawSdk
import app.draw.observeInitState
import welvomex.control.WelvoMexState
import welvomex.control.WelvoMexManager
import app.utils.Logger
import com.tallalix.commonxy.view.XyMainView
import com.tallalix.welvomex.WelvoMexTimeObserver
import androidx.activity.viewModels
import viewmodel.ClosePwdViewModel
import com.tallalix.welvomex.TimeDialogFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.qujie.video.live.R
import com.eltavo.video.live.navigator.NavigatorFactory
import widget.LoadingDialog
import privacy.XyInitChecker
import kotlinx.coroutines.launch
import android.os.Bundle
import android.os.PersistableBundle
import android.content.Intent
import databinding.ActivityLiveMainBinding
import databinding.TabItemBinding
import dialog.XyDialogFactory

class LiveMainActivity : AppCompatActivity() {

    /**
     * The binding is created on first access. In onCreate that access is
     * setContentView(binding.root), so the content container is still empty and the inflate branch
     * runs; the layout is then installed from that same binding.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        val container: ViewGroup = findViewById(android.R.id.content)
        if (container.childCount > 0) {
            ActivityLiveMainBinding.bind(container.getChildAt(0)) // 如果 setContentView 过，会 findViewById
        } else {
            ActivityLiveMainBinding.inflate(layoutInflater) // 否则自己创建（虽然此时的 rootView 还是无用的）
        }
    }
    /**
     * Set by initTabsAndPager, which is first reached only when a handled status arrives. Reading
     * it before that throws.
     */
    private lateinit var fragmentAdapter: PageAdapter
    private val viewModel: ClosePwdViewModel by viewModels()
    /**
     * Assigned only on the branch where the privacy check fails; on the other branch it stays
     * uninitialized.
     */
    private lateinit var xyMainDialog: LoadingDialog
    /**
     * Kept so a rebuild can detach the previous mediator before attaching a new one. It is null
     * until the first setupTabs.
     */
    private var tabMediator: TabLayoutMediator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // With decor fitting off, content is drawn under the system bars; applyWindowInsets adds
        // the navigation bar height back as bottom padding.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        ViewCompat.setOnApplyWindowInsetsListener(binding.root, ::applyWindowInsets)
        if (XyInitChecker.isReady(this)) { //已经同意过隐私声明
            initAfterXy()
        } else { //隐私弹框
            xyMainDialog = XyDialogFactory.create(this, object : XyMainView.ViewCallback {
                override fun onAgree() {
                    xyMainDialog.cancel()
                    // initAfterXy below does not wait for this coroutine to end; the two run
                    // independently.
                    lifecycleScope.launch {
                        (application as LiveApplication).initAfterPrivacyAgreed()
                    }
                    initAfterXy()
                }

                override fun cancel() {
                    // Declining closes the activity without running any of the init steps.
                    finish()
                }
            })
            xyMainDialog.show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Publishes -3 to the shared status. handleStatus has no branch for -3, so an observer
        // that later receives it changes nothing.
        WelvoMexState.statusLiveData().value = -3
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        //不保存Fragment状态，重建时不恢复Fragment
        outState.putParcelable("android:support:fragments", null)
    }

    private fun initAfterXy() {
        Logger.log("WelvoMexObserver", "LiveMainActivity onCreateByXyEnd========")
        // State -1 shows the panel with a retry button, 0 shows it without one, and any other
        // value starts the status observer that builds the tabs.
        observeInitState(this) { state ->
            Logger.log("WelvoMexObserver", "LiveMainActivity observeInit======$state")
            when (state) {
                -1 -> {
                    binding.initStatus.run {
                        root.isVisible = true
                        retryButton.isVisible = true
                        statusIcon.setImageDrawable(getDrawable(R.drawable.ic_dpsdk_init_fail))
                        statusText.text = getString(R.string.dpsdk_init_fail_text)
                    }
                }

                0 -> {
                    binding.initStatus.run {
                        root.isVisible = true
                        retryButton.isVisible = false
                        statusIcon.setImageDrawable(getDrawable(R.drawable.ic_dpsdk_init_starting))
                        statusText.text = getString(R.string.dpsdk_init_starting_text)
                    }
                }

                else -> {
                    observeWelvoMex()
                }
            }
        }
        // The listener is set whether or not the panel is showing; it can only be tapped when
        // retryButton is visible, which is state -1.
        binding.initStatus.retryButton.setOnClickListener(::onRetryClick)
    }

    private fun observeWelvoMex() {
        // The status observer below uses this activity as its lifecycle owner, so LiveData stops
        // delivering once the activity is destroyed, and it receives the current value as soon as
        // it starts.
        val welvoMexObserver = WelvoMexTimeObserver(this, viewModel, supportFragmentManager)
        lifecycle.addObserver(welvoMexObserver) //添加生命周期
        //监听状态
        WelvoMexState.statusLiveData().observe(this) { status ->
            handleStatus(status)
        }
    }

    private fun handleStatus(status: Int?) {
        Logger.log("LiveMainActivity", ">>>>>HomeFragment statue = " + status)
        // Each branch picks the tab set before initTabsAndPager, because the adapter and tab
        // titles both read navigatorItems. A null or unlisted status changes nothing.
        when (status) {
            2 -> {
                binding.initStatus.root.isGone = true
                NavigatorFactory.setupTeenTabs()
                initTabsAndPager()
            }

            0 -> {
                binding.initStatus.root.isGone = true
                NavigatorFactory.setupMainTabs()
                initTabsAndPager()
            }

            1 -> {
                Logger.log("LiveMainActivity", ">>>>>startActivity LiveEduActivity = =============")
                // For example, status 1 starts LiveEduActivity in a new task and finishes this
                // activity; when education closes, that activity starts this one again with
                // "statue" set to 1.
                startActivity(Intent(this, LiveEduActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                finish()
            }

            -1, -2 -> {
                binding.initStatus.root.isGone = true  //1.进入直接显示首页布局
                NavigatorFactory.setupMainTabs()
                initTabsAndPager()
                WelvoMexManager.showWelvoMexDialog(supportFragmentManager) //2.再弹出dialog
            }

            3 -> {
                binding.initStatus.root.isGone = true
                NavigatorFactory.setupDefaultTabs()
                initTabsAndPager()
            }

            4 -> {
                // The device clock is off from the server's: the clock dialog asks to set it.
                binding.initStatus.root.isGone = true
                // No tabs are built on this branch, so the pager keeps whatever adapter it already
                // had, or none.
                TimeDialogFragment.create().apply { setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogTheme) }.show(supportFragmentManager, "timeDialog")
            }
        }
    }

    /**
     * 为导航标签设置自定义视图
     */
    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        // Inflated with attachToRoot false because the root is handed to the tab as its
        // customView, and TabLayout adds it itself.
        val itemBinding = TabItemBinding.inflate(layoutInflater, binding.tablayout, false)
        // position indexes navigatorItems, so it must match the adapter's item count.
        itemBinding.title.text = NavigatorFactory.navigatorItems[position].title(this)
        tab.customView = itemBinding.root
    }


    private fun setupTabs() {
        // A status change builds the tabs again: the last build's listener and mediator go first.
        tabMediator?.detach()
        binding.tablayout.clearOnTabSelectedListeners()
        binding.tablayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // A selected tab gets the select color and a visible bottom image. An unselected tab
            // goes white and its image becomes INVISIBLE, which keeps its space so the tab height
            // does not change.
            private fun buildTabSelectedText(
                tab: TabLayout.Tab,
                selected: Boolean
            ) {
                // 修改文本颜色和底部图片显示
                tab.customView?.run {
                    val textView = findViewById<TextView>(R.id.title)
                    textView?.setTextColor(
                        if (selected) this@LiveMainActivity.resources.getColor(R.color.tab_item_select_text_color) else Color.WHITE
                    )
                    val bottomView = findViewById<ImageView>(R.id.bottomImageview)
                    bottomView?.visibility = if (selected) View.VISIBLE else View.INVISIBLE
                }
                // 修改状态栏的黑白色
                if (selected) {
                    // Only selection sets the status bar style, taken from the item at the tab's
                    // position. An item that reports true gets dark status bar icons meant for a
                    // light background.
                    ViewCompat.getWindowInsetsController(binding.root)?.isAppearanceLightStatusBars =
                        NavigatorFactory.navigatorItems[tab.position].isLightStatusBar()
                }
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                buildTabSelectedText(tab, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                buildTabSelectedText(tab, false)
            }

            // Reselecting an already selected tab restyles nothing.
            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
        // With autoRefresh true, the mediator rebuilds the tabs when the adapter's data changes;
        // with smoothScroll false, a tab tap jumps straight to its page. configureTab runs once
        // for each adapter position.
        tabMediator = TabLayoutMediator(
            binding.tablayout,
            binding.viewpager,
            true,
            false,
            this::configureTab
        ).also { it.attach() }
    }


    private fun initTabsAndPager() {
        // Each call makes a fresh adapter that reads navigatorItems as they are now, so the page
        // count follows the tab set just chosen; a set of four items gives four pages and four
        // tabs.
        fragmentAdapter = PageAdapter(supportFragmentManager, lifecycle)
        binding.viewpager.run {
            adapter = fragmentAdapter // 适配器
            isUserInputEnabled = false // 页面不可滑动
            // Keeps up to two pages on each side of the visible one created.
            offscreenPageLimit = 2 // 预加载页面数
            overScrollMode = View.OVER_SCROLL_NEVER // 去除越界时的阴影
        }
        setupTabs() // 标签栏
    }

    /**
     * SDK初始化失败时，点击重试后的处理
     */
    private fun onRetryClick(v: View) {
        // Branches on whether DrawSdk already holds the application: if it does, the SDK is
        // initialized again directly; otherwise the application's own init path runs.
        if (DrawSdk.hasApplication()) {
            DrawSdk.initSdk()
        } else {
            (application as LiveApplication).initDrawSdk()
        }
    }

    private fun applyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val navigationBarInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
        val navigationBarBottom = navigationBarInsets.bottom
        // Only the bottom padding changes. For example, a 48 px navigation bar gives the root 48
        // px of bottom padding, and the other sides keep their padding.
        v.updatePadding(bottom = navigationBarBottom) // 拿到距离底部高度
        // The insets are returned unconsumed, so child views still receive them.
        return insets
    }

    /**
     * The item count and each page come from navigatorItems at the time of the call;
     * createFragment builds a new fragment from the provider of the item at that position.
     */
    class PageAdapter(fm: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fm, lifecycle) {
        override fun getItemCount(): Int = NavigatorFactory.navigatorItems.size
        override fun createFragment(position: Int): Fragment = NavigatorFactory.navigatorItems[position].fragmentProvider().invoke()
    }
}
