/*
 * Shows a dialog that cannot be cancelled by the user and lets them open WelvoMexActivity for a
 * result. On RESULT_OK, the returned password and status go to ClosePwdViewModel.changeTeenStatus.
 * The view model's teenStatus LiveData then drives onTeenStatusChanged, which writes an outcome
 * into the shared WelvoMexState status LiveData and closes the dialog only on success. Clicks on
 * the three bound views all pass through onClick.
 */
package com.tallalix.welvomex

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.viewModels
import app.pwd.binding.WelvoMexDialogFragmentBinding
import app.utils.Logger
import app.utils.TeenModeStore
import app.utils.DeviceUtils
import com.tallalix.welvomex.data.bean.TeenStatusResponse
import com.tallalix.welvomex.mode.WelvoMexActivity
import delegate.BindingProperty
import welvomex.control.WelvoMexState
import viewmodel.ClosePwdViewModel

class WelvoMexDialogFragment : AppCompatDialogFragment(R.layout.teen_mode_dialog_fragment),
    View.OnClickListener {

    private val binding: WelvoMexDialogFragmentBinding by BindingProperty(
        WelvoMexDialogFragmentBinding::class.java
    )

    private val viewModel: ClosePwdViewModel by viewModels()

    /**
     * Registered in a field initializer because the Activity Result API requires registration
     * before the fragment reaches STARTED; registering inside a click handler would throw.
     */
    private val launcher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleActivityResult(result)
        }

    private fun handleActivityResult(result: ActivityResult) {

        Logger.log("WelvoMexDialog", "onActivityResult: ${result.resultCode}  ")
        if (result.resultCode == AppCompatActivity.RESULT_OK) {

            // A missing extra becomes an empty password rather than null, so changeTeenStatus
            // always receives a non-null string.
            val pwd = result.data?.getStringExtra("pwd") ?: ""
            // The "statue" key matches the extra sent when opening WelvoMexActivity below. It
            // falls back to 0 when no result data or extra is present.
            val statusCode = result.data?.getIntExtra("statue", 0) ?: 0
            Logger.log("WelvoMexDialog", "onActivityResult: pwd = ***" + " >>>>status = $statusCode")
            // This only starts the request; its outcome arrives later through the teenStatus
            // observer set up in onViewCreated.
            viewModel.changeTeenStatus(requireContext(), statusCode, pwd)
        }
    }

    private fun onTeenStatusChanged(it: TeenStatusResponse) {
        Logger.log("WelvoMexDialog", "WelvoMexDialogFragment:it= $it  ")
        if (it.code == 200) {
            // This value is written by WelvoMexObserver before it publishes status; a null is
            // treated like false below.
            val isEduH5 = WelvoMexState.eduH5.value
            Logger.log("WelvoMexDialog", "WelvoMexDialogFragment:isEduH5= $isEduH5  ")
            // With code 200, eduH5 true publishes 1, while false or null publishes 2.
            if (isEduH5 == true){
                WelvoMexState.statusLiveData().value = 1
            }
            else{
                WelvoMexState.statusLiveData().value = 2
            }

            // The save-update flag is set only when the success arrives during night time, as
            // judged by DeviceUtils.
            if (DeviceUtils.isNightTime()){
                TeenModeStore().setSaveUpdateState(true)
            }

            // The dialog is cancelled only on success; on any other code it stays open and status
            // 3 is published.
            dialog?.cancel()
        } else {
            WelvoMexState.statusLiveData().value = 3
        }
    }

    override fun onClick(v: View) {
        when (v.id) {

            R.id.ok_btn -> {
                dialog?.cancel()
            }

            R.id.open_layout -> launcher.launch(
                Intent(activity, WelvoMexActivity::class.java).putExtra("from", 1).putExtra("statue", 0)
            )

            R.id.teen_close -> {
                dialog?.cancel()
            }

            else ->  {
                // Only the three views wired in onViewCreated use this listener, so this branch
                // throws IllegalStateException for any other id that gets this listener.
                error("Type of property ${v.id} is not supported")
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside touches cannot dismiss the dialog, so ok_btn, teen_close or a
        // 200 response are the only ways it closes.
        requireDialog().setCancelable(false)
        with(binding) {
            teenClose.setOnClickListener(this@WelvoMexDialogFragment)
            openLayout.setOnClickListener(this@WelvoMexDialogFragment)
            okBtn.setOnClickListener(this@WelvoMexDialogFragment)
        }

        // Fires with the result of changeTeenStatus from handleActivityResult.
        viewModel.teenStatus.observe(this) {
            onTeenStatusChanged(it)
        }
    }
}
