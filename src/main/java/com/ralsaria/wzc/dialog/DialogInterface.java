/*
 * Implemented by whoever opens a dialog; the callbacks take no arguments, so any state they need
 * lives in the implementer.
 */
package com.ralsaria.wzc.dialog;

/**
 * Button callbacks of the app's dialogs (ButtonDialog, UpdateDialog, …): ok, cancel, and the dialog
 * being dismissed.
 */
public interface DialogInterface {

    void OkListener();

    void CancelListener();

    void DismissListener();
}
