package com.daltedex.business.func.carrack;

/** The common type of the material fetch callbacks that a MaterialConfig keeps. */
public interface IFetchCallBack {
}
