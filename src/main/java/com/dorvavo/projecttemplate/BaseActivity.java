package com.dorvavo.projecttemplate;

import android.support.v7.app.AppCompatActivity;

import com.android.vending.billing.AppStore;
import com.dorvavo.utils.InitPurchaseListener;

public class BaseActivity extends AppCompatActivity {
    public static final String SKU_REMOVE_ADS = "remove_ads";

    /**
     * Asks the store whether the remove-ads item is owned, which turns god mode on or off, then
     * reports done.
     */
    protected void initPurchase(InitPurchaseListener listener) {
        CoreApplication.getInstance().godMode = AppStore.isOwned(this, SKU_REMOVE_ADS);
        listener.onDone();
    }
}
