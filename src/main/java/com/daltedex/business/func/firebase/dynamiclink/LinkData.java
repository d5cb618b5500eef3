package com.daltedex.business.func.firebase.dynamiclink;

/** A deep link's name (the link's path) and the screen that it opens. */
public class LinkData {
    private final String nickName;
    private final Class<?> targetClass;

    public LinkData(String nickName, Class<?> targetClass) {
        this.nickName = nickName;
        this.targetClass = targetClass;
    }

    public String getNickName() {
        return nickName;
    }

    public Class<?> getTargetClass() {
        return targetClass;
    }
}
