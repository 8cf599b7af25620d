/*
 * Launch screen that decides where to go from stored login data. With a saved phone and password
 * it logs in again, loads customer info, then opens MainActivity, or MainBussActivity when "issh"
 * is non-empty. Without them, the first stored LoginData row feeds the customer-info call. With
 * neither, LoginActivity opens after two seconds, and the back key is ignored meanwhile.
 */
package com.work.xczx.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import com.work.xczx.MainActivity;
import com.work.xczx.R;
import com.work.xczx.bean.CustomerInfo;
import com.work.xczx.bean.LoginData;
import com.work.xczx.business.MainBussActivity;
import com.work.xczx.common.SPUtils;
import com.work.xczx.config.ApiUtils;
import com.work.xczx.config.AppStore;
import com.work.xczx.sqlite.dao.LoginDataDao;

public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spliash);

        final String phone = SPUtils.getStringData(SplashActivity.this, "phone", "");
        final String password = SPUtils.getStringData(SplashActivity.this, "password", "");
        final String issh = SPUtils.getStringData(SplashActivity.this, "issh", "");

        // Both values must be non-empty; a saved phone alone falls through to the stored-row
        // check.
        if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(password)) {
            // post() queues the login on the main thread, to run once the root view is attached.
            findViewById(R.id.rlsp_bg).post(new Runnable() {
                @Override
                public void run() {
                    // Passes null as the fourth argument and forwards issh unchanged.
                    ApiUtils.login(SplashActivity.this, phone, password, null, issh, new ApiUtils.LoginBack() {
                        @Override
                        public void callBack(LoginData data) {
                            // When login yields null, nothing is started here and the splash stays
                            // on screen.
                            if (data != null) {
                                // Reads AppStore.loginData, not data, so it expects login to have
                                // set that field. isAgent "2" sends "0"; any other value, such as
                                // "1", sends "1".
                                ApiUtils.getCustomerInfo(SplashActivity.this, AppStore.loginData.getId(), AppStore.loginData.isAgent.equals("2") ? "0" : "1", new ApiUtils.CustomerInfoBack() {
                                    @Override
                                    public void callBack(CustomerInfo info) {
                                        if (TextUtils.isEmpty(issh)) {
                                            startActivity(new Intent(SplashActivity.this, MainActivity.class));
                                            finish();
                                        } else {
                                            startActivity(new Intent(SplashActivity.this, MainBussActivity.class));
                                            finish();
                                        }
                                    }
                                });
                            }
                        }
                    });
                }
            });
        } else if (LoginDataDao.getInstance(this).getUserDatas().size() != 0) {
            // Only the first stored row is used, and it becomes the global login data.
            AppStore.loginData = LoginDataDao.getInstance(this).getUserDatas().get(0);

            ApiUtils.getCustomerInfo(this, AppStore.loginData.getId(), AppStore.loginData.isAgent.equals("2") ? "0" : "1", new ApiUtils.CustomerInfoBack() {
                @Override
                public void callBack(CustomerInfo info) {
                    // Here finish() comes before startActivity, the reverse of the branch above;
                    // both branches choose between the same two screens.
                    finish();
                    if (TextUtils.isEmpty(issh)) {
                        startActivity(new Intent(SplashActivity.this, MainActivity.class));
                    } else {
                        startActivity(new Intent(SplashActivity.this, MainBussActivity.class));
                    }
                }
            });
        } else {
            // Neither kind of saved login exists, so the login screen opens after 2000 ms.
            findViewById(R.id.rlsp_bg).postDelayed(new Runnable() {
                @Override
                public void run() {
                    startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                    finish();
                }
            }, 2000);
        }

    }

    /**
     * The empty body skips the superclass call, so pressing back does nothing on this screen.
     */
    @Override
    public void onBackPressed() {
    }

}
