package com.daltedex.business.func.carrack;

import com.android.utils.carrack.api.IUserSwitches;

public abstract class BBaseUserSwitches implements IUserSwitches {
    @Override
    public boolean jk() {
        return true;
    }

    @Override
    public boolean xs() {
        return true;
    }

    @Override
    public boolean hf() {
        return true;
    }

    @Override
    public boolean wf() {
        return true;
    }

    @Override
    public boolean gd() {
        return true;
    }

    @Override
    public boolean ls() {
        return true;
    }

    @Override
    public boolean qp() {
        return true;
    }

    @Override
    public boolean tz() {
        return true;
    }

    @Override
    public boolean yytc() {
        return true;
    }
}
