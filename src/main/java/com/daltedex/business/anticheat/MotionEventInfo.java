package com.daltedex.business.anticheat;

import com.valdevan.games.free.merge.building.android.StringFog;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

class MotionEventInfo implements Serializable {
    @SerializedName("m_pv")
    public String pressure;                     //pressure

    @SerializedName("m_ps")
    public String press_time;                  //press duration

    @SerializedName("m_ma")
    public String touch_major_distance;           //touch major

    @SerializedName("m_mi")
    public String touch_minor_distance;           //touch minor

    @SerializedName("m_pvs")
    public String accumulated_pressure;         //accumulated pressure

    @SerializedName("m_mas")
    public String accumulated_touch_major_distance;       //accumulated touch major

    @SerializedName("m_mis")
    public String accumulated_touch_minor_distance;       //accumulated touch minor

    @SerializedName("m_id")
    public String group;                       //group Id

    @SerializedName("m_x")
    public String horizontal_distance;               //horizontal distance

    @SerializedName("m_y")
    public String vertical_distance;                 //vertical distance

    @SerializedName("m_phy")
    public String device_id;               //phy device id

    @SerializedName("m_src")
    public String source;                  //input source

    @SerializedName("m_tool")
    public String tool_type;               //tool type

    @SerializedName("m_in")
    public String in_active_area;               //in active area

    @SerializedName("m_is")
    public String obscured;               //obscured

    @SerializedName("m_act")
    public String action;                      //motion action

    public String m_is_ok;

    public transient int keyword;

    @Override
    public String toString() {
        return StringFog.decrypt("") + horizontal_distance + StringFog.decrypt("") + vertical_distance +
                StringFog.decrypt("") + press_time + StringFog.decrypt("") + pressure +
                StringFog.decrypt("") + touch_major_distance + StringFog.decrypt("") + obscured +
                StringFog.decrypt("") + accumulated_pressure + StringFog.decrypt("") + accumulated_touch_major_distance +
                StringFog.decrypt("") + source + StringFog.decrypt("") + tool_type +
                StringFog.decrypt("") + device_id + StringFog.decrypt("") + touch_minor_distance + StringFog.decrypt("") + accumulated_touch_minor_distance +
                StringFog.decrypt("") + keyword + StringFog.decrypt("") + group +
                StringFog.decrypt("") + action + StringFog.decrypt("");
    }
}
