package com.rxjava.rxlibrary.ui.progress;

public interface CancelListener {
    void onCancel();
}
