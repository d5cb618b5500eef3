package com.daltedex.business.func.ttapplog

import com.valdevan.games.free.merge.building.android.StringFog
import com.google.gson.annotations.SerializedName

sealed class TTLogEvent {


    data class Login constructor(
        @SerializedName("method")
        val method: String,
        @SerializedName("is_success")
        val isSuccess: Boolean
    ): TTLogEvent() {
        override fun toString(): String {
            return StringFog.decrypt("") + method + StringFog.decrypt("") +
                    isSuccess + StringFog.decrypt("")
        }
    }

    data class Register constructor(
        @SerializedName("method")
        val method: String,
        @SerializedName("is_success")
        val isSuccess: Boolean
    ): TTLogEvent() {
        override fun toString(): String {
            return StringFog.decrypt("") + method + StringFog.decrypt("") +
                    isSuccess + StringFog.decrypt("")
        }
    }

    data class AccessAccount constructor(
        @SerializedName("account_type")
        val accountType: String,
        @SerializedName("is_success")
        val isSuccess: Boolean
    ): TTLogEvent() {
        override fun toString(): String {
            return StringFog.decrypt("") + accountType +
                    StringFog.decrypt("") + isSuccess + StringFog.decrypt("")
        }
    }

    data class Quest constructor(
        @SerializedName("quest_id")
        val questId: String,
        @SerializedName("quest_type")
        val questType: String,
        @SerializedName("quest_name")
        val questName: String,
        @SerializedName("quest_no")
        val questNo: Int,
        @SerializedName("is_success")
        val isSuccess: Boolean,
        @SerializedName("description")
        val description: String
    ): TTLogEvent() {
        override fun toString(): String {
            return StringFog.decrypt("") + questId + StringFog.decrypt("") +
                    questType + StringFog.decrypt("") + questName +
                    StringFog.decrypt("") + questNo + StringFog.decrypt("") +
                    isSuccess + StringFog.decrypt("") + description + StringFog.decrypt("")
        }
    }

    data class UpdateLevel constructor(
        @SerializedName("level")
        val level: Int
    ): TTLogEvent() {
        override fun toString(): String {
            return StringFog.decrypt("") + level + StringFog.decrypt("")
        }
    }

    data class ViewContent constructor(
        @SerializedName("content_type")
        val contentType: String,
        @SerializedName("content_name")
        val contentName: String,
        @SerializedName("content_id")
        val contentId: String
    ): TTLogEvent() {
        override fun toString(): String {
            return StringFog.decrypt("") + contentType +
                    StringFog.decrypt("") + contentName + StringFog.decrypt("") +
                    contentId + StringFog.decrypt("")
        }
    }

    data class AddCart constructor(
        @SerializedName("content_type")
        val contentType: String,
        @SerializedName("content_name")
        val contentName: String,
        @SerializedName("content_id")
        val contentId: String,
        @SerializedName("content_num")
        val contentNum: Int,
        @SerializedName("is_success")
        val isSuccess: Boolean
    ): TTLogEvent() {
        override fun toString(): String {
            return StringFog.decrypt("") + contentType +
                    StringFog.decrypt("") + contentName + StringFog.decrypt("") +
                    contentId + StringFog.decrypt("") + contentNum +
                    StringFog.decrypt("") + isSuccess + StringFog.decrypt("")
        }
    }

    data class Checkout constructor(
        @SerializedName("content_type")
        val contentType: String,
        @SerializedName("content_name")
        val contentName: String,
        @SerializedName("content_id")
        val contentId: String,
        @SerializedName("content_num")
        val contentNum: Int,
        @SerializedName("is_virtual_currency")
        val isVirtualCurrency: Boolean,
        @SerializedName("virtual_currency")
        val virtualCurrency: String,
        @SerializedName("currency")
        val currency: String,
        @SerializedName("is_success")
        val isSuccess: Boolean
    ): TTLogEvent() {
        override fun toString(): String {
            return StringFog.decrypt("") + contentType +
                    StringFog.decrypt("") + contentName + StringFog.decrypt("") +
                    contentId + StringFog.decrypt("") + contentNum +
                    StringFog.decrypt("") + isVirtualCurrency +
                    StringFog.decrypt("") + virtualCurrency +
                    StringFog.decrypt("") + currency + StringFog.decrypt("") +
                    isSuccess + StringFog.decrypt("")
        }
    }

    data class Purchase constructor(
        @SerializedName("content_type")
        val contentType: String?,
        @SerializedName("content_name")
        val contentName: String?,
        @SerializedName("content_id")
        val contentId: String?,
        @SerializedName("content_num")
        val contentNum: Int,
        @SerializedName("payment_channel")
        val paymentChannel: String?,
        @SerializedName("currency")
        val currency: String?,
        @SerializedName("is_success")
        val isSuccess: Boolean,
        @SerializedName("currency_amount")
        val currencyAmount: Int
    ): TTLogEvent() {
        override fun toString(): String {
            return StringFog.decrypt("") + contentType +
                    StringFog.decrypt("") + contentName + StringFog.decrypt("") +
                    contentId + StringFog.decrypt("") + contentNum +
                    StringFog.decrypt("") + paymentChannel +
                    StringFog.decrypt("") + currency + StringFog.decrypt("") +
                    isSuccess + StringFog.decrypt("") + currencyAmount +
                    StringFog.decrypt("")
        }
    }
}
