/*
 * Declares the HTTP endpoints the app calls through Retrofit. Each method builds a Call that does
 * nothing until the caller executes or enqueues it, and each Call can run only once. The /user,
 * /transaction and /sub-merchant endpoints take a caller-supplied token header, while the /seller
 * and most other endpoints take only a body or query. File handling pairs checkPresignUrl and
 * getPresignUrl, both keyed by type and filename, with upload, which sends raw bytes to any full
 * URL. Every relative path starts with a slash, so Retrofit resolves it against the host root and
 * drops any path on the base URL.
 */
package com.zalravia.android.network

import com.zalravia.android.model.BaseBean
import com.zalravia.android.model.BrandResponse
import com.zalravia.android.model.CalculateResponse
import com.zalravia.android.model.CancelTransactionRequest
import com.zalravia.android.model.CreateTransactionRequest
import com.zalravia.android.model.CreateTransactionResponse
import com.zalravia.android.model.DeviceRenteeResponse
import com.zalravia.android.model.GetSubMerchantQrResponse
import com.zalravia.android.model.GetSubMerchantsResponse
import com.zalravia.android.model.GetSummaryResponse
import com.zalravia.android.model.GetTransactionDetailResponse
import com.zalravia.android.model.GetTransactionsResponse
import com.zalravia.android.model.GetUserInfoResponse
import com.zalravia.android.model.InitCheckoutRequest
import com.zalravia.android.model.InitCheckoutResponse
import com.zalravia.android.model.InstallmentCalculatorRequest
import com.zalravia.android.model.InstallmentCalculatorResponse
import com.zalravia.android.model.InventoryAddRequest
import com.zalravia.android.model.InventoryAddResponse
import com.zalravia.android.model.InventoryCatalogDetailRequest
import com.zalravia.android.model.InventoryCatalogDetailResponse
import com.zalravia.android.model.InventoryCatalogRequest
import com.zalravia.android.model.InventoryCatalogResponse
import com.zalravia.android.model.LoginRequest
import com.zalravia.android.model.LoginResponse
import com.zalravia.android.model.PresignedUrlResponse
import com.zalravia.android.model.PushAddressRequest
import com.zalravia.android.model.SubMerchantRequest
import com.zalravia.android.model.TokenRequest
import com.zalravia.android.model.TokenResponse
import com.zalravia.android.model.TransactionDetailSFRequest
import com.zalravia.android.model.TransactionDetailSFResponse
import com.zalravia.android.model.TransactionHistorySFRequest
import com.zalravia.android.model.TransactionHistorySFResponse
import com.zalravia.android.model.TransactionSFRequest
import com.zalravia.android.model.TransactionSFResponse
import com.zalravia.android.model.UpdateDetailRequest
import com.zalravia.android.model.UpdateProfileRequest
import com.zalravia.android.model.UserInfoRequest
import app.model.GlobalConfig
import http.UploadBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface LendRestService {
    @get:Headers("Accept: application/json", "Content-Type: application/json")
    @get:GET("/seller/inventory/brand")
    val brand: Call<BrandResponse?>

    /**
     * The token goes in a header literally named token, not Authorization, and every /user,
     * /transaction and /sub-merchant call below passes it the same way.
     */
    @Headers("Accept: application/json", "Content-Type: application/json")
    @POST("/user/logout")
    fun logout(@Header("token") token: String): Call<BaseBean?>

    /**
     * Response types are nullable because Retrofit's body() is null for non-2xx responses, so
     * callers should check isSuccessful before reading it.
     */
    @Headers("Accept: application/json", "Content-Type: application/json")
    @PUT("/user/profile")
    fun updateProfile(
        @Header("token") token: String,
        @Body request: UpdateProfileRequest
    ): Call<BaseBean?>

    /**
     * Reuses LoginRequest as its body, the same type login sends, but adds the token header.
     */
    @Headers("Accept: application/json", "Content-Type: application/json")
    @POST("/user/update-push")
    fun updatePush(
        @Header("token") token: String,
        @Body request: LoginRequest
    ): Call<BaseBean?>

    /**
     * Path values are URL-encoded by default, so a filename such as a/b.jpg is sent as a%2Fb.jpg
     * and stays one path segment.
     */
    @GET("/user/file-info/{type}/{filename}")
    @Headers("Accept: application/json", "Content-Type: application/json")
    fun checkPresignUrl(
        @Header("token") token: String,
        @Path("type") type: String,
        @Path("filename") filename: String
    ): Call<PresignedUrlResponse?>

    @PUT("/user/presign-url/{type}/{filename}")
    @Headers("Accept: application/json", "Content-Type: application/json")
    fun getPresignUrl(
        @Header("token") token: String,
        @Path("type") type: String,
        @Path("filename") filename: String
    ): Call<PresignedUrlResponse?>

    /**
     * Login and the other /seller calls set no token header in this interface, so whatever they
     * need travels in the request body.
     */
    @Headers("Accept: application/json", "Content-Type: application/json")
    @POST("/seller/merchant_user/login")
    fun login(@Body request: LoginRequest): Call<LoginResponse?>

    @Headers("Accept: application/json", "Content-Type: application/json")
    @POST("/seller/merchant_user/push_address")
    fun pushAddress(@Body request: PushAddressRequest): Call<BaseBean?>

    @Headers("Accept: application/json", "Content-Type: application/json")
    @POST("/seller/merchant_user/outlet")
    fun getSubMerchants(@Body request: SubMerchantRequest): Call<GetSubMerchantsResponse?>

    /**
     * User info is fetched by POSTing a UserInfoRequest body with the merchant user's id and
     * email, rather than by a token-carrying GET.
     */
    @Headers("Accept: application/json", "Content-Type: application/json")
    @POST("/seller/merchant_user/info")
    fun getUserInfo(@Body request: UserInfoRequest): Call<GetUserInfoResponse?>

    @GET("/sub-merchant/{subMerchantId}/qr-code")
    @Headers("Accept: application/json", "Content-Type: application/json")
    fun getSubMerchantQrCode(
        @Header("token") token: String,
        @Path("subMerchantId") subMerchantId: Int
    ): Call<GetSubMerchantQrResponse?>

    /**
     * This overload and the next differ only by the subMerchantId path segment, and Kotlin picks
     * between them by argument count. Both send startDate and endDate as decimal query strings
     * built from the Long values.
     */
    @GET("/transaction")
    @Headers("Accept: application/json", "Content-Type: application/json")
    fun getTransactions(
        @Header("token") token: String, @Query("startDate") startDate: Long,
        @Query("endDate") endDate: Long
    ): Call<GetTransactionsResponse?>

    @GET("/transaction/{subMerchantId}")
    @Headers("Accept: application/json", "Content-Type: application/json")
    fun getTransactions(
        @Header("token") token: String,
        @Path("subMerchantId") subMerchantId: Int,
        @Query("startDate") startDate: Long,
        @Query("endDate") endDate: Long
    ): Call<GetTransactionsResponse?>

    /**
     * The merchant-wide summary takes only startDate; the overload below adds the sub-merchant id
     * in the path.
     */
    @GET("/transaction/merchant/summary")
    @Headers("Accept: application/json", "Content-Type: application/json")
    fun getTransactionSummary(
        @Header("token") token: String,
        @Query("startDate") startDate: Long
    ): Call<GetSummaryResponse?>

    @GET("/transaction/{subMerchantId}/summary")
    @Headers("Accept: application/json", "Content-Type: application/json")
    fun getTransactionSummary(
        @Header("token") token: String,
        @Path("subMerchantId") subMerchantId: Int,
        @Query("startDate") startDate: Long
    ): Call<GetSummaryResponse?>

    /**
     * Only Accept is set, so the body's Content-Type comes from the converter registered on the
     * Retrofit instance.
     */
    @Headers("Accept: application/json")
    @POST("/transaction")
    fun createTransaction(
        @Header("token") token: String,
        @Body request: CreateTransactionRequest
    ): Call<CreateTransactionResponse?>

    /**
     * This overload puts transactionId under the literal merchant segment; the next one nests it
     * under a subMerchantId.
     */
    @GET("/transaction/merchant/{transactionId}")
    @Headers("Accept: application/json", "Content-Type: application/json")
    fun getTransactionDetail(
        @Header("token") token: String,
        @Path("transactionId") transactionId: Int
    ): Call<GetTransactionDetailResponse?>

    @GET("/transaction/{subMerchantId}/{transactionId}")
    @Headers("Accept: application/json", "Content-Type: application/json")
    fun getTransactionDetail(
        @Header("token") token: String,
        @Path("subMerchantId") subMerchantId: Int,
        @Path("transactionId") transactionId: Int
    ): Call<GetTransactionDetailResponse?>

    /**
     * Shares its path with the first getTransactionDetail overload, and the HTTP method, POST
     * rather than GET, is what selects this call.
     */
    @POST("/transaction/merchant/{transactionId}")
    @Headers("Accept: application/json", "Content-Type: application/json")
    fun cancelTransaction(
        @Header("token") token: String,
        @Path("transactionId") transactionId: Int,
        @Body request: CancelTransactionRequest
    ): Call<BaseBean?>

    /**
     * The SF calls below each POST one request object under /seller/sub_merchant with no token
     * header.
     */
    @Headers("Accept: application/json", "Content-Type: application/json")
    @POST("/seller/sub_merchant/transaction")
    fun getTransactionsSF(@Body request: TransactionSFRequest): Call<TransactionSFResponse?>

    /**
     * Takes the same CancelTransactionRequest as cancelTransaction, but with no token header and
     * no id in the path, so the body carries all its data.
     */
    @Headers("Accept: application/json", "Content-Type: application/json")
    @POST("/seller/sub_merchant/cancel")
    fun cancelTransactionSF(@Body request: CancelTransactionRequest): Call<BaseBean?>

    @Headers("Accept: application/json", "Content-Type: application/json")
    @POST("/seller/sub_merchant/detail")
    fun getTransactionDetailSF(@Body request: TransactionDetailSFRequest): Call<TransactionDetailSFResponse?>

    @Headers("Accept: application/json", "Content-Type: application/json")
    @POST("/seller/sub_merchant/history")
    fun getTransactionHistorySF(@Body request: TransactionHistorySFRequest): Call<TransactionHistorySFResponse?>

    /**
     * Like brand, it takes no arguments at all, so every call requests the same URL.
     */
    @GET("/seller/device_rent")
    @Headers("Accept: application/json", "Content-Type: application/json")
    fun devicesRentee(): Call<DeviceRenteeResponse?>

    @Headers("Accept: application/json", "Content-Type: application/json")
    @POST("/seller/account/installment_calculator")
    fun getInstallmentCalculator(@Body request: InstallmentCalculatorRequest): Call<InstallmentCalculatorResponse?>

    /**
     * Even reads such as catalog and detail are POSTs here, so their filters travel in the request
     * body rather than in the query.
     */
    @Headers("Accept: application/json", "Content-Type: application/json")
    @POST("/seller/inventory/catalog")
    fun getInventoryCatalog(@Body request: InventoryCatalogRequest): Call<InventoryCatalogResponse?>

    @Headers("Accept: application/json", "Content-Type: application/json")
    @POST("/seller/inventory/update_detail")
    fun updateDetail(@Body request: UpdateDetailRequest): Call<BaseBean?>

    @Headers("Accept: application/json", "Content-Type: application/json")
    @POST("/seller/inventory/detail")
    fun getInventoryDetailCatalog(
        @Body request: InventoryCatalogDetailRequest
    ): Call<InventoryCatalogDetailResponse?>

    @Headers("Accept: application/json", "Content-Type: application/json")
    @POST("/seller/inventory/add")
    fun catalogDetailAdd(@Body request: InventoryAddRequest): Call<InventoryAddResponse?>

    /**
     * amount is an Int sent as a query value; for example, 1500 gives ?amount=1500.
     */
    @GET("/kredivo/v2/calculator")
    @Headers("Accept: application/json", "Content-Type: application/json")
    fun calculate(@Query("amount") amount: Int): Call<CalculateResponse?>

    /**
     * The body is a bare String, so its wire form and, with only Accept set, its Content-Type both
     * depend on the converter the Retrofit instance registers.
     */
    @Headers("Accept: application/json")
    @POST("/samsung_global_config")
    fun getGlobalConfig(@Body token: String): Call<GlobalConfig?>

    @Headers("Accept: application/json", "Content-Type: application/json")
    @POST("/offline/v1/init_checkout")
    fun initCheckout(@Body request: InitCheckoutRequest): Call<InitCheckoutResponse?>

    /**
     * This Content-Type header overrides the media type the converter gives TokenRequest.
     * grant_type goes in the query string, and the Authorization value is sent exactly as the
     * caller builds it.
     */
    @Headers("Accept: application/json", "Content-Type: application/x-www-form-urlencoded")
    @POST("/oauth/token")
    fun token(
        @Header("Authorization") authorization: String,
        @Query("grant_type") grantType: String, @Body request: TokenRequest
    ): Call<TokenResponse?>

    @PUT
    @Headers("Content-Type: application/octet-stream")
    fun upload(@Url url: String, @Body requestBody: UploadBody): Call<Void?>
}
