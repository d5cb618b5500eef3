package com.valvatec.game.antiaddiction

import android.util.Log
import com.valdevan.games.free.merge.building.android.StringFog
import java.util.Calendar
import java.util.Locale

/**
 * 用户信息校验流程
 */
object UserInfoVerifier {
    private val weights = arrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)
    private val checkCodeChars = arrayOf('1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2')
    private val provinceRegionCode = arrayOf(
        11, //1.北京市
        12, //2.天津市
        13, //3.河北省
        14, //4.山西省
        15, //5.内蒙古自治区
        21, //6.辽宁省
        22, //7.吉林省
        23, //8.黑龙江
        31, //9.上海市
        32, //10.江苏省
        33, //11.浙江省
        34, //12.安徽省
        35, //13.福建省
        36, //14.江西省
        37, //15.山东省
        41, //16.河南省
        42, //17.湖北省
        43, //18.湖南省
        44, //19.广东省
        45, //20.广西壮族自治区
        46, //21.海南省
        50, // 22.重庆市
        51, //23.四川省
        52, //24.贵州省
        53, //25.云南省
        54, //26.西藏自治区
        61, //27.陕西省
        62, //28.甘肃省
        63, //29.青海省
        64, //30.宁夏回族自治区
        65, //31.新疆维吾尔自治区
        71, //32.台湾省
        81, //33.香港特别行政区
        82//34.澳门特别行政区
    )

    fun isValidName(name: String?): Boolean {
        if (name.isNullOrBlank()) {
            if (AntiAddictionSDK.enableDebugLog) {
                Log.i(
                    StringFog.decrypt(""),
                    StringFog.decrypt("")
                )
            }
            return false
        }

        val trimName = name.trim()
        val regex =
            StringFog.decrypt("").toRegex()
        if (!regex.matches(trimName)) {
            if (AntiAddictionSDK.enableDebugLog) {
                Log.i(
                    StringFog.decrypt(""),
                    StringFog.decrypt("")
                )
            }
            return false
        }
        return true
    }

    fun isValidIdCardNumber(arith: Int, idCardNumber: String?): Boolean {
        if (idCardNumber.isNullOrBlank()) {
            if (AntiAddictionSDK.enableDebugLog) {
                Log.i(
                    StringFog.decrypt(""),
                    StringFog.decrypt("") + idCardNumber
                            + StringFog.decrypt("")
                )
            }
            return false
        }

        val trimIdNumber = idCardNumber.trim()
        val idLength = trimIdNumber.length
        if (idLength != 15 && idLength != 18) {
            // 长度校验
            if (AntiAddictionSDK.enableDebugLog) {
                Log.i(
                    StringFog.decrypt(""),
                    StringFog.decrypt("") + idCardNumber
                            + StringFog.decrypt("")
                )
            }
            return false
        }

        if (idLength == 15) {
            // 15位身份证校验
            val regex =
                StringFog.decrypt("").toRegex()
            if (!regex.matches(idCardNumber)) {
                if (AntiAddictionSDK.enableDebugLog) {
                    Log.i(
                        StringFog.decrypt(""),
                        StringFog.decrypt("") + idCardNumber
                                + StringFog.decrypt("")
                    )
                }
                return false
            }
        } else if (idLength == 18) {
            // 18位身份证校验
            val regex =
                StringFog.decrypt("").toRegex()
            if (!regex.matches(idCardNumber)) {
                if (AntiAddictionSDK.enableDebugLog) {
                    Log.i(
                        StringFog.decrypt(""),
                        StringFog.decrypt("") + idCardNumber
                                + StringFog.decrypt("")
                    )
                }
                return false
            }

            // arith为2时对18位身份证号校验和进行特别校验
            if (arith == 2) {
                if (!validateCheckCode(idCardNumber)) {
                    if (AntiAddictionSDK.enableDebugLog) {
                        Log.i(
                            StringFog.decrypt(""),
                            StringFog.decrypt("") + idCardNumber
                                    + StringFog.decrypt("")
                        )
                    }
                    return false
                }
            }
        }

        return true
    }

    fun getVerifiedGender(idCardNumber: String?): UserInfo.Gender {
        if (idCardNumber.isNullOrBlank()) {
            return UserInfo.Gender.unknown
        }

        if (!isValidIdCardNumber(1, idCardNumber)) {
            return UserInfo.Gender.unknown
        }

        val trimIdNumber = idCardNumber.trim()
        val genderCode: Char = if (trimIdNumber.length == 15) {
            idCardNumber.last()
        } else {
            idCardNumber[idCardNumber.length - 2]
        }

        return if ((genderCode.code % 2) == 0) {
            UserInfo.Gender.female
        } else {
            UserInfo.Gender.male
        }
    }

    fun getVerifiedAge(idCardNumber: String?): Int {
        if (idCardNumber.isNullOrBlank()) {
            return 0
        }
        if (!isValidIdCardNumber(1, idCardNumber)) {
            return 0
        }

        val birthYear: Int
        val birthMonth: Int
        val birthDay: Int
        val trimIdNumber = idCardNumber.trim()
        if (trimIdNumber.length == 18) {
            birthYear = idCardNumber.substring(6, 10).toInt()
            birthMonth = idCardNumber.substring(10, 12).toInt()
            birthDay = idCardNumber.substring(12, 14).toInt()
        } else {
            birthYear = 1900 + idCardNumber.substring(6, 8).toInt()
            birthMonth = idCardNumber.substring(8, 10).toInt()
            birthDay = idCardNumber.substring(10, 12).toInt()
        }

        val now = Calendar.getInstance(Locale.CHINA)
        val nowYear = now.get(Calendar.YEAR)
        val nowMonth = now.get(Calendar.MONTH) + 1
        val nowDay = now.get(Calendar.DAY_OF_MONTH)

        var age = nowYear - birthYear
        if (nowMonth < birthMonth || nowMonth == birthMonth && nowDay < birthDay) {
            age--
            age = age.coerceAtLeast(0)
        }

        return age
    }

    /**
     * 校验18位身份证号中的校验和
     */
    private fun validateCheckCode(idCardNumber: String?): Boolean {
        if (idCardNumber.isNullOrEmpty()) {
            return false
        }

        // 仅对18位进行校验和计算
        val trimIdNumber = idCardNumber.trim()
        if (trimIdNumber.length != 18) {
            return false
        }

        var checkSum = 0
        for (i in 0..16) {
            checkSum += idCardNumber[i].toString().toInt() * weights[i]
        }

        val modValue = checkSum % 11
        val checkCode = checkCodeChars[modValue]
        val lastChar = idCardNumber.last()
        return lastChar == checkCode
    }
}
