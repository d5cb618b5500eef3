package com.daltedex.ezalter;

/** An experiment and how it changed against the stored one. */
class ChangedExpMeta {
    enum ChangeType {
        NONE, NEW, PARAM_CHANGE, STATE_CHANGE, DELETE
    }

    static class EzalterUnexpectedChangeException extends Exception {
        EzalterUnexpectedChangeException(String message) {
            super(message);
        }
    }

    final ExpMeta expMeta;
    final ChangeType changeType;

    ChangedExpMeta(ExpMeta expMeta, ChangeType changeType) {
        this.expMeta = expMeta;
        this.changeType = changeType;
    }
}
