/*
 * Declares the Retrofit endpoints of the app's backend. Each call POSTs to the base URL, with the
 * server action named in the `s` query parameter. It returns an RxJava `Observable` of
 * `BaseResponse<String>`. `Object` bodies go through the Gson converter set up in
 * `RetrofitManager`. The two upload calls take a prebuilt `RequestBody`, which Retrofit sends
 * as-is.
 */
package app.net.api;

import com.lorvinix.basics.net.response.BaseResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ApiService {
    /**
     * 初始化应用
     */

    @POST("?s=App.Apps.InitApp")
    Observable<BaseResponse<String>> initApp(
            @Body Object  req
   );

    /**
     * 获取分类
     */

    @POST("?s=App.Home.Categorys")
    Observable<BaseResponse<String>> getCategories(
            @Body Object  req
    );


    /**
     * 意见反馈
     */

    @POST("?s=App.Apps.FeedBack")
    Observable<BaseResponse<String>> feedBack(
            @Body Object  req
    );


    /**
     * 上传文件
     */

    @POST("?s=App.Apps.FileUpload")
    Observable<BaseResponse<String>> uploadFile(
            @Body RequestBody  req
    );


    /**
     * 上传图片
     */

    @POST("?s=App.Apps.ImagesUpload")
    Observable<BaseResponse<String>> uploadImages(
            @Body RequestBody   req
    );

    /**
     * 获取配置
     */

    @POST("?s=App.Apps.GetConfig")
    Observable<BaseResponse<String>> getConfig(
            @Body Object  req
    );
}
