/*
 * Hosts one settings screen chosen by a string extra in the launching intent. The extra is
 * compared against the simple class names of AboutUsFragment and HelpFragment, and anything else
 * gets DefaultSettingsFragment. The chosen fragment replaces whatever sits in the R.id.settings
 * container.
 */
package com.eltavo.video.setting

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.settings.AboutUsFragment
import app.settings.HelpFragment
import app.settings.SettingsIntentKeys
import com.qujie.video.live.R
import fragments.DefaultSettingsFragment

class SettingsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.settings_activity)
        // On recreation the fragment manager restores the previous fragment, so a new one is added
        // only on a fresh start.
        if (savedInstanceState == null) {
            showFragment()
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The stored intent is replaced first so createFragment reads the extra from the new
        // intent, not the original one.
        setIntent(intent)
        showFragment()
    }

    fun createFragment(): Fragment {
        val fragmentName = intent.getStringExtra(SettingsIntentKeys.fragmentKey())
        if (fragmentName == AboutUsFragment::class.simpleName) {
            return AboutUsFragment()
        }
        else if (fragmentName
            == HelpFragment::class.simpleName) {
            return HelpFragment()
        }
        else {
            // A missing extra (null) or any unmatched name falls through to here.
            return DefaultSettingsFragment()
        }
    }

    /**
     * The View parameter gives this method the signature of a click handler.
     */
    fun backClick(v: View) {
        onBackPressed()
    }

    fun showFragment() {
        val ft = supportFragmentManager.beginTransaction()
        ft.replace(R.id.settings, createFragment())
        // Allows the commit even after state is saved, which can happen when onNewIntent arrives
        // while the activity is stopped.
        ft.commitAllowingStateLoss()
    }
}
