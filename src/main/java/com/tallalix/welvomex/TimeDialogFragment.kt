/*
 * Non-cancelable dialog whose only button sets confirmed to true in a TimeViewModel shared with
 * the host activity. The fragment never dismisses itself; whatever observes the view model decides
 * what follows.
 */
package com.tallalix.welvomex

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.activityViewModels
import app.pwd.binding.TimeDialogFragmentBinding
import delegate.BindingProperty
import viewmodel.TimeViewModel

class TimeDialogFragment : AppCompatDialogFragment(R.layout.time_dialog_fragment) {

    private val binding by BindingProperty(TimeDialogFragmentBinding::class.java, null)

    /**
     * Scoped to the activity, so the activity and its other fragments see the same confirmed
     * value.
     */
    private val viewModel: TimeViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back presses cannot close the dialog, leaving the OK button as the way out.
        requireDialog().setCancelable(false)
        binding.okBtn.setOnClickListener { onConfirmClick(it) }
    }

    private fun onConfirmClick(view: View) {
        viewModel.confirmed.value = true
    }

    companion object {
        @JvmStatic
        fun create(): TimeDialogFragment {
            return TimeDialogFragment()
        }
    }
}
