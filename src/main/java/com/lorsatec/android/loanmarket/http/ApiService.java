/*
 * Declares the app's server endpoints as a Retrofit interface. Each method is a POST to a path
 * relative to the client's base URL and returns an RxJava Observable of ApiResult that wraps a
 * typed payload. Methods marked @FormUrlEncoded send their arguments as form fields, which
 * HeaderIntercepter reads back, signs together with header values and a timestamp, and then
 * resends. uploadImage is the one multipart request, and that interceptor passes it through
 * unsigned. Methods without parameters post an empty body, which the interceptor replaces with a
 * form holding only timestamp and sign.
 */
package com.lorsatec.android.loanmarket.http;

import com.lorsatec.android.loanmarket.bean.ApiResult;
import com.lorsatec.android.loanmarket.bean.AppVersionBean;
import com.lorsatec.android.loanmarket.bean.IndexBean;
import com.lorsatec.android.loanmarket.bean.InitDataBean;
import com.lorsatec.android.loanmarket.bean.LoanBean;
import com.lorsatec.android.loanmarket.bean.LoanList;
import com.lorsatec.android.loanmarket.bean.OrderExBean;
import com.lorsatec.android.loanmarket.bean.OrderResult;
import com.lorsatec.android.loanmarket.bean.Page;
import com.lorsatec.android.loanmarket.bean.PayNeedInfoBean;
import com.lorsatec.android.loanmarket.bean.PayOrderBean;
import com.lorsatec.android.loanmarket.bean.ShareConfigBean;
import com.lorsatec.android.loanmarket.bean.UserBean;
import com.lorsatec.android.loanmarket.bean.UserCenter;
import com.lorsatec.android.loanmarket.bean.UserInvite;
import com.lorsatec.android.loanmarket.fragments.loan.LoanClassBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

/**
 * All methods use POST, so none of these calls reaches the interceptor's GET signing path. int and
 * long arguments go into the form as decimal text, for example pageIndex 2 as "pageIndex=2". The
 * paged calls (myInviteList, list, orderList) leave both page number and page size to the caller.
 * The Map keys given to uploadImage become the part names of the multipart body.
 */
public interface ApiService {
    /**
     * 初始化
     */
    @POST("sys/init")
    Observable<ApiResult<InitDataBean>> init();

    /**
     * 获取邀请分享配置
     */
    @POST("sys/getInviteShareConfig")
    Observable<ApiResult<ShareConfigBean>> shareConfig();

    /**
     * 获取用户邀请列表
     *
     * @param authType  认证状态
     * @param pageIndex 第几页
     * @param pageSize  分页大小
     */
    @FormUrlEncoded
    @POST("user/myInviteList")
    Observable<ApiResult<UserInvite>> myInviteList(@Field("authType") int authType,
                                                   @Field("pageIndex") int pageIndex,
                                                   @Field("pageSize") int pageSize);

    /**
     * 用户中心
     */
    @POST("user/center")
    Observable<ApiResult<UserCenter>> usercenter();

    /**
     * 登录
     *
     * @param username 用户名
     * @param input    登录输入
     */
    @FormUrlEncoded
    @POST("user/login")
    Observable<ApiResult<UserBean>> login(@Field("username") String username,
                                          @Field("input") String input);

    /**
     * 注册
     */
    @FormUrlEncoded
    @POST("user/register")
    Observable<ApiResult<UserBean>> register(@Field("username") String username,
                                             @Field("password") String password,
                                             @Field("verifyCode") String verifyCode);

    /**
     * 发送验证码
     *
     * @param mobile 手机号
     */
    @FormUrlEncoded
    @POST("sys/sendVerifyCode")
    Observable<ApiResult<Object>> sendVerifyCode(@Field("mobile") String mobile);

    /**
     * 修改密码
     */
    @FormUrlEncoded
    @POST("user/updatePassword")
    Observable<ApiResult<Object>> updatePassword(@Field("username") String username,
                                                 @Field("newPassword") String newPassword,
                                                 @Field("verifyCode") String verifyCode);

    /**
     * 上传图片
     */
    @Multipart
    @POST("user/img")
    Observable<ApiResult<String>> uploadImage(@PartMap Map<String, RequestBody> map);

    /**
     * 查看贷款列表
     *
     * @param topNum      取出条数
     * @param categoryId  分类id
     * @param pageIndex   页码
     * @param pageSize    分页大小
     */
    @FormUrlEncoded
    @POST("project/list")
    Observable<ApiResult<LoanList>> list(@Field("topNum") int topNum,@Field("isHot") int isHot,@Field("isNew") int isNew,
                                         @Field("categoryId") int categoryId,
                                         @Field("pageIndex") int pageIndex,
                                         @Field("pageSize") int pageSize);

    /**
     * 查看贷款首页数据
     */
    @POST("project/index")
    Observable<ApiResult<IndexBean>> projectIndex();

    /**
     * 产品分类
     */
    @POST("project/categories")
    Observable<ApiResult<Page<LoanClassBean>>> projectCategory();

    /**
     * 贷款详情
     *
     * @param projectId 项目id
     */
    @FormUrlEncoded
    @POST("project/detail")
    Observable<ApiResult<LoanBean>> projectDetail(@Field("projectId") long projectId);

    /**
     * 申请贷款
     *
     * @param userId    用户id
     * @param projectId 项目id
     */
    @FormUrlEncoded
    @POST("project/applyLog")
    Observable<ApiResult<Object>> projectApplyLog(@Field("userId") long userId,
                                                  @Field("projectId") long projectId);

    /**
     * 获取订单列表
     *
     * @param pageIndex 页码
     * @param pageSize  分页大小
     */
    @FormUrlEncoded
    @POST("order/list")
    Observable<ApiResult<OrderResult>> orderList(@Field("pageIndex") int pageIndex,
                                                 @Field("pageSize") int pageSize);

    /**
     * 创建订单
     */
    @FormUrlEncoded
    @POST("order/create")
    Observable<ApiResult<PayOrderBean>> orderCreate(@Field("mobile") String mobile,
                                                    @Field("name") String name,
                                                    @Field("idCardNo") String idCardNo,
                                                    @Field("tradeType") int tradeType,
                                                    @Field("payType") int payType,
                                                    @Field("redirectUrl") String redirectUrl);

    /**
     * 订单结算
     */
    @FormUrlEncoded
    @POST("order/checkout")
    Observable<ApiResult<PayNeedInfoBean>> checkout(@Field("mobile") String mobile,
                                                    @Field("name") String name,
                                                    @Field("idCardNo") String idCardNo,
                                                    @Field("tradeType") int tradeType);

    /**
     * 芝麻信息认证
     */
    @FormUrlEncoded
    @POST("sesame/verifyIdAndName")
    Observable<ApiResult<Object>> verifyIdAndName(@Field("name") String name,
                                                  @Field("idCardNum") String idCardNum);

    /**
     * 获取订单详情
     *
     * @param orderId 订单id
     */
    @FormUrlEncoded
    @POST("order/detail")
    Observable<ApiResult<OrderExBean>> orderDetail(@Field("orderId") String orderId);

    /**
     * 检查版本更新
     *
     * @param appVersion app当前的版本
     */
    @FormUrlEncoded
    @POST("app/checkAppVersion")
    Observable<ApiResult<AppVersionBean>> checkAppVersion(@Field("appVersionCode") int appVersion);

    /**
     * 保存任务id
     */
    @FormUrlEncoded
    @POST("carrier/saveTaskId")
    Observable<ApiResult<Object>> setTaobao(@Field("orderId") String orderId,@Field("taskId") String taskId);

}
