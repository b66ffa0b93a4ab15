/*
 * Static helpers that each build a form map, post it with NetUtils.postFormString under a named
 * service method, and relay the string result to the caller's StringCallback. Every map starts
 * with the same four client fields (channel_number, appkey, client "android" and the app version
 * name), followed by the fields for that call. Most calls that need the user add user_id and token
 * from SPUtils, and only when AppUtils.isNotLoggedIn() is false; closeAccount, getProfile and
 * logout always take them from AppUtils. A few success handlers have side effects before they
 * forward: loadConfig fills AppConfig.CHAT_URL and App fields, getProfile and initApp persist the
 * response under "userinfo", and the four category calls flatten the list into a "name-id" string.
 * bindMobile and sendCode also toast the failure message.
 */
package app.net.api;

import com.blankj.utilcode.util.ToastUtils;
import com.welnolia.qifufozhu.App;
import com.welnolia.qifufozhu.fozhu.common.ClassfyBean;
import com.welnolia.qifufozhu.fozhu.common.Parameter;
import com.welnolia.qifufozhu.fozhu.model.ConfigEntity;
import com.welnolia.qifufozhu.fozhu.utils.MyGson;
import com.lorvinix.basics.net.utils.ContextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import app.config.AppConfig;
import app.util.AppUtils;
import app.util.CommonUtils;
import app.util.MessageUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no state of its own; every method is static, returns void and reports only through its
 * callback, so callers must wait for onSuccess or onFailure rather than read a result.
 */
public class AppApi {
    /**
     * user_id and token come from AppUtils and are added without checking
     * AppUtils.isNotLoggedIn(), unlike the calls further down that read them from SPUtils.
     */
    public static void closeAccount(StringCallback callback) {
        String version= AppUtils.getVersionName(App.instance);
        String userId=AppUtils.getUserId();
        String userToken=AppUtils.getUserToken();
        Map<String,String> keyValues = new HashMap<>();
        keyValues.put("channel_number","YOUR_CHANNEL_NUMBER");
        keyValues.put("appkey","YOUR_APP_KEY");
        keyValues.put("client","android");
        keyValues.put("version",version);
        keyValues.put("user_id",userId);
        keyValues.put("token",userToken);
        // The wrapper forwards both outcomes unchanged, so callback is dereferenced on either path
        // and must not be null.
        NetUtils.postFormString("App.Users.CloseAccount",keyValues, new StringCallback() {
            @Override
            public void onFailure(String strResult) {
                callback.onFailure(strResult);
            }

            @Override
            public void onSuccess(String data) {
                callback.onSuccess(data);
            }
        });
    }

    public static void loadConfig(StringCallback callback) {
        // No user fields are sent, so this request carries only the four client fields.
        String version= AppUtils.getVersionName(App.instance);
        Map<String,String> keyValues = new HashMap<>();
        keyValues.put("channel_number","YOUR_CHANNEL_NUMBER");
        keyValues.put("appkey","YOUR_APP_KEY");
        keyValues.put("client","android");
        keyValues.put("version",version);
        NetUtils.postFormString("App.Apps.GetConfig",keyValues, new StringCallback() {
            @Override
            public void onFailure(String strResult) {
                callback.onFailure(strResult);
            }

            @Override
            public void onSuccess(String data) {
                // Parsing is wrapped so that a malformed payload or a missing parameter list only
                // prints a stack trace; the raw data still reaches callback.onSuccess either way.
                try {
                    ConfigEntity config= GsonUtils.fromJson(data,ConfigEntity.class);
                    List<Parameter> parameters=config.getParameter();
                    // Copies the value of the first parameter whose key is "service" into
                    // AppConfig.CHAT_URL; break ignores any later "service" entries, and if none
                    // matches CHAT_URL keeps its previous value.
                    for(Parameter p:parameters){
                        if("service".equals(p.getKeys())){
                            AppConfig.CHAT_URL=p.getValues();
                            break;
                        }
                    }
                    // These App fields are set only after the loop, so an exception earlier in the
                    // try block leaves all three at their earlier values.
                    App.appUpgradeInfo = config.getVersion();
                    App.online_version = config.getOnline_version();
                    App.share_url =config.getShareUrl();

                }catch (Exception e){
                    e.printStackTrace();

                }
                // The caller receives the raw JSON, not the parsed ConfigEntity, so it must parse
                // again for anything beyond the fields stored above.
                callback.onSuccess(data);
            }
        });
    }

    // 获取用户信息
    public static void getProfile(StringCallback callback) {

        // user_id and token are read from AppUtils and sent whether or not the user is logged in.
        String version= AppUtils.getVersionName(App.instance);
        String userId= AppUtils.getUserId();
        String userToken= AppUtils.getUserToken();
        Map<String,String> keyValues = new HashMap<>();
        keyValues.put("channel_number","YOUR_CHANNEL_NUMBER");
        keyValues.put("appkey","YOUR_APP_KEY");
        keyValues.put("client","android");
        keyValues.put("version",version);
        keyValues.put("user_id",userId);
        keyValues.put("token",userToken);


        NetUtils.postFormString("App.Users.Profile",keyValues, new StringCallback() {
            @Override
            public void onFailure(String strResult) {
                callback.onFailure(strResult);
            }

            @Override
            public void onSuccess(String data) {
                // The response is stored before the callback runs, so the caller already sees it
                // saved; the raw string under "userinfo" is the same key initApp writes, and
                // whichever call finishes last wins.
                AppUtils.saveUserInfo(data);
                SPUtils.getInstance().put("userinfo",data);
                callback.onSuccess(data);
            }
        });
    }

    // 初始化数据
    public static void initApp(StringCallback callback) {

        String version= AppUtils.getVersionName(App.instance);
        // The device's Android ID from CommonUtils is sent as uniqueid; no user_id or token goes
        // with this call.
        String unique=CommonUtils.getAndroidId(App.instance);

        Map<String,String> keyValues = new HashMap<>();
        keyValues.put("channel_number","YOUR_CHANNEL_NUMBER");
        keyValues.put("appkey","YOUR_APP_KEY");
        keyValues.put("client","android");
        keyValues.put("version",version);
        keyValues.put("uniqueid",unique);

        // Logs the whole form map, uniqueid included.
        MessageUtils.logMessage("init "+keyValues);
        NetUtils.postFormString("App.Apps.InitApp",keyValues, new StringCallback() {
            @Override
            public void onFailure(String strResult) {
                callback.onFailure(strResult);
            }

            @Override
            public void onSuccess(String data) {
                // Stored through AppUtils.saveLoginInfo, where getProfile uses saveUserInfo; both
                // then overwrite the same "userinfo" entry.
                AppUtils.saveLoginInfo(data);
                SPUtils.getInstance().put("userinfo",data);
                callback.onSuccess(data);
            }
        });
    }

    // 退出账户
    public static void logout(StringCallback callback) {

        String version= AppUtils.getVersionName(App.instance);
        String userId=AppUtils.getUserId();
        String userToken=AppUtils.getUserToken();
        Map<String,String> keyValues = new HashMap<>();
        keyValues.put("channel_number","YOUR_CHANNEL_NUMBER");
        keyValues.put("appkey","YOUR_APP_KEY");
        keyValues.put("client","android");
        keyValues.put("version",version);
        keyValues.put("user_id",userId);
        keyValues.put("token",userToken);
        // Success clears no local login state here; the response is only forwarded.
        NetUtils.postFormString("App.Users.Logout",keyValues, new StringCallback() {
            @Override
            public void onFailure(String strResult) {
                callback.onFailure(strResult);
            }

            @Override
            public void onSuccess(String data) {
                callback.onSuccess(data);
            }
        });
    }

    // 绑定手机号码
    public static void bindMobile(String phone,String code,StringCallback callback) {

        String version= AppUtils.getVersionName(App.instance);

        Map<String,String> keyValues = new HashMap<>();
        keyValues.put("channel_number","YOUR_CHANNEL_NUMBER");
        keyValues.put("appkey","YOUR_APP_KEY");
        keyValues.put("client","android");
        keyValues.put("version",version);
        // When logged in, user_id and token come from the SPUtils keys "user_id" and "user_token"
        // with "" as default; when not logged in, both fields are left out rather than sent empty.
        if (!AppUtils.isNotLoggedIn()){
            keyValues.put("user_id", SPUtils.getInstance().getString("user_id",""));
            keyValues.put("token",     SPUtils.getInstance().getString("user_token", ""));
        }
        keyValues.put("verify_code", code);
        keyValues.put("mobile",phone);
        NetUtils.postFormString("App.Users.BindMobile",keyValues, new StringCallback() {
            @Override
            public void onFailure(String strResult) {
                // The server message is toasted before it is forwarded, so a caller that also
                // shows it will display it twice.
                ToastUtils.showShort(strResult);
                callback.onFailure(strResult);
            }

            @Override
            public void onSuccess(String data) {
                callback.onSuccess(data);
            }
        });
    }



    public static void requestCategories(StringCallback callback) {
        MessageUtils.logMessage("requestClassfy");
        // Version comes from ContextUtils.getContext() here and in the other category calls,
        // instead of App.instance.
        String version= AppUtils.getVersionName(ContextUtils.getContext());

        Map<String,String> keyValues = new HashMap<>();
        keyValues.put("channel_number","YOUR_CHANNEL_NUMBER");
        keyValues.put("appkey","YOUR_APP_KEY");
        keyValues.put("client","android");
        keyValues.put("version",version);
        // tagName picks which category set App.Home.Categorys returns; the four category methods
        // differ mainly in this value and in what they log or store.
        keyValues.put("tagName","Classroom");
        NetUtils.postFormString("App.Home.Categorys",keyValues, new StringCallback() {
            @Override
            public void onFailure(String strResult) {
                // The category methods null-check callback, so they can be fired without one just
                // for their side effects.
                if(callback!=null){

                    callback.onFailure(strResult);
                }
            }

            @Override
            public void onSuccess(String data) {
                ClassfyBean classfy= MyGson.fromJson(data,ClassfyBean.class);

                // For a list [{name "A", id 3}, {name "B", id 7}] this builds "A-3,B-7": a comma
                // follows every entry except the last, and an empty list gives "".
                StringBuilder sb=new StringBuilder();
                for(int i=0;i<classfy.getList().size();i++){
                    sb.append(classfy.getList().get(i).getName()+"-"+classfy.getList().get(i).getId());
                    if(i!=classfy.getList().size()-1){
                        sb.append(",");
                    }
                }
                String className=sb.toString();
                // This is the only category call that stores its result in SPUtils, under the key
                // "classroom_classfy". The other three only return it.
                SPUtils.getInstance().put("classroom_classfy",className);
                if(callback!=null){
                    // The caller receives the flattened string, not the raw JSON.
                    callback.onSuccess(className);
                }
            }
        });
    }

    public static void getDataListByCategory(String cId, int page, int rows, StringCallback callback) {

        String version= AppUtils.getVersionName(App.instance);

        Map<String,String> keyValues = new HashMap<>();
        keyValues.put("channel_number","YOUR_CHANNEL_NUMBER");
        keyValues.put("appkey","YOUR_APP_KEY");
        keyValues.put("client","android");
        keyValues.put("version",version);
        // page and rows are sent as decimal strings; page 2 with rows 20 becomes "2" and "20".
        keyValues.put("category_id",cId);
        keyValues.put("page",page+"");
        keyValues.put("rows",rows+"");
        NetUtils.postFormString("App.Home.GetDataListByCategory",keyValues, new StringCallback() {
            @Override
            public void onFailure(String strResult) {
                callback.onFailure(strResult);
            }

            @Override
            public void onSuccess(String data) {
                callback.onSuccess(data);
            }
        });
    }

    public static void getDataInfo(String subjectId, StringCallback callback) {

        String version= AppUtils.getVersionName(App.instance);


        Map<String,String> keyValues = new HashMap<>();
        keyValues.put("channel_number","YOUR_CHANNEL_NUMBER");
        keyValues.put("appkey","YOUR_APP_KEY");
        keyValues.put("client","android");
        keyValues.put("version",version);
            // Logs whether the user counts as logged in, which decides if user_id and token are
            // added just below.
            MessageUtils.logTaggedMessage("AppUtils.isNoLogin()","AppUtils.isNoLogin()"+ AppUtils.isNotLoggedIn());
        if (!AppUtils.isNotLoggedIn()){
            keyValues.put("user_id", SPUtils.getInstance().getString("user_id",""));
            keyValues.put("token",     SPUtils.getInstance().getString("user_token", ""));
        }
        keyValues.put("subject_id",subjectId);
        // Paging is fixed at page "1" with rows "1000", so one request asks for up to 1000 rows
        // and callers cannot choose a page.
        keyValues.put("page","1");
        keyValues.put("rows","1000");
        // Logs user_id in plain text, read again from SPUtils rather than taken from the map.
        MessageUtils.logTaggedMessage("","SPUtils.getInstance().getString(Constant.USER_ID,"+SPUtils.getInstance().getString("user_id",""));
        // the token itself is never written to the log
        MessageUtils.logTaggedMessage("","SPUtils.getInstance().getString(Constant.USER_TOKEN,)"+(SPUtils.getInstance().getString("user_token","").isEmpty() ? "" : "***"));

        NetUtils.postFormString("App.Home.GetDataInfo",keyValues, new StringCallback() {
            @Override
            public void onFailure(String strResult) {
                callback.onFailure(strResult);
            }

            @Override
            public void onSuccess(String data) {
                callback.onSuccess(data);
            }
        });
    }

    /**
     * Same flattening as requestCategories, for this method's own tagName. The result is returned
     * to the callback only and is not stored in SPUtils.
     */
    public static void getFojiaogushiCategories(StringCallback callback) {
        String version= AppUtils.getVersionName(ContextUtils.getContext());

        Map<String,String> keyValues = new HashMap<>();
        keyValues.put("channel_number","YOUR_CHANNEL_NUMBER");
        keyValues.put("appkey","YOUR_APP_KEY");
        keyValues.put("client","android");
        keyValues.put("version",version);
        keyValues.put("tagName","fojiaogushi");
        NetUtils.postFormString("App.Home.Categorys",keyValues, new StringCallback() {
            @Override
            public void onFailure(String strResult) {
                if(callback!=null){
                    callback.onFailure(strResult);
                }
            }

            @Override
            public void onSuccess(String data) {
                        // Logs the full raw response before parsing.
                        MessageUtils.logMessage("requestFojiaogushi App.Home.Categorys data is "+data);
                ClassfyBean classfy= MyGson.fromJson(data,ClassfyBean.class);

                        // Logs the parsed bean and its list size before flattening.
                        MessageUtils.logMessage("classfy is "+classfy+"  ,,classfy.getList().size()  "+classfy.getList().size());
                StringBuilder sb=new StringBuilder();
                for(int i=0;i<classfy.getList().size();i++){
                    sb.append(classfy.getList().get(i).getName()+"-"+classfy.getList().get(i).getId());
                    if(i!=classfy.getList().size()-1){
                        sb.append(",");
                    }
                }
                String className=sb.toString();
                if(callback!=null){
                    callback.onSuccess(className);
                }
            }
        });
    }

    public static void getFojiaomingciCategories(StringCallback callback) {
        String version= AppUtils.getVersionName(ContextUtils.getContext());

        Map<String,String> keyValues = new HashMap<>();
        keyValues.put("channel_number","YOUR_CHANNEL_NUMBER");
        keyValues.put("appkey","YOUR_APP_KEY");
        keyValues.put("client","android");
        keyValues.put("version",version);
        // Same request and flattening as the other category calls with tagName "fojiaocihui"; the
        // result is only returned, not stored.
        keyValues.put("tagName","fojiaocihui");
        NetUtils.postFormString("App.Home.Categorys",keyValues, new StringCallback() {
            @Override
            public void onFailure(String strResult) {
                if(callback!=null){
                    callback.onFailure(strResult);
                }
            }

            @Override
            public void onSuccess(String data) {
                MessageUtils.logMessage("requestFojiaomingci App.Home.Categorys data is "+data);
                ClassfyBean classfy= MyGson.fromJson(data,ClassfyBean.class);
                MessageUtils.logMessage("classfy is "+classfy+"  ,,classfy.getList().size()  "+classfy.getList().size());
                StringBuilder sb=new StringBuilder();
                for(int i=0;i<classfy.getList().size();i++){
                    sb.append(classfy.getList().get(i).getName()+"-"+classfy.getList().get(i).getId());
                    if(i!=classfy.getList().size()-1){
                        sb.append(",");
                    }
                }
                String className=sb.toString();
                if(callback!=null){
                    callback.onSuccess(className);
                }
            }
        });
    }

    public static void getFojingbookCategories(StringCallback callback) {
        String version= AppUtils.getVersionName(ContextUtils.getContext());

        Map<String,String> keyValues = new HashMap<>();
        keyValues.put("channel_number","YOUR_CHANNEL_NUMBER");
        keyValues.put("appkey","YOUR_APP_KEY");
        keyValues.put("client","android");
        keyValues.put("version",version);
        // Same request and flattening with tagName "fojingbook"; the result is only returned, not
        // stored.
        keyValues.put("tagName","fojingbook");
        NetUtils.postFormString("App.Home.Categorys",keyValues, new StringCallback() {
            @Override
            public void onFailure(String strResult) {
                // Logs a fixed message on failure; strResult itself is passed on but not logged.
                MessageUtils.logMessage("App.Home.Categorys data is error");
                if(callback!=null){
                    callback.onFailure(strResult);
                }
            }

            @Override
            public void onSuccess(String data) {
                // Logs the raw response before parsing.
                MessageUtils.logMessage("fojing App.Home.Categorys data is "+data);
                ClassfyBean classfy= MyGson.fromJson(data,ClassfyBean.class);
                MessageUtils.logMessage("classfy is "+classfy+"  ,,classfy.getList().size()  "+classfy.getList().size());
                StringBuilder sb=new StringBuilder();
                for(int i=0;i<classfy.getList().size();i++){
                    sb.append(classfy.getList().get(i).getName()+"-"+classfy.getList().get(i).getId());
                    if(i!=classfy.getList().size()-1){
                        sb.append(",");
                    }
                }
                String className=sb.toString();
                if(callback!=null){
                    callback.onSuccess(className);
                }
            }
        });
    }
    /**
     * Builds the same form and calls the same service method as getDataListByCategory, so the two
     * send identical requests for the same arguments.
     */
    public static void fetchDataListByCategory(String categoryId, int page, int rows, StringCallback callback) {
        String version= AppUtils.getVersionName(App.instance);

        Map<String,String> keyValues = new HashMap<>();
        keyValues.put("channel_number","YOUR_CHANNEL_NUMBER");
        keyValues.put("appkey","YOUR_APP_KEY");
        keyValues.put("client","android");
        keyValues.put("version",version);
        keyValues.put("category_id",categoryId);
        keyValues.put("page",page+"");
        keyValues.put("rows",rows+"");
        NetUtils.postFormString("App.Home.GetDataListByCategory",keyValues, new StringCallback() {
            @Override
            public void onFailure(String strResult) {
                callback.onFailure(strResult);
            }

            @Override
            public void onSuccess(String data) {
                callback.onSuccess(data);
            }
        });
    }

    public static void buySubject(String pId, StringCallback callback) {
        String version= AppUtils.getVersionName(App.instance);

        Map<String,String> keyValues = new HashMap<>();
        keyValues.put("channel_number","YOUR_CHANNEL_NUMBER");
        keyValues.put("appkey","YOUR_APP_KEY");
        keyValues.put("client","android");
        keyValues.put("version",version);
        // pId is sent under "subject_id"; when logged out no user_id or token is added, so the
        // request carries no user identity.
        keyValues.put("subject_id",pId);
        if (!AppUtils.isNotLoggedIn()){
            keyValues.put("user_id", SPUtils.getInstance().getString("user_id",""));
            keyValues.put("token",     SPUtils.getInstance().getString("user_token", ""));
        }


        NetUtils.postFormString("App.Users.BuySubject",keyValues, new StringCallback() {
            @Override
            public void onFailure(String strResult) {
                callback.onFailure(strResult);
            }

            @Override
            public void onSuccess(String data) {
                callback.onSuccess(data);
            }
        });
    }


    public static void initPoints(StringCallback callback){
        String version= AppUtils.getVersionName(App.instance);
        Map<String,String> keyValues = new HashMap<>();
        keyValues.put("channel_number","YOUR_CHANNEL_NUMBER");
        keyValues.put("appkey","YOUR_APP_KEY");
        keyValues.put("client","android");
        keyValues.put("version",version);
        // Same conditional user fields as the other cashier calls; nothing else is sent.
        if (!AppUtils.isNotLoggedIn()){
            keyValues.put("user_id", SPUtils.getInstance().getString("user_id",""));
            keyValues.put("token",     SPUtils.getInstance().getString("user_token", ""));
        }

        NetUtils.postFormString("App.Cashier.InitPoints",keyValues, new StringCallback() {
            @Override
            public void onFailure(String strResult) {
                callback.onFailure(strResult);
            }

            @Override
            public void onSuccess(String data) {
                callback.onSuccess(data);
            }
        });
        }

        public static void getChargeRecords(int page,int rows,StringCallback callback){



        String version= AppUtils.getVersionName(App.instance);

        Map<String,String> keyValues = new HashMap<>();
        keyValues.put("channel_number","YOUR_CHANNEL_NUMBER");
        keyValues.put("appkey","YOUR_APP_KEY");
        keyValues.put("client","android");
        keyValues.put("version",version);
        if (!AppUtils.isNotLoggedIn()){
            keyValues.put("user_id", SPUtils.getInstance().getString("user_id",""));
            keyValues.put("token",     SPUtils.getInstance().getString("user_token", ""));
        }
        // page and rows are turned into strings just like the category list calls; e.g. page 1
        // with rows 10 becomes "1" and "10".
        keyValues.put("page",page+"");
        keyValues.put("rows",rows+"");

        NetUtils.postFormString("App.Cashier.GetUsersChargeRecord",keyValues, new StringCallback() {
            @Override
            public void onFailure(String strResult) {
                callback.onFailure(strResult);
            }

            @Override
            public void onSuccess(String data) {
                callback.onSuccess(data);
            }
        });
    }

    public static void sendCode(String phone, StringCallback callback){
        String version= AppUtils.getVersionName(App.instance);
        Map<String,String> keyValues = new HashMap<>();
        keyValues.put("channel_number","YOUR_CHANNEL_NUMBER");
        keyValues.put("appkey","YOUR_APP_KEY");
        keyValues.put("client","android");
        keyValues.put("version",version);
        if(!AppUtils.isNotLoggedIn()) {
            keyValues.put("user_id", SPUtils.getInstance().getString("user_id",""));
            keyValues.put("token",     SPUtils.getInstance().getString("user_token", ""));

        }

        // The phone number is sent as given, with nationCode fixed to "86" for every request.
        keyValues.put("mobile",phone);
        keyValues.put("nationCode","86");

        NetUtils.postFormString("App.Users.SendCode",keyValues, new StringCallback() {
            @Override
            public void onFailure(String strResult) {
                // Failures are toasted here before forwarding, like bindMobile.
                ToastUtils.showShort(strResult);
                callback.onFailure(strResult);
            }

            @Override
            public void onSuccess(String data) {
                callback.onSuccess(data);
            }
        });

    }

    public static void initVip(StringCallback callback){
        String version= AppUtils.getVersionName(App.instance);

        Map<String,String> keyValues = new HashMap<>();
        keyValues.put("channel_number","YOUR_CHANNEL_NUMBER");
        keyValues.put("appkey","YOUR_APP_KEY");
        keyValues.put("client","android");
        keyValues.put("version",version);
        // User fields are added only when logged in; no other fields follow the four client ones.
        if(!AppUtils.isNotLoggedIn()) {
            keyValues.put("user_id", SPUtils.getInstance().getString("user_id",""));
            keyValues.put("token",     SPUtils.getInstance().getString("user_token", ""));

        }


        NetUtils.postFormString("App.Cashier.InitVip",keyValues, new StringCallback() {
            @Override
            public void onFailure(String strResult) {
                callback.onFailure(strResult);
            }

            @Override
            public void onSuccess(String data) {
                callback.onSuccess(data);
            }
        });

    }
    // 购买vip
    public static void createThirdOrder(String pid, String payType, StringCallback callback){

        String version= AppUtils.getVersionName(App.instance);
        Map<String,String> keyValues = new HashMap<>();
        keyValues.put("channel_number","YOUR_CHANNEL_NUMBER");
        keyValues.put("appkey","YOUR_APP_KEY");
        keyValues.put("client","android");
        keyValues.put("version",version);
        // The product id goes under "product_id", unlike buySubject's "subject_id", and payType is
        // passed through unchecked.
        keyValues.put("product_id",pid);
        keyValues.put("payType",payType);

        if(!AppUtils.isNotLoggedIn()) {
            keyValues.put("user_id", SPUtils.getInstance().getString("user_id",""));
            keyValues.put("token",     SPUtils.getInstance().getString("user_token", ""));

        }

        NetUtils.postFormString("App.Cashier.CreateThirdOrder",keyValues, new StringCallback() {
            @Override
            public void onFailure(String strResult) {
                callback.onFailure(strResult);
            }

            @Override
            public void onSuccess(String data) {
                callback.onSuccess(data);
            }
        });
    }

}
