package com.valdevan.games.android.fragtask.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.daltedex.business.base.BBaseActivity
import com.valdevan.games.android.lottery.R
import com.valdevan.games.free.merge.building.android.StringFog
import com.gyf.immersionbar.ImmersionBar

/**
 * Hosts a single FragTaskFragment built from the action value passed to start.
 */
class FragTaskActivity : BBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_frag_task)

        val immersionBar = ImmersionBar.with(this)
        immersionBar.transparentStatusBar()
        immersionBar.fitsSystemWindows(false)
        immersionBar.statusBarDarkFont(false)
        immersionBar.init()

        val actionValue = intent.getStringExtra(StringFog.decrypt("UgRBOUdaEEoFVA=="))
        // Only add the fragment on a fresh launch; after recreation the fragment manager restores
        // it, and replacing again would rebuild it and lose its state.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.fragment_container, createFragment(actionValue),
                    TAG_FRAGMENT
                )
                .commit()
        }
    }

    private fun createFragment(actionValue: String): Fragment {
        return FragTaskFragment.newInstance(actionValue)
    }

    companion object {
        private val TAG_FRAGMENT = StringFog.decrypt("XxNZAWtBBEsNblARV1BVVVcV")

        /**
         * A null context is ignored, so nothing is launched and no error is raised.
         */
        fun start(context: Context?, actionValue: String) {
            if (context != null) {
                val intent = Intent(context, FragTaskActivity::class.java)
                intent.putExtra(StringFog.decrypt("UgRBOUdaEEoFVA=="), actionValue)
                context.startActivity(intent)
            }
        }
    }
}
