/*
 * Shows a dialog the user cannot cancel, whose single button opens ClosedPasswordActivity for a
 * password. When that activity returns RESULT_OK, the "pwd" extra is sent to
 * ClosePwdViewModel.changeTeenStatus with status 1. The dialog watches teenStatus, and a response
 * with code 200 calls the host's OnUpdateListener and closes the dialog. The mode passed to the
 * constructor only picks the description text: 1 gives the timeslot text, and any other value
 * gives the time-ok text.
 */
package com.tallalix.welvomex

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.viewModels
import callback.OnUpdateListener
import app.pwd.binding.TeenTimeOkDialogFragmentBinding
import com.tallalix.welvomex.password.ClosedPasswordActivity
import delegate.BindingProperty
import app.utils.Logger
import app.utils.TeenModeStore
import viewmodel.ClosePwdViewModel

class TeenTimeOkDialogFragment(val mode: Int = 0) : AppCompatDialogFragment(R.layout.teen_tiemok_dialog_fragment), View.OnClickListener {
    private val binding by BindingProperty(TeenTimeOkDialogFragmentBinding::class.java, null)
    private val viewModel by viewModels<ClosePwdViewModel>()
    /**
     * Set by the host through setUpdateCallBack; while it is null, a code-200 status only closes
     * the dialog.
     */
    private var updateCallback: OnUpdateListener? = null

    fun setUpdateCallBack(updateCallback: OnUpdateListener) {
        this.updateCallback = updateCallback
    }

    /** 密码页面返回后校验密码 */
    private val passwordLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        Logger.log("TeenTimeOkDialogFragment", "onActivityResult: ${result.resultCode}  ")
        if (result.resultCode == Activity.RESULT_OK) {
            // A missing extra becomes an empty password, which is still sent for verification.
            val pwd: String = result.data?.getStringExtra("pwd") ?: ""
            // Marked before verification so the host's onResume check sees an update in progress
            // and skips its time report.
            TeenModeStore().setSaveUpdateState(true)
            viewModel.changeTeenStatus(requireContext(), 1, pwd)
        }
    }

    /**
     * Only the time-ok button is handled; any other view id throws IllegalStateException through
     * error().
     */
    override fun onClick(v: View) = when (v.id) {
        R.id.teen_timeok_btn -> passwordLauncher.launch(Intent(activity, ClosedPasswordActivity::class.java))
        else -> error("Type of property ${v.id} is not supported")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back press and outside touches do not close the dialog, so it closes only on a code-200
        // status or when the host dismisses it.
        requireDialog().setCancelable(false)
        binding.timeokBtn.setOnClickListener(this)
        if (mode == 1){
            binding.timeokDes.text = resources.getString(R.string.teen_timeslot_des_text)
        }else{
            binding.timeokDes.text = resources.getString(R.string.teen_timeok_des_text)
        }
        // Any code other than 200 leaves the dialog open, so the user can try the password again.
        viewModel.teenStatus.observe(this) {
            Logger.log("TeenTimeOkDialogFragment", "onViewCreated:it= $it  ")
            if (it.code == 200) {
                updateCallback?.onUpdateSuccess()
                dialog?.cancel()
            }
        }
    }
}
