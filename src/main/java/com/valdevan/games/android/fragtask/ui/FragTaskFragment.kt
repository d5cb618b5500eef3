package com.valdevan.games.android.fragtask.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.valdevan.games.android.fragtask.FragTaskConstants
import com.valdevan.games.android.fragtask.api.FragTaskApi
import com.valdevan.games.android.fragtask.api.bean.FragInfo
import com.valdevan.games.android.fragtask.api.bean.FragItem
import com.valdevan.games.android.fragtask.api.bean.FragTaskEvent
import com.valdevan.games.android.fragtask.dialog.FragTaskResultDialog
import com.valdevan.games.android.fragtask.widget.FragTaskPunchLayout
import com.valdevan.games.android.fragtask.widget.FragTaskView
import com.valdevan.games.android.fragtask.widget.PrizesLayout
import com.valdevan.games.android.lottery.R
import com.valdevan.games.android.lottery.helper.ExceptionHelper
import com.valdevan.games.android.lottery.utils.RxBus
import com.valdevan.games.android.lottery.utils.TLog
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import me.drakeet.support.toast.ToastCompat

/**
 * The fragment-task (welfare) page: the punch-in road map, the day's tasks and the prizes whose fragments
 * they give. A task tap asks the server to do it and shows the fragments won (a done task's tap goes to the
 * host as FragTaskEvent); a prize with enough fragments opens its claim form.
 */
class FragTaskFragment : Fragment() {
    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_frag_task, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<FragTaskView>(R.id.frag_task_view).onTaskItemClickListener = { item ->
            if (item.isTaskDone) {
                RxBus.getInstance().post(FragTaskEvent(item.taskKey))
            } else {
                doTask(item.taskKey)
            }
        }
        load()
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    private fun load() {
        request(FragTaskApi.fragments()) { showPrizes(it) }
        request(FragTaskApi.tasks()) { requireView().findViewById<FragTaskView>(R.id.frag_task_view).setData(it) }
        request(FragTaskApi.signIn()) { requireView().findViewById<FragTaskPunchLayout>(R.id.frag_task_punch).setRoadMapData(it) }
    }

    private fun showPrizes(info: FragInfo) {
        FragTaskConstants.fragTaskInfoCache = info
        val container = requireView().findViewById<LinearLayout>(R.id.frag_task_prizes)
        container.removeAllViews()
        info.fragments?.forEach { item ->
            container.addView(PrizesLayout(requireContext()).apply {
                setInfo(item)
                onPrizeClick = { onPrizeClick(it) }
            })
        }
    }

    private fun onPrizeClick(item: FragItem) {
        if (item.minClaimNum > 0 && item.userCurrentGetNum >= item.minClaimNum) {
            FragTaskRedeemActivity.start(context, item.fragType)
        } else {
            ToastCompat.makeText(requireContext(), R.string.lottery_tips_action_fragment_lack, Toast.LENGTH_SHORT).show()
        }
    }

    private fun doTask(taskId: String) {
        request(FragTaskApi.doTask(taskId)) { resp ->
            resp.tasks?.let { requireView().findViewById<FragTaskView>(R.id.frag_task_view).setData(it) }
            request(FragTaskApi.fragments()) { showPrizes(it) }
            if (resp.prizes.isNotEmpty()) {
                FragTaskResultDialog(requireContext()).apply { addPrizes(resp.prizes) }.show()
            }
        }
    }

    private fun <T : Any> request(call: Observable<T>, onResult: (T) -> Unit) {
        disposables.add(call.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ if (view != null) onResult(it) }, {
                val error = ExceptionHelper.handleException(it)
                TLog.e(TAG, "request failed: ${error.errorCode} ${error.resultMessage}")
                context?.let { c -> ToastCompat.makeText(c, error.resultMessage, Toast.LENGTH_SHORT).show() }
            }))
    }

    companion object {
        private const val TAG = "FragTaskFragment"
        private const val KEY_ACTION = "action"

        @JvmStatic
        fun newInstance(action: String?): FragTaskFragment =
            FragTaskFragment().apply { arguments = Bundle().apply { putString(KEY_ACTION, action) } }
    }
}
