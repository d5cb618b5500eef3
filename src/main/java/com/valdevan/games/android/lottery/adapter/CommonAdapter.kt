package com.valdevan.games.android.lottery.adapter

import me.drakeet.multitype.MultiTypeAdapter

/** The lottery page's list adapter: one binder per item class (MultiType). */
class CommonAdapter : MultiTypeAdapter()
