/*
 * Callback that BaseActivity.initPurchase calls once god mode is set.
 */
package com.dorvavo.utils;

public interface InitPurchaseListener {
    void onDone();
}
