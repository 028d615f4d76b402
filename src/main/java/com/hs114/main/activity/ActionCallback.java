/*
 * Single hook that asks the implementer to open its dialog.
 */
package com.hs114.main.activity;

public interface ActionCallback {
    void onDialogRequested();
}
