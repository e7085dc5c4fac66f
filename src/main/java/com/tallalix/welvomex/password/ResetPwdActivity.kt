/*
 * Screen with a toolbar and an appeal area; tapping the appeal area asks the view model to reset
 * the password and then opens FindPwdActivity. The view model's reset result is observed with this
 * activity as lifecycle owner and is only logged. The binding is built lazily, without locking, on
 * its first access in onCreate.
 */
package com.tallalix.welvomex.password

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import app.pwd.binding.ResetPwdBinding
import app.utils.Logger
import com.tallalix.welvomex.data.bean.TeenResetPwdResponse
import helper.StatusBarHelper
import viewmodel.ClosePwdViewModel

class ResetPwdActivity : AppCompatActivity() {

    // Binds to the already attached content view if there is one, otherwise inflates a new layout.
    private val binding: ResetPwdBinding by lazy(LazyThreadSafetyMode.NONE) {
        // On that first access no layout is attached to the content frame yet, so this is null and
        // the layout gets inflated.
        val contentView = findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        if (contentView != null) {
            ResetPwdBinding.bind(contentView)
        } else {
            ResetPwdBinding.inflate(layoutInflater)
        }
    }

    private val viewModel: ClosePwdViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper.setContentView(this, binding)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setNavigationOnClickListener { v: View -> this.goBack(v) }

        // Because the observer is tied to this activity's lifecycle, results are delivered only
        // while the activity is started.
        viewModel.resetPwdResult.observe(this, ::onResetPwdResponse)

        binding.appealLayout.setOnClickListener(::onFindPwdClick)
    }

    private fun goBack(v: View?) {
        onBackPressed()
    }

    private fun onResetPwdResponse(rep: TeenResetPwdResponse?) {
        Logger.log("ResetPwdActivity", "resetPwd rep= $rep")
    }

    private fun onFindPwdClick(v: View?) {
        // resetPwd runs before FindPwdActivity starts. This activity is not finished, so back
        // returns here.
        this.viewModel.resetPwd(this)
        startActivity(Intent(this, FindPwdActivity::class.java))
    }

}
