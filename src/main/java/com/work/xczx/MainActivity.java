/*
 * Hosts four tab fragments declared in the activity layout and controls which one is visible. The
 * starting tab comes from an optional "type" intent extra, and later changes come from the bottom
 * radio group. initUI inflates the layout, binds views, calls checkAgentVersion, requests the
 * storage permissions and replays a push-notification click carried in the intent. initData looks
 * up the fragments and picks the starting tab, and initListener maps each radio button to the same
 * hide-three-show-one transaction. The fragment fields are set in initData and read by the
 * listener, so initData has to run before any tab change arrives.
 */
package com.work.xczx;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.umeng.message.UTrack;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;
import com.work.xczx.base.BaseActivity;
import com.work.xczx.sqlite.dao.DeviceNoDao;
import com.work.xczx.widget.CaiNiaoRadioGroup;

import org.json.JSONObject;

/**
 * 描述：主界面
 */
public class MainActivity extends BaseActivity {

    @BindView(R.id.rg)
    CaiNiaoRadioGroup rg;
    private FragmentManager fm;
    private Fragment homeFragment;
    private Fragment dataFragment;
    private Fragment myFragment;
    private Fragment moneyFragment;
    /**
     * Starting tab code read from the "type" extra; it stays 0 when the extra is absent.
     */
    private int type = 0;
    public int request_code = 1;
    /**
     * Storage permissions requested in initUI under request_code 1.
     */
    String permission[] = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE };


    @Override
    protected void initUI() {
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        checkAgentVersion();
        getPermission(permission,request_code);
        ImmersionBar.with(this).fitsSystemWindows(false).init();
        // 友盟消息推送的处理
        PushActivity();
    }

    public static final String EXTRA_BODY = "body";

    /**
     * Replays a push-notification click by rebuilding the "body" extra's JSON into a UMessage,
     * reporting it to UTrack as clicked and passing it to a new click handler. With no intent or
     * no body nothing happens. A body that fails to parse is printed and ignored, so the activity
     * still opens.
     */
    private void PushActivity() {
        Intent intent = getIntent();
        if (intent != null) {
            String body = intent.getStringExtra(EXTRA_BODY);
            if (body != null) {
                try {
                    UMessage msg = new UMessage(new JSONObject(body));
                    UTrack.getInstance().trackMsgClick(msg);
                    new UmengNotificationClickHandler().handleMessage(this, msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }


    @Override
    protected void initData() {
        // Clears the list held by DeviceNoDao every time initData runs, before any tab is shown.
        DeviceNoDao.getInstance(this).clearList();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("type")) {
                type = extras.getInt("type");
            }
        }
        fm = getSupportFragmentManager();
        homeFragment = fm.findFragmentById(R.id.homeFragment);
        dataFragment = fm.findFragmentById(R.id.dataFragment);
        moneyFragment = fm.findFragmentById(R.id.moneyFragment);
        myFragment = fm.findFragmentById(R.id.myFragment);

        // 0 and 1 both show home, 2 shows data, 3 shows money and 4 shows my. For example, type 3
        // hides data, home and my and shows money. Any other value matches no case, so no
        // transaction runs and the fragments keep the visibility the layout gives them.
        switch (type) {
            case 0:
            case 1:
                fm.beginTransaction().hide(dataFragment).hide(moneyFragment).hide(myFragment).show(homeFragment).commit();
                break;
            case 2:
                fm.beginTransaction().hide(homeFragment).hide(moneyFragment).hide(myFragment).show(dataFragment).commit();
                break;
            case 3:
                fm.beginTransaction().hide(dataFragment).hide(homeFragment).hide(myFragment).show(moneyFragment).commit();
                break;
            case 4:
                fm.beginTransaction().hide(dataFragment).hide(moneyFragment).hide(homeFragment).show(myFragment).commit();
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    @Override
    protected void initListener() {
        // rb_1, rb_2, rb_4 and rb_5 run the same transactions as type codes 1 to 4, and any other
        // checked id leaves the fragments unchanged.
        rg.setOnCheckedChangeListener(new CaiNiaoRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CaiNiaoRadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_1) {
                    fm.beginTransaction().hide(dataFragment).hide(moneyFragment).hide(myFragment).show(homeFragment).commit();
                }
                if (checkedId == R.id.rb_2) {
                    fm.beginTransaction().hide(homeFragment).hide(moneyFragment).hide(myFragment).show(dataFragment).commit();
                }
                if (checkedId == R.id.rb_4) {
                    fm.beginTransaction().hide(dataFragment).hide(homeFragment).hide(myFragment).show(moneyFragment).commit();
                }
                if (checkedId == R.id.rb_5) {
                    fm.beginTransaction().hide(dataFragment).hide(moneyFragment).hide(homeFragment).show(myFragment).commit();
                }
            }
        });
    }

    @OnClick({})
    public void onViewClicked(View view) {
        if (!verifyClickTime()) {
            return;
        }
        view.getId();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    public void onBackPressed() {
        // 屏蔽返回键
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }
}
