/*
 * Keeps the user on this screen until every permission in KEY.PERMISSIONS is granted, then hands
 * over to LogoActivity. It asks once on creation and again on each tap of the grant button. After
 * each answer it re-checks the real grant state instead of reading the result arrays.
 */
package com.dorvavo.projecttemplate;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import com.dorvavo.enums.KEY;
import com.dorvavo.utils.PermissionUtils;

import java.util.ArrayList;

public class CheckPermissionActivity extends BaseActivity {
    /**
     * The result handler never reads this code back; any result triggers the re-check.
     */
    private static final int REQUEST_PERMISSIONS = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_permission);
        findViewById(R.id.btnGrant).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestMissing();
            }
        });
        requestMissing();
    }

    private void requestMissing() {
        // Only permissions not granted yet are asked for.
        ArrayList<String> permissionNeed = PermissionUtils.checkPermissions(KEY.PERMISSIONS);
        ActivityCompat.requestPermissions(this, permissionNeed.toArray(new String[0]), REQUEST_PERMISSIONS);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A refusal leaves this screen up, so the button can ask again.
        if (PermissionUtils.checkPermissions(KEY.PERMISSIONS).size() == 0) {
            startActivity(new Intent(this, LogoActivity.class));
            finish();
        }
    }
}
