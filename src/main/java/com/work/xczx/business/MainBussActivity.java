/*
 * Hosts two fragments declared in the layout and switches between them with hide and show
 * transactions rather than replacing them, so each fragment keeps its state while hidden. The
 * starting fragment comes from an optional int extra named type, read in initData; after that,
 * checked changes on the custom radio group decide which fragment is visible. initUI sets the
 * layout, binds the views and asks for a list of permissions through the base class, and initData
 * also gives both radio buttons fixed-size top icons.
 */
package com.work.xczx.business;

import android.Manifest;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.work.xczx.R;
import com.work.xczx.base.BaseActivity;
import com.work.xczx.widget.CaiNiaoRadioGroup;

public class MainBussActivity extends BaseActivity {


    @BindView(R.id.rg)
    CaiNiaoRadioGroup rg;
    @BindView(R.id.rb_1)
    RadioButton rb_1;
    @BindView(R.id.rb_2)
    RadioButton rb_2;

    private FragmentManager fm;
    private Fragment homeFragment;
    private Fragment myFragment;

    /**
     * Stays 0, which shows the home fragment, when the intent carries no type extra.
     */
    private int type = 0;

    String permission[] = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WAKE_LOCK, Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.KILL_BACKGROUND_PROCESSES, Manifest.permission.REQUEST_INSTALL_PACKAGES, Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECEIVE_BOOT_COMPLETED, Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECEIVE_BOOT_COMPLETED};

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_main2);
        // Must come after setContentView, since the binding looks the views up in the inflated
        // layout.
        ButterKnife.bind(this);
        ImmersionBar.with(this).fitsSystemWindows(false).init();
        getPermission(permission, request_code);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initData() {
        Drawable drawable1 = getResources().getDrawable(R.drawable.sel_rb_nav_home);
        // setCompoundDrawables draws with the drawable's own bounds, so they must be set first;
        // here a 60 by 60 box shifted 10 pixels down from the top.
        drawable1.setBounds(0, 10, 60, 70);
        rb_1.setCompoundDrawables(null, drawable1, null, null);

        Drawable drawable2 = getResources().getDrawable(R.drawable.sel_rb_nav_my);
        drawable2.setBounds(0, 10, 60, 70);
        rb_2.setCompoundDrawables(null, drawable2, null, null);

        Bundle bundle = getIntent().getExtras();
        // Missing extras, or a bundle without the key, leave type at 0.
        if (null != bundle && bundle.containsKey("type")) {
            type = bundle.getInt("type");
        }

        fm = getSupportFragmentManager();
        homeFragment = fm.findFragmentById(R.id.homeFragment);
        myFragment = fm.findFragmentById(R.id.myFragment);
        // Values 0 and 1 both show the home fragment and 2 shows the my fragment; any other value
        // commits no transaction, so visibility stays as the layout left it.
        switch (type) {
            case 0:
                fm.beginTransaction().hide(myFragment).show(homeFragment).commit();
                break;
            case 1:
                fm.beginTransaction().hide(myFragment).show(homeFragment).commit();
                break;
            case 2:
                fm.beginTransaction().hide(homeFragment).show(myFragment).commit();
                break;
        }

    }

    @Override
    protected void initListener() {
        // The listener uses fm and the two fragments assigned in initData, so initData must have
        // run before the first checked change or the transaction gets null fragments.
        rg.setOnCheckedChangeListener(new CaiNiaoRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CaiNiaoRadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_1) {
                    fm.beginTransaction().hide(myFragment).show(homeFragment).commit();
                }
                if (checkedId == R.id.rb_2) {
                    fm.beginTransaction().hide(homeFragment).show(myFragment).commit();
                }
            }
        });
    }

    @OnClick({})
    public void onViewClicked(View view) {
        if (!verifyClickTime()) return;
        switch (view.getId()) {

        }

    }

    /**
     * With no call to super, the back key does not finish this activity.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
