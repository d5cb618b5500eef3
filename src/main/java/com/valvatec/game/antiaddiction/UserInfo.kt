package com.valvatec.game.antiaddiction

/** The user's real-name information as verified from the ID card number. */
class UserInfo {
    enum class Gender { unknown, male, female }
}
