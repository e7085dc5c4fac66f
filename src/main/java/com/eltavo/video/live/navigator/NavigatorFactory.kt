/*
 * Builds the app's bottom-level navigation tabs for three modes: main, default and teen. Each
 * setup function creates NavigatorItem entries, each with a title resource, an isTop flag and a
 * block that returns the tab's fragment. Every setup clears and refills the shared navigatorItems
 * list, so the list reflects only the most recent setup call.
 */
package com.eltavo.video.live.navigator

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.draw.DrawFragmentFactory
import general.GeneralSettingsFragment
import com.tallalix.welvomex.WelvoMexFragment
import com.qujie.video.live.R
import navigation.NavigatorItem
import fragments.AttentionFragment

object NavigatorFactory {

    /**
     * Shared, process-wide tab list read by whoever consumes NavigatorFactory. Entries are added
     * in home, follow, settings order, or home, settings for the main setup.
     */
    val navigatorItems = mutableListOf<NavigatorItem>()

    /**
     * 生成主界面 Tab
     */
    fun setupMainTabs(titleTopMargin: Int = 0) {
        // The main home tab takes its fragment from DrawFragmentFactory.getWidgetFragment, built
        // with the caller's top margin.
        val homeTab = NavigatorItem(
            isTop = false,
            titleId = R.string.live_main_page
        ) {
            // titleTopMargin is passed through unchanged and defaults to 0.
            val factory = DrawFragmentFactory(titleTopMargin)
            factory.getWidgetFragment()
        }

        val followTab = NavigatorItem(
            isTop = false,
            titleId = R.string.live_attention_page
        ) {
            val factory = DrawFragmentFactory()
            val fragment = factory.getLiveCardFragment()

            // 添加生命周期观察者注册OnApplyWindowInsetsListener
            fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onStart(owner: LifecycleOwner) {
                    super.onStart(owner)
                    fragment.view?.let { view ->
                        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
                            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                            v.updatePadding(
                                top = systemBars.top
                            )
                            insets
                        }
                    }
                }

                override fun onDestroy(owner: LifecycleOwner) {
                    super.onDestroy(owner)
                    owner.lifecycle.removeObserver(this)
                }
            })

            fragment
        }

        // In every setup the settings tab is the only item created with isTop = true, and it
        // always builds a new GeneralSettingsFragment.
        val settingsTab = NavigatorItem(
            isTop = true,
            titleId = R.string.title_activity_settings
        ) {
            GeneralSettingsFragment()
        }

        // The list is cleared before adding so repeated calls do not stack duplicates. After this
        // setup the list holds two entries, home and settings.
        navigatorItems.clear()
        navigatorItems.add(homeTab)
        navigatorItems.add(settingsTab)
    }

    /**
     * 设置默认 Tab
     */
    fun setupDefaultTabs() {
        val homeTab = NavigatorItem(
            isTop = false,
            titleId = R.string.live_main_page
        ) {
            // In default mode the home and follow tabs both use AttentionFragment. Each block
            // constructs its own instance, so the two tabs do not share one fragment.
            AttentionFragment()
        }

        val followTab = NavigatorItem(
            isTop = false,
            titleId = R.string.live_attention_page
        ) {
            AttentionFragment()
        }

        val settingsTab = NavigatorItem(
            isTop = true,
            titleId = R.string.title_activity_settings
        ) {
            GeneralSettingsFragment()
        }

        // After this setup the list holds three entries: home, follow and settings.
        navigatorItems.clear()
        navigatorItems.add(homeTab)
        navigatorItems.add(followTab)
        navigatorItems.add(settingsTab)
    }

    /**
     * 设置 Teen Mode 的默认 Tab
     */
    fun setupTeenTabs() {
        val homeTab = NavigatorItem(
            isTop = false,
            titleId = R.string.live_main_page
        ) {
            // Each tab gets its own WelvoMexFragment instance.
            WelvoMexFragment.newInstance()
        }

        val followTab = NavigatorItem(
            isTop = false,
            titleId = R.string.live_attention_page
        ) {
            WelvoMexFragment.newInstance()
        }

        val settingsTab = NavigatorItem(
            isTop = true,
            titleId = R.string.title_activity_settings
        ) {
            GeneralSettingsFragment()
        }

        // The teen setup leaves the same three-entry layout as the default setup, with
        // WelvoMexFragment on both content tabs.
        navigatorItems.clear()
        navigatorItems.add(homeTab)
        navigatorItems.add(followTab)
        navigatorItems.add(settingsTab)
    }
}
