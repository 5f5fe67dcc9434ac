/*
 * Declares the Retrofit service for account, order, configuration and invitation endpoints;
 * Retrofit generates the implementation, and UserInfoViewModel obtains it through
 * Api.with<VipApi>(). Every method is a suspend function, so callers invoke it from a coroutine.
 * Form posts put each @Field into a url-encoded body, and GET methods put their values in the
 * query string. Methods taking @Url let the caller pick the target at call time. Signed calls take
 * token, timestamp and sign as ready-made strings, and this interface computes none of them.
 */
package com.brisator.vpn.vip

import com.ellerix.kidsguard.net.ListResponse
import com.ellerix.kidsguard.net.Response
import com.ellerix.vpncore.bean.UserInfoBean
import com.brisator.vpn.bean.AddInvitationRequest
import com.brisator.vpn.bean.ConfirmOrderBean
import com.brisator.vpn.bean.CreateOrderBean
import com.brisator.vpn.bean.GetConfigBean
import com.brisator.vpn.bean.InChineseMainland
import com.brisator.vpn.bean.InvitationInfo
import com.brisator.vpn.bean.InvitationRequest
import com.brisator.vpn.bean.OrderBean
import com.brisator.vpn.bean.PermissionStatus
import com.brisator.vpn.bean.RewardCountInfo
import com.brisator.vpn.bean.SkuBean
import com.brisator.vpn.bean.UpdateVersionBean
import com.brisator.vpn.bean.UserBean
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface VipApi {
    /**
     * Relative paths like this resolve against the base URL that Retrofit was built with. The
     * parameters are non-null Strings, so all ten form keys are always sent, even when a value is
     * empty.
     */
    @FormUrlEncoded
    @POST("/app/v2/register")
    suspend fun register(
        @Field("email") email: String,
        @Field("password") password: String,
        @Field("last_name") lastName: String,
        @Field("first_name") firstName: String,
        @Field("equipment_code") equipmentCode: String,
        @Field("information_sources") informationSources: String,
        @Field("from_language") fromLanguage: String,
        @Field("lang") lang: String,
        @Field("source_site") sourceSite: String,
        @Field("operating_system") operatingSystem: String
    ): Response<UserBean>


    /**
     * Differs from register by sending terminal instead of operating_system and by omitting the
     * name and from_language fields; both decode a UserBean.
     */
    @FormUrlEncoded
    @POST(value = "/app/v2/login")
    suspend fun login(
        @Field("email") email: String,
        @Field("password") password: String,
        @Field("equipment_code") equipmentCode: String,
        @Field("information_sources") informationSources: String,
        @Field("lang") lang: String,
        @Field("source_site") sourceSite: String,
        @Field("terminal") terminal: String
    ): Response<UserBean>


    /**
     * The body is declared Any?, so callers can rely only on the success or error outcome, not on
     * any decoded payload.
     */
    @FormUrlEncoded
    @POST(value = "/app/v2/unsubscribe-email")
    suspend fun sendCode(
        @Field("email") email: String, @Field("type") type: String,
        @Field("information_sources") informationSources: String,
        @Field("lang") lang: String
    ): Response<Any?>

    /**
     * newPassword travels under the form key password, next to the code, and the response body is
     * decoded as a plain String.
     */
    @FormUrlEncoded
    @POST(value = "/app/v2/edit-password")
    suspend fun resetPsw(
        @Field("email") email: String, @Field("code") code: String,
        @Field("password") newPassword: String, @Field("information_sources") informationSources: String,
        @Field("lang") lang: String
    ): Response<String>

    /**
     * Returns ListResponse rather than Response, wrapping a List of SkuBean.
     */
    @FormUrlEncoded
    @POST(value = "/app/v2/sku-list")
    suspend fun getSkus(
        @Field("token") token: String,
        @Field("timestamp") timestamp: String,
        @Field("sign") sign: String,
        @Field("information_sources") informationSources: String,
        @Field("lang") lang: String,
        @Field("terminal") terminal: String
    ): ListResponse<List<SkuBean>>


    /**
     * per_page is a String, so the caller formats the page size, and it reaches the server as a
     * query value such as per_page=20.
     */
    @GET("/app/v2/order")
    suspend fun getOrderList(
        @Query("token") token: String,
        @Query("information_sources") informationSources: String,
        @Query("lang") lang: String,
        @Query("timestamp") timestamp: String,
        @Query("sign") sign: String,
        @Query("per_page") per_page: String
    ): Response<OrderBean>


    /**
     * Decodes into UserInfoBean from the vpncore package rather than into a bean of this app.
     */
    @GET("/app/v2/info")
    suspend fun getUserInfo(
        @Query("token") token: String,
        @Query("information_sources") informationSources: String,
        @Query("lang") lang: String,
        @Query("timestamp") timestamp: String,
        @Query("sign") sign: String,
        @Query("source_site") sourceSite: String
    ): Response<UserInfoBean>


    @FormUrlEncoded
    @POST
    suspend fun createOrder(
        @Url url: String,
        @Field("payment_id") paymentId: String,
        @Field("user_email") userEmail: String,
        @Field("country") country: String,
        @Field("currency") currency: String,
        @Field("language") language: String,
        @Field("sku_id") skuId: String,
        @Field("source") source: String,
        @Field("uc_signal") ucSignal: String
    ): Response<CreateOrderBean>


    /**
     * token here is an ordinary form field sent alongside the order and subscription identifiers,
     * not a header.
     */
    @FormUrlEncoded
    @POST
    suspend fun confirmOrder(
        @Url url: String,
        @Field("order_no") orderNo: String,
        @Field("email") email: String,
        @Field("payment_type") paymentType: String,
        @Field("package_name") packageName: String,
        @Field("token") token: String,
        @Field("subscription_id") subscriptionId: String,
        @Field("product_id") productId: String,
    ): Response<ConfirmOrderBean>


    @FormUrlEncoded
    @POST("/app/v2/cancellation")
    suspend fun cancellation(
        @Field("code") code:String,
        @Field("token") token:String,
        @Field("timestamp") timestamp:String,
        @Field("information_sources") informationSources:String,
        @Query("sign") sign:String,
        @Field("lang") lang:String
    ):Response<Any>



    //获取节点信息
    @Headers("Content-Type: application/json")
    @POST
    suspend fun getSelfConfig(
        @Url url: String,
        @Body body: RequestBody
    ): Response<GetConfigBean>


    //获取最新版本
    @GET("https://api.vendor.example/v2/verinfo?pid=100273")
    suspend fun getNewestVersion(@Query("lang") lang: String): Response<UpdateVersionBean>



    /**
     * The absolute URL in the annotation overrides the base URL, and the file content is returned
     * as a String, which needs a converter able to produce String.
     */
    @GET("https://download.vendor.example/files/app/YiYuanNodeInfo.txt")
    suspend fun getFlyBirdNode():String

    /**
     * Follows the same pattern as getFlyBirdNode: a fixed absolute URL, no parameters and the body
     * returned as a String.
     */
    @GET("https://download.vendor.example/UT/app/vpn_share_config.json")
    suspend fun getShareConfig():String

    /**
     * Also fetched as a raw String, so any JSON parsing is left to the caller.
     */
    @GET("https://download.vendor.example/files/app/addTime.json")
    suspend fun getAddTime():String


    /**
     * A GET with the whole address supplied at call time and the body decoded into
     * InChineseMainland.
     */
    @GET
    suspend fun getIpIsInChinese(@Url url:String):Response<InChineseMainland>


    /**
     * 获取权益状态
     * @param token String
     * @param timestamp String
     * @param sign String
     * @param sourceSite String 来源ID
     * @return Response<PermissionStatus>
     */
    @GET("/app/v2/permission-status")
    suspend fun getPermissionStatus(
        @Query("token") token:String,
        @Query("timestamp") timestamp:String,
        @Query("sign")sign:String,
        @Query("information_sources")sourceSite: String
    ):Response<PermissionStatus>



    /**
     * 分销系统，创建邀请关系
     * @param url String
     * @param relation [AddInvitationRequest]
     * @return [Response] <[InvitationInfo]>
     */
    @POST
    suspend fun addInvitationRelation(@Url url:String,@Body relation:AddInvitationRequest):Response<InvitationInfo>

    /**
     * 分销系统，获取邀请码
     * @param url String
     * @param relation [InvitationRequest]
     * @return [Response]<[InvitationInfo]>
     */
    @POST
    suspend fun getInvitationCode(@Url url:String,@Body relation:InvitationRequest):Response<InvitationInfo>

    /**
     * 分销系统，获取邀请信息
     * @param url String
     * @param invitationCode [InvitationRequest]
     * @return [Response]<[RewardCountInfo]>
     */
    @POST
    suspend fun getInvitationPeopleNum(@Url url:String,@Body invitationCode:InvitationRequest):Response<RewardCountInfo>


    /**
     * fromName is sent as from_name and timeStamp as timestamp. The form keys, not the parameter
     * names, decide what the server receives.
     */
    @FormUrlEncoded
    @POST("/app/v2/send-email")
    suspend fun sendEmail(
        @Field(value = "timestamp")timeStamp:String,
        @Field("sign")sign:String,
        @Field("source_site")sourceSite:String,
        @Field("from_name")fromName:String,
        @Field("subject")subject:String,
        @Field("html")html:String,
        @Field("to")to:String,
        @Field("token")token:String,
        @Field("information_sources")informationSource:String,
        @Field("lang")lang:String
  ):Response<Any>
}
