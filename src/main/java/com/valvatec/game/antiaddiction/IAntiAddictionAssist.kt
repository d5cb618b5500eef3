package com.valvatec.game.antiaddiction

/** What the host hands the anti-addiction SDK. */
interface IAntiAddictionAssist {
    /** A stable id of this device or user, sent with the real-name information. */
    fun getIdentifier(): String
}
