/*
 * Wraps the app's backend HTTP calls with OkGo: each static method builds a form or JSON POST (a
 * GET for logout), sends it asynchronously and, in the success callback, reads the JSON reply's
 * code, msg and data fields with org.json or Gson. Results go back through the small callback
 * interfaces declared first, and login and the customer lookup also fill static fields of
 * AppStore, which pushSetting and createOrder later read for the token and the partner id, so a
 * successful login has to come before those calls. The image helpers compress a local picture
 * before sending it, and the imageOcr overloads share one endpoint but parse its reply into
 * different beans, picked by the callback type passed in. Most failures reach the user as toasts,
 * not as exceptions.
 */
package com.work.xczx.config;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.work.xczx.JsbApplication;
import com.work.xczx.business.tools.Base64;
import com.work.xczx.bean.BankCardSB;
import com.work.xczx.bean.CreateOrder;
import com.work.xczx.bean.CustomerInfo;
import com.work.xczx.bean.IdCardBean;
import com.work.xczx.bean.ImageOcrEntity;
import com.work.xczx.bean.LoginData;
import com.work.xczx.business.callback.DialogCallback;
import com.work.xczx.common.SPUtils;
import com.work.xczx.common.T;
import com.work.xczx.login.LoginActivity;
import com.work.xczx.requestBean.PushSetBean;
import com.work.xczx.sqlite.dao.LoginDataDao;
import com.work.xczx.utils.Base64Utils;
import com.work.xczx.utils.CheckUtil;
import com.work.xczx.utils.ImgUtils;
import com.work.xczx.utils.ToastUtils;
import com.work.xczx.widget.ImageFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has no instance state and every request method returns before the server answers, so results
 * arrive only through the callbacks, on OkGo's callback thread.
 */
public class ApiUtils {

    /**
     * Called only when the server's code is 0; the LoginData may be null if the data field did not
     * parse into an object.
     */
    public interface LoginBack {
        void callBack(LoginData loginData);
    }

    /**
     * Receives null when the reply body cannot be parsed, so implementations must handle null.
     */
    public interface CustomerInfoBack {
        void callBack(CustomerInfo customerInfo);
    }

    /**
     * Receives the uploaded image's address taken from the reply's data field, or null after a
     * nonzero code, a parse error or a network error.
     */
    public interface ImgCallBackLinterner {
        void ImgCallBack(String url);
    }

    /**
     * The imageOcr overloads pass the recognised name and the whole data bean; uploadV2 instead
     * passes the raw reply body and a null bean.
     */
    public interface ImageUploadBack {
        void callBack(String text, ImageOcrEntity.DataBean words_result);
    }

    /**
     * Gets the data bean of a bank card recognition reply when its code is 0.
     */
    public interface ImageUpBankBack {
        void callBack(BankCardSB.DataBean bankCardSB);
    }

    /**
     * Gets the data of the first subMsgs entry of an ID card recognition reply.
     */
    public interface ImageUpIdCardBack {
        void callBack(IdCardBean.DataBeanX.SubMsgsBean.ResultBean.DataBean resultBean);
    }

    /**
     * Also reused by pushSetting as a plain success signal; in this class it is only ever called
     * with true.
     */
    public interface LoginOutBack {
        void callBack(boolean state);
    }


    /**
     * 判断是否登录
     *
     * @param activity
     * @return
     */
    public static boolean isOnline(Activity activity) {
        // Reads local state only, with no server call: saved phone and password in preferences
        // count as logged in, and when either is missing a non-null first record in the login
        // database is enough.
        String phone = SPUtils.getStringData(activity, "phone", "");
        String password = SPUtils.getStringData(activity, "password", "");
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(password)) {
            // The emptiness check must run first so that get(0) cannot throw on an empty list;
            // getUserDatas is fetched twice here.
            if (LoginDataDao.getInstance(activity).getUserDatas().isEmpty() || LoginDataDao.getInstance(activity).getUserDatas().get(0) == null) {
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }

    }

    /**
     * 获取验证码
     */
    public static void sendCode(Activity activity, String phone) {
        // The request is tagged with the activity so OkGo can cancel it by that tag; there is no
        // caller callback, so the result is only visible as a toast.
        String url = "https://api.example:9797/customerApi/sendCode";
        PostRequest<String> request = OkGo.<String>post(url)
                .tag(activity)
                .params("mobile", phone);

        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("sendCode", response.body().toString());
                try {
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    int code = jsonObject.optInt("code");
                    String msg = jsonObject.optString("msg");
                    // The server's msg is shown whatever the code is, so success and failure both
                    // reach the user as its own text.
                    T.showShort(activity, msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * 登录
     *
     * @param activity
     */
    public static void login(Activity activity, String phone, String password, String smsCode, String agentId, LoginBack back) {
        // Checked before any network traffic; smsCode and agentId are sent as given without
        // checks, and loginFlag is fixed at 2.
        if (!CheckUtil.isMobile(phone)) {
            ToastUtils.showShort("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showShort("请输入密码");
            return;
        }
        String url = "https://api.example:9797/customerApi/login";
        PostRequest<String> request = OkGo.<String>post(url)
                .tag(activity)
                .params("loginFlag", 2)
                .params("mobile", phone)
                .params("password", password)
                .params("smsCode", smsCode)
                .params("agentId", agentId);

        request.execute(new DialogCallback<String>(activity, String.class) {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e(url, response.body().toString());
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(response.body());
                    int code = jsonObject.optInt("code");
                    String msg = jsonObject.optString("msg");
                    String data = jsonObject.optString("data");
                    // Parsing comes before the code check; an empty data string makes Gson return
                    // null rather than throw, which is why loginData is null-checked below.
                    LoginData loginData = new Gson().fromJson(data, LoginData.class);
                    // On a nonzero code the message is shown and the login screen is started, and
                    // back is not called at all.
                    if (code != 0) {
                        ToastUtils.showShort(msg);
                        activity.startActivity(new Intent(activity, LoginActivity.class));
                    } else {
                        if (loginData != null) {
                            // These saved values are what isOnline tests later, and the token also
                            // goes to AppStore.token, which pushSetting sends as its token header.
                            SPUtils.saveStringData(activity, "phone", phone);
                            SPUtils.saveStringData(activity, "token", loginData.token);
                            SPUtils.saveStringData(activity, "password", password);
                            // Clearing before adding leaves exactly one stored record, the one
                            // isOnline reads at index 0.
                            LoginDataDao.getInstance(activity).clearList();
                            LoginDataDao.getInstance(activity).addUser(loginData);
                            AppStore.loginData = loginData;
                            AppStore.token = loginData.token;
                            Log.e("AppStore.loginData", new Gson().toJson(AppStore.loginData));
                        }
                        // Runs after a zero code even when loginData is null, so callers receive
                        // null in that case.
                        if (back != null) {
                            back.callBack(loginData);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showShort("登录失败");
                }
            }
        });

    }

    /**
     * 获取客户信息
     *
     * @param activity
     * @param customerId
     * @param isAgent
     */
    public static void getCustomerInfo(Activity activity, int customerId, String isAgent, CustomerInfoBack back) {
        String url = "https://api.example:9797/customerApi/getCustomerInfo";
        PostRequest<String> request = OkGo.<String>post(url)
                .tag(activity)
                .params("customerId", customerId)
                .params("isAgent", isAgent);

        // The code field is not checked: any reply whose data parses is delivered, whatever the
        // code.
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("getCustomerInfo", response.body());

                JSONObject jsonObject;
                // Set only after Gson succeeds, so an exception thrown inside the caller's
                // callBack does not cause a second callBack(null); only parse failures report
                // null.
                boolean parsed = false;
                try {
                    jsonObject = new JSONObject(response.body());
                    int code = jsonObject.optInt("code");
                    String msg = jsonObject.optString("msg");
                    String data = jsonObject.optString("data");
                    CustomerInfo customerInfo = new Gson().fromJson(data, CustomerInfo.class);
                    parsed = true;
                    // A null result leaves the previously cached AppStore.customerInfo in place.
                    if (customerInfo != null) {
                        AppStore.customerInfo = customerInfo;
                    }
                    if (back != null) {
                        back.callBack(customerInfo);
                    }
                } catch (Exception e) {
                    Log.e("getCustomerInfo", "err:" + e);
                    e.printStackTrace();
                    if (back != null && !parsed) {
                        back.callBack(null);
                    }
                }
            }
        });

    }

    /**
     * 上传图片获取图片地址
     *
     * @param imgPath
     */
    public static void uploadImg(String imgPath, ImgCallBackLinterner linterner) {
        String url = "https://api.example:9797/merchApi/upload";
        //压缩
        File file;
        // Decodes and compresses the picture; if compressImage returns null or reading fails, the
        // original file at imgPath is uploaded uncompressed. The try-with-resources block closes
        // the stream either way.
        try (FileInputStream in = new FileInputStream(imgPath)) {
            file = ImageFactory.compressImage(BitmapFactory.decodeStream(in));
            if (file == null) {
                file = new File(imgPath);
            }
        } catch (IOException e) {
            e.printStackTrace();
            file = new File(imgPath);
        }
        PostRequest<String> request = OkGo.<String>post(url)
                .tag(JsbApplication.getAppContext())
                .params("img", file);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("uploadImg", response.body());

                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(response.body());
                    int code = jsonObject.optInt("code");
                    String msg = jsonObject.optString("msg");
                    String data = jsonObject.optString("data");

                    // On code 0 the data string is the uploaded image's address; any other code
                    // gives the listener null and shows msg.
                    if (code == 0) {
                        // The listener is called without a null check, so callers must pass one.
                        linterner.ImgCallBack(data);
                    } else {
                        linterner.ImgCallBack(null);
                        ToastUtils.showShort(msg);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    linterner.ImgCallBack(null);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Makes network failures reach the listener as null too, not only bad replies.
                linterner.ImgCallBack(null);
            }
        });

    }

    /**
     * 通过图片地址去识别图片信息
     *
     * @param activity
     * @param imgUrl
     * @param ocrType
     */
    public static void imageOcr(Activity activity, String imgUrl, String ocrType, ImageUploadBack uploadBack) {
        String url = "https://api.example:9797/merchApi/imageOcr";
        // Sends the address of an already uploaded image, as uploadImg returns it, together with
        // the recognition type.
        PostRequest<String> request = OkGo.<String>post(url)
                .tag(JsbApplication.getAppContext())
                .params("img", imgUrl)
                .params("ocrType", ocrType);
        request.execute(new DialogCallback<String>(activity, String.class) {

            @Override
            public void onSuccess(Response<String> response) {
                // Backslashes are stripped only for the log line; Gson parses the unmodified body.
                Log.e("imageOcr", response.body().replace("\\", ""));
                try {
                    ImageOcrEntity ocrEntity = new Gson().fromJson(response.body(), ImageOcrEntity.class);
                    // If Gson returns null or data is missing, the resulting NullPointerException
                    // is caught and the generic recognition failure toast is shown.
                    if (ocrEntity.code == 0) {
                        if (uploadBack != null) {
                            uploadBack.callBack(ocrEntity.data.name, ocrEntity.data);
                        }
                    } else {
                        T.showShort(JsbApplication.getAppContext(), ocrEntity.msg);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    try {
                        ToastUtils.showShort("识别失败");
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }

            }

            // Only the parent handling runs here, so uploadBack is not told about network errors.
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });

    }

    /**
     * Java picks among these overloads by the static type of the callback argument, so passing an
     * ImageUpIdCardBack selects this ID card parsing; an untyped null argument would be ambiguous.
     */
    public static void imageOcr(Activity activity, String imgUrl, String ocrType, ImageUpIdCardBack uploadBack) {
        String url = "https://api.example:9797/merchApi/imageOcr";
        PostRequest<String> request = OkGo.<String>post(url)
                .tag(JsbApplication.getAppContext())
                .params("img", imgUrl)
                .params("ocrType", ocrType);

        request.execute(new DialogCallback<String>(activity, String.class) {

            @Override
            public void onSuccess(Response<String> response) {

                Log.e("imageOcr", response.body().replace("\\", ""));
                try {
                    IdCardBean idCardBean = new Gson().fromJson(response.body(), IdCardBean.class);
                    if (idCardBean.code == 0) {
                        if (uploadBack != null) {
                            // Takes the first subMsgs entry; an empty list throws
                            // IndexOutOfBoundsException, which the catch turns into the failure
                            // toast.
                            uploadBack.callBack(idCardBean.data.subMsgs.get(0).result.data);
                        }
                    } else {
                        T.showShort(JsbApplication.getAppContext(), idCardBean.msg);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    try {
                        ToastUtils.showShort("识别失败");
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });

    }

    /**
     * Bank card variant, chosen when an ImageUpBankBack is passed; it differs only in parsing the
     * reply as BankCardSB.
     */
    public static void imageOcr(Activity activity, String imgUrl, String ocrType, ImageUpBankBack uploadBack) {
        String url = "https://api.example:9797/merchApi/imageOcr";
        PostRequest<String> request = OkGo.<String>post(url)
                .tag(JsbApplication.getAppContext())
                .params("img", imgUrl)
                .params("ocrType", ocrType);
        request.execute(new DialogCallback<String>(activity, String.class) {

            @Override
            public void onSuccess(Response<String> response) {

                Log.e("imageOcr", response.body().replace("\\", ""));
                try {
                    BankCardSB bankCardSB = new Gson().fromJson(response.body(), BankCardSB.class);
                    if (bankCardSB.code == 0) {
                        if (uploadBack != null) {
                            // Passes the bean on as is, without checking whether its data is null.
                            uploadBack.callBack(bankCardSB.data);
                        }
                    } else {
                        T.showShort(JsbApplication.getAppContext(), bankCardSB.msg);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    try {
                        ToastUtils.showShort("识别失败");
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });

    }

    /**
     * 上传本地图片文件去识别图片信息
     *
     * @param activity
     * @param imgUrl
     * @param ocrType
     */
    public static void imageOcr(Activity activity, String imgUrl, String ocrType, boolean base, ImageUploadBack uploadBack) {
        String url = "https://api.example:9797/merchApi/imageOcr";
        //压缩图片
        Bitmap bitmap = ImgUtils.compressImageBit(imgUrl);
        Base64Utils.Base64ToImage(bitmap, imgUrl);
        File file = new File(imgUrl);
        // Unlike the address overloads, this one sends the picture itself as a multipart file
        // field.
        PostRequest<String> request = OkGo.<String>post(url)
                .tag(JsbApplication.getAppContext())
                .params("file", file)
                .params("ocrType", ocrType);
        request.execute(new DialogCallback<String>(activity, String.class) {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("imageOcr", response.body());
                try {
                    ImageOcrEntity ocrEntity = new Gson().fromJson(response.body(), ImageOcrEntity.class);
                    if (ocrEntity.code == 0) {
                        if (uploadBack != null) {
                            uploadBack.callBack(ocrEntity.data.name, ocrEntity.data);
                        }
                    } else {
                        T.showShort(JsbApplication.getAppContext(), ocrEntity.msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showShort("识别失败");
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });

    }

    /**
     * 将图片编码成base64
     *
     * @param imgFile 图片本地路径
     * @return
     */
    public static String imageToBase64(String imgFile) {//将图片文件转化为字节数组字符串，并对其进行Base64编码处理

        // Reads the whole file into one buffer sized by available() and returns its Base64 text,
        // or null for an empty path or any read failure.
        InputStream in = null;
        byte[] data = null;
        if (TextUtils.isEmpty(imgFile)) {
            return null;
        }
        //读取图片字节数组
        try {
            in = new FileInputStream(imgFile);
            data = new byte[in.available()];
            in.read(data);
            //对字节数组Base64编码
            return Base64.encode(data);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The stream is closed here in every case, including the early successful return.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }


    /**
     * 上传图片
     *
     * @param activity
     * @param path
     * @param ocrType
     * @param back
     */
    public static void uploadV2(Activity activity, String path, String ocrType, String shopid, ImageUploadBack back) {
        // Compresses through the same helpers as the local imageOcr overload before reading the
        // file at path; the helper's result is only logged.
        Log.e("压缩图片", "" + Base64Utils.Base64ToImage(ImgUtils.compressImageBit(path), path));
        File file = new File(path);
        // The literal text "null", as String.valueOf produces for a missing value, is sent as shop
        // id "0"; an actual null shopid would throw here, so callers must pass a string.
        if (shopid.equals("null")) {
            shopid = "0";
        }
        String url = "https://api.example:9797/api/v2/agent/merchant/upload";
        PostRequest<String> request = OkGo.<String>post(url)
                .tag(JsbApplication.getAppContext())
                .params("file", file)
                .params("type", ocrType)
                .params("shop_id", shopid);
        request.execute(new DialogCallback<String>(activity, String.class) {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("imageOcr", response.body());
                try {
                    if (back != null) {
                        // Hands over the raw body with a null bean, leaving parsing to the caller.
                        back.callBack(response.body(), null);
                    }
                } catch (Exception e) {
                    // Only reached if the callback itself throws, in which case it is called again
                    // with an empty string.
                    back.callBack("", null);
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });

    }

    /**
     * 退出登录
     *
     * @param activity
     */
    public static void loginout(Activity activity, LoginOutBack loginOutBack) {
        String url = "https://api.example:9797/api/v2/user/logout";
        // A GET with no parameters; it relies on whatever headers OkGo adds globally.
        GetRequest<String> request = OkGo.<String>get(url)
                .tag(activity);
        request.execute(new DialogCallback<String>(activity, String.class) {
            @Override
            public void onSuccess(Response<String> response) {
                // Any successful response counts as logged out, without reading the body, and
                // saved credentials and AppStore are left untouched.
                if (loginOutBack != null) {
                    loginOutBack.callBack(true);
                }
            }
        });

    }

    /**
     * 推送设置
     *
     * @param activity
     * @param type
     * @param value
     */
    public static void pushSetting(Activity activity, int type, String value, LoginOutBack loginOutBack) {
        String url = "https://api.example:9797/api/v2/common/pushSetting";
        // The settings go as a JSON body rather than form parameters, with the token from AppStore
        // in a header; that token is an empty string until login sets it.
        PushSetBean pushSetBean = new PushSetBean(type, value);
        String json = new Gson().toJson(pushSetBean);
        // FormBody.create resolves to the static RequestBody.create, giving a JSON body that
        // upRequestBody sends in place of any form parameters.
        RequestBody body = FormBody.create(MediaType.parse("application/json"), json);
        Log.e("推送参数", json);
        PostRequest<String> request = OkGo.<String>post(url)
                .tag(activity)
                .headers("token", AppStore.token)
                .upRequestBody(body);
        request.execute(new DialogCallback<String>(activity, String.class) {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("推送结果", response.body());
                try {
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    int code = jsonObject.optInt("code");
                    String msg = jsonObject.optString("msg");
                    String data = jsonObject.optString("data");
                    // Only code 0 reports success; other codes show msg, and a parse error is only
                    // logged, so the callback may never fire.
                    if (code == 0) {
                        if (loginOutBack != null) {
                            loginOutBack.callBack(true);
                        }
                    } else {
                        ToastUtils.showShort(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 创建订单
     *
     * @param activity
     * @param addressId   收货地址id
     * @param commodityId 商品id
     * @param amount      金额
     * @param num         商品数量
     * @param postage     邮费
     * @param payType     支付类型
     */
    public static void createOrder(Activity activity, String addressId, String commodityId,
                                   String amount, String num, String postage, String payType) {
        String url = "https://api.example:9797/shopApi/createOrder";
        PostRequest<String> request = OkGo.<String>post(url)
                .tag(activity)
                .params("addressId", addressId)
                .params("commodityId", commodityId)
                .params("amount", amount)
                .params("num", num)
                .params("postage", postage)
                .params("partnerId", AppStore.loginData.getId())
                .params("payType", payType);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("createOrder", response.body());
                try {
                    //微信
                    if (AppStore.PAY_TYPE == AppStore.WXPAY) {
                        CreateOrder order = new Gson().fromJson(response.body(), CreateOrder.class);
                        if (order.getCode() == 0) {
                            // Copies the server's prepay result into the WeChat Open SDK request;
                            // partnerId and timeStamp are turned into strings by concatenation,
                            // and packageValue is the fixed value that protocol expects.
                            PayReq req = new PayReq();
                            req.appId = order.getData().getResult().getAppid();//appid
                            req.partnerId = "" + order.getData().getResult().getMch_id();//商家id
                            req.prepayId = order.getData().getResult().getPrepay_id();//prepay_id
                            req.packageValue = "Sign=WXPay";//扩展字段，固定值
                            req.nonceStr = order.getData().getResult().getNonce_str();//noncestr
                            req.timeStamp = "" + order.getData().getResult().getTimestamp();//时间戳
                            req.sign = order.getData().getResult().getSignApp();//签名
                            // The payment result does not come back through this callback; the
                            // WeChat API object only sends the request.
                            JsbApplication.api.sendReq(req);
                        } else {
                            ToastUtils.showShort(order.getMsg());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showShort("下单失败");
                }
            }
        });
    }

}
