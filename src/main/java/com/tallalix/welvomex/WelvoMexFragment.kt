/*
 * Hosts one button that opens ClosedPasswordActivity for a result and, on RESULT_OK, sends the
 * returned password to ClosePwdViewModel.changeTeenStatus with status 0. A 200 response from the
 * view model's teenStatus LiveData calls updateOnlineTime with -1 and publishes 0 to
 * WelvoMexState. The launcher is registered while the fragment is constructed, and the observer is
 * tied to the view lifecycle.
 */
package com.tallalix.welvomex

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.pwd.binding.FragmentWelvoMexBinding
import app.utils.Logger
import com.tallalix.welvomex.data.bean.TeenStatusResponse
import com.tallalix.welvomex.password.ClosedPasswordActivity
import delegate.BindingProperty
import welvomex.control.WelvoMexState
import viewmodel.ClosePwdViewModel

class WelvoMexFragment : Fragment(R.layout.fragment_teen_mode) {

    private val binding: FragmentWelvoMexBinding by BindingProperty(FragmentWelvoMexBinding::class.java)

    private val viewModel: ClosePwdViewModel by viewModels()

    private val tag = "WelvoMexFragment"

    /**
     * Registered as a field so registration happens before the fragment is STARTED, as the
     * Activity Result API requires.
     */
    private val launcher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleActivityResult(result)
        }

    private fun handleActivityResult(result: ActivityResult) {
        Logger.log(tag, "onActivityResult: ${result.resultCode}")
        if (result.resultCode == AppCompatActivity.RESULT_OK) {
            // A missing extra yields an empty password instead of null.
            val pwd = result.data?.getStringExtra("pwd") ?: ""
            // The status argument is fixed at 0 here, whereas the dialog reads it from the
            // "statue" extra.
            viewModel.changeTeenStatus(requireContext(), 0, pwd)
        }
    }

    private fun onPasswordClick(view: View) {
        // No extras are attached, so ClosedPasswordActivity starts without the "from" or "statue"
        // values the dialog sends.
        val intent = Intent(requireContext(), ClosedPasswordActivity::class.java)
        launcher.launch(intent)
    }

    private fun onTeenStatusChanged(it: TeenStatusResponse) {
        Logger.log(tag, "WelvoMexFragment:it= $it  ")
        // Non-200 responses are ignored and WelvoMexState is left unchanged.
        if (it.code == 200) {
            // On success, updateOnlineTime is called with -1 and the shared state is reset to 0.
            viewModel.updateOnlineTime(requireContext(), -1)
            WelvoMexState.statusLiveData().value = 0
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btn.setOnClickListener { onPasswordClick(it) }
        // Using viewLifecycleOwner stops delivery when the view is destroyed, so a response never
        // reaches a destroyed binding.
        viewModel.teenStatus.observe(viewLifecycleOwner) {
            onTeenStatusChanged(it)
        }
    }

    companion object {
        /**
         * JvmStatic lets Java callers use WelvoMexFragment.newInstance() without going through
         * Companion.
         */
        @JvmStatic
        fun newInstance() = WelvoMexFragment()
    }
}
