package com.valdevan.games.android.lottery.dialog.lottery

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.valdevan.games.android.lottery.R

/** The lottery's rules as the server words them. */
class LotteryRulesDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.lottery_rules_title)
            .setMessage(arguments?.getString(KEY_RULES).orEmpty())
            .setPositiveButton(R.string.lottery_notify_action, null)
            .create()

    companion object {
        private const val KEY_RULES = "rules"

        @JvmStatic
        fun showDialog(fm: FragmentManager, rules: String?) {
            LotteryRulesDialog().apply { arguments = Bundle().apply { putString(KEY_RULES, rules) } }
                .show(fm, "LotteryRulesDialog")
        }
    }
}
