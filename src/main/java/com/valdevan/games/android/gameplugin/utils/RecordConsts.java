package com.valdevan.games.android.gameplugin.utils;

/** Usage events of the game plug-in (home-screen widget). */
public final class RecordConsts {
    public static final String TOOL_ADD = "widget_tool_add";
    public static final String TOOL_REMOVE = "widget_tool_remove";

    private RecordConsts() {
    }
}
