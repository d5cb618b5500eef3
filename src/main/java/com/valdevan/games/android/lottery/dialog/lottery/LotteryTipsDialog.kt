package com.valdevan.games.android.lottery.dialog.lottery

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.valdevan.games.android.lottery.R
import com.valdevan.games.android.lottery.event.LotteryDialogEvent
import com.valdevan.games.android.lottery.utils.RxBus

/**
 * A tip of the lottery page (no draw left, fragments missing, ...); status 0 is the plain tip, 1 offers the
 * next step. The button posts LotteryDialogEvent(type).
 */
class LotteryTipsDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val type = arguments?.getString(KEY_TYPE).orEmpty()
        val status = arguments?.getInt(KEY_STATUS) ?: 0
        return AlertDialog.Builder(requireContext())
            .setMessage(if (status == 0) R.string.lottery_tips_no_chance else R.string.lottery_tips_more_chance)
            .setPositiveButton(R.string.lottery_notify_action) { _, _ -> RxBus.getInstance().post(LotteryDialogEvent(type)) }
            .create()
    }

    companion object {
        private const val KEY_SOURCE = "source"
        private const val KEY_TYPE = "type"
        private const val KEY_STATUS = "status"

        @JvmStatic
        fun show(fm: FragmentManager, source: String, type: String, status: Int) {
            LotteryTipsDialog().apply {
                arguments = Bundle().apply {
                    putString(KEY_SOURCE, source)
                    putString(KEY_TYPE, type)
                    putInt(KEY_STATUS, status)
                }
            }.show(fm, "LotteryTipsDialog")
        }
    }
}
