package com.valdevan.games.android.gameplugin.appwidget;

import android.os.Parcel;
import android.os.Parcelable;

import com.valdevan.games.free.merge.building.android.StringFog;

public class WidgetDataBean implements Parcelable {

    private int level = 1;
    private String coins = StringFog.decrypt("");
    private String coinUnit = "";
    private boolean enableLevel = true;
    private boolean enableCoins = true;
    private boolean enableLuckyWheel = true;

    public WidgetDataBean() {
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getCoins() {
        return coins;
    }

    public void setCoins(String coins) {
        this.coins = coins;
    }

    public String getCoinUnit() {
        return coinUnit;
    }

    public void setCoinUnit(String coinUnit) {
        this.coinUnit = coinUnit;
    }

    public boolean isEnableLevel() {
        return enableLevel;
    }

    public void setEnableLevel(boolean enableLevel) {
        this.enableLevel = enableLevel;
    }

    public boolean isEnableCoins() {
        return enableCoins;
    }

    public void setEnableCoins(boolean enableCoins) {
        this.enableCoins = enableCoins;
    }

    public boolean isEnableLuckyWheel() {
        return enableLuckyWheel;
    }

    public void setEnableLuckyWheel(boolean enableLuckyWheel) {
        this.enableLuckyWheel = enableLuckyWheel;
    }

    public void reset() {
        level = 1;
        coins = StringFog.decrypt("");
        coinUnit = "";
        enableLevel = true;
        enableCoins = true;
        enableLuckyWheel = true;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        WidgetDataBean that = (WidgetDataBean) obj;

        if (level != that.level) {
            return false;
        }
        if (enableLevel != that.enableLevel) {
            return false;
        }
        if (enableCoins != that.enableCoins) {
            return false;
        }
        if (enableLuckyWheel != that.enableLuckyWheel) {
            return false;
        }
        if (coins != null ? !coins.equals(that.coins) : that.coins != null) {
            return false;
        }
        return coinUnit != null ? coinUnit.equals(that.coinUnit) : that.coinUnit == null;

    }

    @Override
    public int hashCode() {
        int result = level;
        result = 31 * result + (coins != null ? coins.hashCode() : 0);
        result = 31 * result + (coinUnit != null ? coinUnit.hashCode() : 0);
        result = 31 * result + (enableLevel ? 1 : 0);
        result = 31 * result + (enableCoins ? 1 : 0);
        result = 31 * result + (enableLuckyWheel ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return StringFog.decrypt("") + level +
                StringFog.decrypt("") + coins + '\'' +
                StringFog.decrypt("") + coinUnit + '\'' +
                StringFog.decrypt("") + enableLevel +
                StringFog.decrypt("") + enableCoins +
                StringFog.decrypt("") + enableLuckyWheel +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.level);
        dest.writeString(this.coins);
        dest.writeString(this.coinUnit);
        dest.writeByte(this.enableLevel ? (byte) 1 : (byte) 0);
        dest.writeByte(this.enableCoins ? (byte) 1 : (byte) 0);
        dest.writeByte(this.enableLuckyWheel ? (byte) 1 : (byte) 0);
    }

    protected WidgetDataBean(Parcel in) {
        this.level = in.readInt();
        this.coins = in.readString();
        this.coinUnit = in.readString();
        this.enableLevel = in.readByte() != 0;
        this.enableCoins = in.readByte() != 0;
        this.enableLuckyWheel = in.readByte() != 0;
    }

    public static final Creator<WidgetDataBean> CREATOR = new Creator<WidgetDataBean>() {
        @Override
        public WidgetDataBean createFromParcel(Parcel source) {
            return new WidgetDataBean(source);
        }

        @Override
        public WidgetDataBean[] newArray(int size) {
            return new WidgetDataBean[size];
        }
    };
}
