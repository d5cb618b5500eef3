package cn.jpush.android.c;

import android.os.Bundle;

import com.valdevan.games.free.merge.building.android.StringFog;

public class a {
    private String a;
    private int b;
    private Bundle c;

    public a(String name, int type) {
        this.a = name;
        this.b = type;
    }

    public int a() {
        return b;
    }


    public void a(Bundle extras) {
        this.c = extras;
    }


    @Override
    public String toString() {
        return StringFog.decrypt("") +
            a + '\'' +
                StringFog.decrypt("") + b +
                StringFog.decrypt("") + c +
            '}';
    }
}
