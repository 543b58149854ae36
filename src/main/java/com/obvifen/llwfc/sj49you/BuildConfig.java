package com.obvifen.llwfc.sj49you;

/**
 * 自动生成BuildConfig类, 用于通知运行时DEBUG状态
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
}
