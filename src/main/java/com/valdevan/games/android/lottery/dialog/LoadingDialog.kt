package com.valdevan.games.android.lottery.dialog

import android.app.Dialog
import android.os.Bundle
import android.widget.ProgressBar
import androidx.fragment.app.DialogFragment

/** A spinner shown while an ad or a request is on its way. */
class LoadingDialog : DialogFragment() {
    init {
        isCancelable = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        Dialog(requireContext()).apply { setContentView(ProgressBar(context)) }
}
