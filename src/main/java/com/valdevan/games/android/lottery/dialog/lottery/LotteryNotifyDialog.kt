package com.valdevan.games.android.lottery.dialog.lottery

import android.app.AlertDialog
import android.content.Context
import com.valdevan.games.android.lottery.R

/** The server's notice: title, text and one button. */
class LotteryNotifyDialog(context: Context) {
    private val builder = AlertDialog.Builder(context)
    private var onAction: (() -> Unit)? = null
    private var dialog: AlertDialog? = null

    fun setNotifyTitle(title: String?) {
        builder.setTitle(title)
    }

    fun setNotifyContent(content: String?) {
        builder.setMessage(content)
    }

    fun setNotifyCanCancel(canCancel: Boolean) {
        builder.setCancelable(canCancel)
    }

    fun setOnActionButtonClickListener(listener: () -> Unit) {
        onAction = listener
    }

    fun show() {
        builder.setPositiveButton(R.string.lottery_notify_action) { _, _ -> onAction?.invoke() }
        dialog = builder.show()
    }

    fun dismiss() {
        dialog?.dismiss()
    }
}
