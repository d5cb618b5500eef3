package com.daltedex.ezalter;

/** A default parameter and how it changed against the stored one. */
class ChangedDefaultParam {
    enum ChangeType {
        ADD, MODIFY, DELETE
    }

    final String paramName;
    final String paramValue;
    final ChangeType changeType;

    ChangedDefaultParam(String paramName, String paramValue, ChangeType changeType) {
        this.paramName = paramName;
        this.paramValue = paramValue;
        this.changeType = changeType;
    }
}
