package network

import app.model.GlobalConfig
import app.util.AppUtils
import com.zalravia.android.R
import com.zalravia.android.model.BaseBean
import com.zalravia.android.model.BrandResponse
import com.zalravia.android.model.CalculateResponse
import com.zalravia.android.model.CancelTransactionRequest
import com.zalravia.android.model.CreateTransactionRequest
import com.zalravia.android.model.CreateTransactionResponse
import com.zalravia.android.model.DeviceRenteeResponse
import com.zalravia.android.model.GetSubMerchantQrResponse
import com.zalravia.android.model.GetSubMerchantsResponse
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
import com.zalravia.android.network.LendRestService
import http.UploadBody
import okhttp3.Credentials
import retrofit2.Call
import java.io.File

/**
 * The app's one entry to the backend: a facade over [LendRestService] under the names the view
 * models call. Every method returns a [Call] that runs once.
 *
 * Two services share the base URL, both built by [LendRestAdapter]:
 *  - [service] (auth client: TokenRefreshInterceptor adds the bearer token and refreshes it on a
 *    401, then SellerPlatformInterceptor sets the platform header) carries every API call;
 *  - [plainService] (seller client: platform header only) carries the token request itself, so a
 *    failing refresh cannot re-enter the refresh interceptor, and uploads to presigned URLs, which
 *    must not carry an Authorization header.
 *
 * The base URL is the string resource R.string.base_url, read from the Application that
 * AppUtils holds.
 */
class ApiClient(baseUrl: String) {

    /**
     * Every call below goes through this auth service except refreshToken and uploadToS3. A
     * Retrofit Call runs only once, so to repeat a request, clone it or call the method again.
     */
    private val service: LendRestService = LendRestAdapter.instance.createAuthService(baseUrl)

    /**
     * Kept apart from the auth service so its requests never pass through the token refresh or get
     * a bearer header.
     */
    private val plainService: LendRestService = LendRestAdapter.instance.createSellerService(baseUrl)

    // ---------------------------------------------------------------- session and user

    fun login(request: LoginRequest): Call<LoginResponse?> = service.login(request)

    /** Ends the session on the server; token is the merchant_user_email. */
    fun logout(token: String): Call<BaseBean?> = service.logout(token)

    fun getUserInfo(request: UserInfoRequest): Call<GetUserInfoResponse?> = service.getUserInfo(request)

    fun getSubMerchants(request: SubMerchantRequest): Call<GetSubMerchantsResponse?> =
        service.getSubMerchants(request)

    /**
     * Same service route as updatePushAddress; both send the request unchanged.
     */
    fun pushAddress(request: PushAddressRequest): Call<BaseBean?> = service.pushAddress(request)

    /** Registers the device's push token for the user; same route as [pushAddress]. */
    fun updatePushAddress(request: PushAddressRequest): Call<BaseBean?> = service.pushAddress(request)

    fun updateProfile(token: String, request: UpdateProfileRequest): Call<BaseBean?> =
        service.updateProfile(token, request)

    /**
     * POST /oauth/token with the client's id and secret as Basic credentials and the request as
     * body, through the client without the refresh interceptor.
     */
    fun refreshToken(request: TokenRequest): Call<TokenResponse?> =
        plainService.token(Credentials.basic(request.username, request.password), request.grant_type, request)

    // ---------------------------------------------------------------- files

    /** Asks for a presigned upload URL for type/fileName; token is the merchant_user_email. */
    fun getPresignedUrl(token: String, type: String, fileName: String): Call<PresignedUrlResponse?> =
        service.getPresignUrl(token, type, fileName)

    /** PUTs the file to a presigned URL (absolute, so the base URL does not apply). */
    fun uploadToS3(url: String, file: File): Call<Void?> = plainService.upload(url, UploadBody(file))

    /** Reads back what the server stored for type/fileName after an upload. */
    fun uploadDocument(token: String, type: String, fileName: String): Call<PresignedUrlResponse?> =
        service.checkPresignUrl(token, type, fileName)

    // ---------------------------------------------------------------- transactions

    /** Today's (or filter_date's) transactions of one sub-merchant. */
    fun getTransactionSF(request: TransactionSFRequest): Call<TransactionSFResponse?> =
        service.getTransactionsSF(request)

    /** Same route as [getTransactionSF]. */
    fun getTransactions(request: TransactionSFRequest): Call<TransactionSFResponse?> =
        service.getTransactionsSF(request)

    /** Per-day totals of one sub-merchant. */
    fun getTransactionHistory(subMerchantId: Int): Call<TransactionHistorySFResponse?> =
        service.getTransactionHistorySF(TransactionHistorySFRequest(subMerchantId))

    fun getTransactionDetail(request: TransactionDetailSFRequest): Call<TransactionDetailSFResponse?> =
        service.getTransactionDetailSF(request)

    fun cancelTransaction(request: CancelTransactionRequest): Call<BaseBean?> = service.cancelTransactionSF(request)

    /** Transactions of a sub-merchant between two epoch-second bounds; token is the email. */
    fun getTransactions(token: String, subMerchantId: Int, startDate: Long, endDate: Long): Call<GetTransactionsResponse?> =
        service.getTransactions(token, subMerchantId, startDate, endDate)

    fun createTransaction(token: String, request: CreateTransactionRequest): Call<CreateTransactionResponse?> =
        service.createTransaction(token, request)

    fun getSubMerchantQrCode(token: String, subMerchantId: Int): Call<GetSubMerchantQrResponse?> =
        service.getSubMerchantQrCode(token, subMerchantId)

    // ---------------------------------------------------------------- checkout and devices

    fun getDeviceRentee(): Call<DeviceRenteeResponse?> = service.devicesRentee()

    fun calculateInstallment(request: InstallmentCalculatorRequest): Call<InstallmentCalculatorResponse?> =
        service.getInstallmentCalculator(request)

    /**
     * amount is an Int, so nothing above 2147483647 can be sent.
     */
    fun calculate(amount: Int): Call<CalculateResponse?> = service.calculate(amount)

    fun initCheckout(request: InitCheckoutRequest): Call<InitCheckoutResponse?> = service.initCheckout(request)

    fun getGlobalConfig(token: String): Call<GlobalConfig?> = service.getGlobalConfig(token)

    // ---------------------------------------------------------------- inventory

    fun getBrands(): Call<BrandResponse?> = service.brand

    fun getInventoryCatalog(request: InventoryCatalogRequest): Call<InventoryCatalogResponse?> =
        service.getInventoryCatalog(request)

    fun getInventoryCatalogDetail(request: InventoryCatalogDetailRequest): Call<InventoryCatalogDetailResponse?> =
        service.getInventoryDetailCatalog(request)

    fun addInventory(request: InventoryAddRequest): Call<InventoryAddResponse?> = service.catalogDetailAdd(request)

    fun updateDetail(request: UpdateDetailRequest): Call<BaseBean?> = service.updateDetail(request)

    /**
     * Holds the one process-wide client, built lazily with double-checked locking.
     */
    companion object {
        // Volatile so a thread on the lock-free path below sees either null or a fully built
        // client, never a half-built one.
        @Volatile
        private var client: ApiClient? = null

        /**
         * The shared client, built on first use from R.string.base_url.
         */
        fun getInstance(): ApiClient {
            // Fast path: once the client exists, return it without taking the lock.
            client?.let { return it }
            // Check again under the lock, because another thread may have built the client between
            // the read above and here.
            return synchronized(this) {
                // AppUtils.application must be set before the first call, since the base URL is
                // read from it only on this first build.
                client ?: ApiClient(
                    AppUtils.application.getString(R.string.base_url)
                ).also { client = it }
            }
        }

        /** The same client as [getInstance]. */
        fun getService(): ApiClient = getInstance()
    }
}
