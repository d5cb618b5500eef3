package com.daltedex.lamech.push.upload;

/** The step of a push that a status record tells of. */
public enum PushStage {
    REC, SHOW, CLICK
}
