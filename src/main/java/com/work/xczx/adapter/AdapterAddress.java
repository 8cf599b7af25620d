/*
 * Lists the user's saved addresses and lets each row be edited or deleted. Edit opens
 * AddAddressActivity with the row's bean. Delete asks for confirmation in a MaterialDialog, then
 * posts the address id to the server. On a zero result code, the matching entry is removed from
 * the shared list and the whole list is redrawn.
 */
package com.work.xczx.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.work.xczx.R;
import com.work.xczx.activity.AddAddressActivity;
import com.work.xczx.bean.AddressBean;
import com.work.xczx.common.T;

import java.util.List;

import me.drakeet.materialdialog.MaterialDialog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description 我的地址
 */
public class AdapterAddress extends BaseQuickAdapter<AddressBean.DataBean, BaseViewHolder> {
    private Activity activity;
    private SmartRefreshLayout srl;
    /**
     * This is the same list object passed to super, so removing from it also removes the row from
     * the adapter's own data.
     */
    private List<AddressBean.DataBean> list;

    public AdapterAddress(Activity activity, int layoutResId, List<AddressBean.DataBean> data) {
        super(layoutResId, data);
        this.activity = activity;
        this.list = data;
        this.srl = srl;
    }

    @Override
    protected void convert(BaseViewHolder helper, final AddressBean.DataBean item) {

        // Name and mobile are joined by a space; the second line joins province, city, area and
        // street the same way.
        helper.setText(R.id.tvTitle, item.getName() + " " + item.getMobile());
        helper.setText(R.id.tvAddress, item.getProvince() + " " + item.getCity() + " " + item.getArea() + " " + item.getAddress());

        // Only the exact string "1" shows the default marker. Any other value hides it, and both
        // branches set visibility because row views are recycled.
        if (item.getIsDefault().equals("1")) {
            helper.setVisible(R.id.ivDefault, true);
        } else {
            helper.setVisible(R.id.ivDefault, false);
        }


        helper.setOnClickListener(R.id.llEdit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole bean goes under the "address" extra, so the edit screen can prefill
                // from it without a further request.
                activity.startActivity(new Intent(activity, AddAddressActivity.class).putExtra("address", item));
            }
        });

        helper.setOnClickListener(R.id.llDel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirmation dialog is built per click; only the positive button goes on to
                // the network delete.
                final MaterialDialog dialog = new MaterialDialog(mContext);
                dialog.setTitle("温馨提示")
                        .setMessage("您确定删除该地址？")
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                // The address id is turned into a string so the success handler
                                // can compare it with each list entry the same way.
                                deleteAddress(item.getAddressId() + "", helper);
                            }
                        })
                        .setCanceledOnTouchOutside(true)
                        .setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {

                            }
                        })
                        .show();
            }
        });
    }

    /**
     * Posts addressId to the delete endpoint. Tagging the request with this adapter lets OkGo
     * cancel it by tag. The helper argument is carried along but not used here.
     */
    private void deleteAddress(final String id, final BaseViewHolder helper) {

        OkGo.<String>post("https://api.example:9797/addressApi/deleteAddress")
                .tag(this)
                .params("addressId", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("deleteAddress", response.body().toString());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            // optInt gives 0 when "code" is missing, so only a present non-zero
                            // code skips the removal below.
                            int code = jsonObject.optInt("code");
                            String msg = jsonObject.optString("msg");
                            String data = jsonObject.optString("data");
                            // The server message is toasted for every parsed reply, whether the
                            // delete succeeded or not.
                            T.showShort(activity, msg);
                            if (code == 0) {
                                // Removes the entry whose address id matches the deleted one,
                                // then redraws the whole list.
                                for (int i = 0; i < list.size(); i++) {
                                    // Comparing as strings matches the id formatted in the click
                                    // handler. For example, id 42 becomes "42" on both sides.
                                    if (id.equals(list.get(i).getAddressId() + "")) {
                                        list.remove(i);
                                        break;
                                    }
                                }
                                // The whole list is redrawn rather than one removed position, so
                                // every row is rebound.
                                notifyDataSetChanged();

                            }

                        } catch (JSONException e) {
                            // If the body is not valid JSON, the exception is thrown before the
                            // toast, so the user sees nothing and the list is left as it was.
                            e.printStackTrace();
                        }
                    }
                });
    }


}
