/*
 * Wraps Google Play Billing for a Pro unlock sold as a one-time lifetime product and as monthly or
 * yearly subscription base plans. init builds the client and startConnection connects with bounded
 * retries. Once setup succeeds, it queries product details, which fill productDetailsMap, priceMap
 * and offerMap. It also queries owned purchases, which grant or revoke Pro through MyApplication,
 * MusicUtils, AdManager and the registered listeners. The buy methods need those details loaded
 * first, otherwise they toast and reconnect; price getters fall back from live prices to saved
 * ones to fixed strings.
 */
package com.dallavan.musicplayer.iap

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.dallavan.core.ads.AdManager
import com.dallavan.musicplayer.MyApplication
import com.dallavan.musicplayer.utils.MusicUtils
import com.dallavan.musicplayer.utils.RemoteConfigHelper
import com.google.common.collect.ImmutableList
import com.recorder.music.mp3.musicplayer.pro.R
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import org.json.JSONObject

/**
 * Wrapper cho Google Play Billing.
 */
open class BillingManager {
    /**
     * Assigned in init; stays null before that, so getStoredPrice returns null and storePrice
     * writes nothing.
     */
    protected var prefs: SharedPreferences? = null

    companion object {
        const val STATE_CONNECTING = 1
        const val STATE_CONNECTED = 2
        const val STATE_DISCONNECTED = 3

        private const val DEBUG = false

        /**
         * Returned by getRetryAttempts only; the connection retry loop in startConnection is
         * bounded by MAX_RETRIES instead.
         */
        private var attempts: Int = 3
        @JvmStatic
        fun getRetryAttempts(): Int {
            return attempts
        }

        /**
         * 60 * 60 * 1000 = 3,600,000 ms; loadSaleConfig switches to sale ids only when at least
         * this much of the sale is left.
         */
        const val SALE_MARGIN_MS: Int = 60 * 60 * 1000

        // Product ids
        const val PRODUCT_LIFETIME = "com.package.iap.vip_lifetime"
        const val PRODUCT_SUBS = "com.package.iap.vip_subs.v2"
        const val PRODUCT_YEARLY_1MONTH = "com.package.iap.yearly.price.1month"

        private const val PERIOD_MONTHLY = "monthly"
        private const val PERIOD_YEARLY = "yearly"
        /**
         * Caps connection attempts per reconnect cycle; see the trace in startConnection.
         */
        private const val MAX_RETRIES = 5
        /**
         * Compared with BillingResult.responseCode; it has the same value as
         * BillingClient.BillingResponseCode.OK.
         */
        const val RESPONSE_OK = 0
        /**
         * Backed by SingletonHolder, whose object is created on first access, so every caller
         * shares one manager and its maps.
         */
        @JvmStatic
        val instance: BillingManager
            get() = SingletonHolder.instance
    }

    /**
     * Only the client built in init uses this listener; the client built in initialize installs
     * its own listener instead.
     */
    protected val purchasesListener: PurchasesUpdatedListener =
        PurchasesUpdatedListener { billingResult: BillingResult, list: MutableList<Purchase>? ->
            this.onPurchasesUpdated(billingResult, list)
        }

    /**
     * Set by grantPro and cleared by refreshPurchases before a requery. revokePro acts only while
     * it reads false. After one purchase type grants in a round, an empty or unpurchased result
     * for the other type cannot demote until the next refresh.
     */
    protected var proGranted: AtomicBoolean =
        AtomicBoolean(false) // cờ Pro tạm
    /**
     * Cleared on each successful connection and set when a subscription offer carrying an offerId
     * arrives; exposed through isOffersReady.
     */
    protected var hasOffers: AtomicBoolean =
        AtomicBoolean(false) // Flag: có Offer ưu đãi

    /**
     * The default ids are not reassigned anywhere here; loadSaleConfig replaces lifetimeId and
     * subsId with sale ids, and the buy methods pick between the pairs by useSaleIds.
     */
    protected var defaultLifetimeId: String = PRODUCT_LIFETIME
    protected var lifetimeId: String = defaultLifetimeId
    protected var defaultSubsId: String = PRODUCT_SUBS
    protected var subsId: String = defaultSubsId
    protected var defaultYearlyId: String = PRODUCT_YEARLY_1MONTH
    protected var yearlyId: String = defaultYearlyId
    /**
     * True only after a complete sale config was applied; loadSaleConfig's fallback and
     * clearSaleFlag set it back to false.
     */
    protected var useSaleIds: AtomicBoolean = AtomicBoolean(false)

    protected var context: Context? = null
    protected var billingClient: BillingClient? = null

    // Main handler for UI-thread operations
    protected val mainHandler: Handler = Handler(Looper.getMainLooper())

    // Retry logic
    protected var retryCount: Int = 0

    // Mapping productId -> ProductDetails instance for quick lookup
    private val productDetailsMap = HashMap<String, ProductDetails>()

    // Cache giá theo productId (hoặc productId_basePlanId nếu là subs)
    private val priceMap = HashMap<String, String>()

    interface BillingListener {
        fun onProGained()
        fun onProLost()
    }

    private val listeners = ArrayList<BillingListener>()

    /**
     * Starts at 0, which matches none of the STATE_ constants, so isConnected is false until setup
     * succeeds.
     */
    protected var connectionState: AtomicInteger = AtomicInteger(0)

    /** Lưu danh sách ưu đãi theo Key: productId_productType  */
    var offerMap: HashMap<String, List<ProductDetails.SubscriptionOfferDetails>> = HashMap()

    /**
     * Each call builds a new client, which is how reconnect replaces a broken one. prefs and
     * context are set before connecting because the connection callback and the price getters read
     * them.
     */
    fun init(context: Context) {
        prefs = MusicUtils.getDefaultPreferences(context)
        this.context = context
        billingClient = BillingClient.newBuilder(context)
            .setListener(this.purchasesListener)
            .enablePendingPurchases()
            .build()
        this.startConnection()
    }

    fun isConnected(): Boolean {
        return this.connectionState.get() == STATE_CONNECTED
    }

    /**
     * Expects JSON with has_sale, sale_time in epoch seconds, id_lifetime and id_subs; any parse
     * error or missing key is caught and ends in the fallback below.
     */
    fun loadSaleConfig() {
        try {
            val strRemote: String? = RemoteConfigHelper.getSaleInfo()
            val remoteJson = JSONObject(strRemote)
            val hasSale = remoteJson.getBoolean("has_sale")

            if (hasSale) {
                // sale_time is in seconds, hence the factor 1000. A sale ending 90 minutes from
                // now leaves 5,400,000 ms ≥ 3,600,000, so the sale ids apply. One ending in 30
                // minutes leaves 1,800,000 and falls back.
                val sale = 1000L * remoteJson.getLong("sale_time")
                val now = System.currentTimeMillis()
                val remainedTime = sale - now
                if (remainedTime >= BillingManager.SALE_MARGIN_MS) {
                    val id_lifetime = remoteJson.getString("id_lifetime")
                    val id_subs = remoteJson.getString("id_subs")
                    // Kiểm tra chuỗi rỗng
                    if (!TextUtils.isEmpty(id_lifetime) && !TextUtils.isEmpty(id_subs)) {
                        lifetimeId = id_lifetime
                        subsId = id_subs
                        useSaleIds.set(true)
                        // startConnection queries only the default ids, so the sale ids need their
                        // own details before purchaseProduct or purchaseOffer can find them in
                        // productDetailsMap.
                        queryProductDetails(lifetimeId, "inapp")  // lifetime
                        queryProductDetails(subsId, "subs") // sub
                        // Returning here skips the fallback reset below; every other path ends
                        // with useSaleIds false.
                        return
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // mặc định hoặc fallback
        useSaleIds.set(false)
    }

    /**
     * A lighter setup than init: its purchase listener ignores updates, it never retries, and it
     * queries no product details. After setup it only syncs owned purchases.
     */
    fun initialize(context: Context) {
        this.connectionState.set(STATE_CONNECTING)
        this.context = context
        // Khởi tạo với tham số context
        this.billingClient =
            BillingClient.newBuilder(context).enablePendingPurchases()
                .setListener(PurchasesUpdatedListener { _, _ ->
                    // Để trống hàm xử lý hoàn toàn
                }
                ).build()

        // Kết nối và truy vấn lịch sử mua
        billingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                connectionState.set(STATE_CONNECTED)
                if (billingResult.responseCode == RESPONSE_OK) {
                    queryPurchases("inapp")
                    queryPurchases("subs")
                }
            }

            override fun onBillingServiceDisconnected() {
                connectionState.set(STATE_DISCONNECTED)
            }
        })
    }

    /**
     * Consume purchase inapp đã lưu (nếu có)
     */
    fun restorePurchase() {
        // Holds the token of an owned inapp purchase recorded by onPurchasesQueried; nothing
        // happens until a query has stored one. Consuming a one-time product in Play Billing lets
        // it be bought again.
        val token = pendingPurchaseToken
        if (token != null) { // Nếu đã từng purchase trước đó thì consume
            this.consumePurchase(token)
        }
    }

    /** Mua lifetime (inapp) */
    fun buyLifetime(activity: Activity) {
        // Sale ids are used whenever useSaleIds is set, whether or not the user is already
        // premium.
        if (useSaleIds.get()) {
            purchaseProduct(activity, lifetimeId)
        } else {
            purchaseProduct(activity, defaultLifetimeId)
        }
    }

    /** Mua subs theo period (monthly/yearly) */
    fun buyMonthly(activity: Activity) {
        if (useSaleIds.get()) {
            purchaseOffer(activity, subsId, PERIOD_MONTHLY)
        } else {
            purchaseOffer(activity, defaultSubsId, PERIOD_MONTHLY)
        }
    }

    fun buyYearly(activity: Activity) {
        if (useSaleIds.get()) {
            purchaseOffer(activity, subsId, PERIOD_YEARLY)
        } else {
            purchaseOffer(activity, defaultSubsId, PERIOD_YEARLY)
        }
    }

    /**
     * Null and duplicate listeners are ignored, so a listener registered twice is still notified
     * once.
     */
    fun addListener(listener: BillingListener?) {
        if (listener != null && !this.listeners.contains(listener)) {
            this.listeners.add(listener)
        }
    }

    fun removeListener(listener: BillingListener?) {
        if (listener != null && this.listeners.contains(listener)) {
            this.listeners.remove(listener)
        }
    }

    /** Xóa quyền pro khỏi SharePref */
    protected fun revokePro() {
        // Succeeds only when proGranted is already false, and leaves it false; see the proGranted
        // field for how a grant earlier in the same round blocks this.
        if (proGranted.compareAndSet(  //proGranted.compareAndSet(expectedValue, newValue)
                false,
                false
            )
        ) {
            MyApplication.setPremium(false)
            MusicUtils.setProUser(this.context, false)
            AdManager.initializeSilently(this.context)
            for (l in this.listeners) {
                l.onProLost()
            }
        }
    }

    /** Cấp quyền pro cho SharePref */
    fun forceGrantPro() {
        // Public entry to grantPro: it grants Pro without any purchase lookup.
        grantPro()
    }

    /** Cấp quyền pro cho SharePref  */
    private fun grantPro() {
        // The flag is set before listeners run, so a revokePro triggered later in the same query
        // round is blocked.
        proGranted.set(true)
        MyApplication.setPremium(true)
        MusicUtils.setProUser(this.context, true)
        AdManager.initialize(this.context)
        for (l in this.listeners) {
            l.onProGained()
        }
    }

    /**
     * Query lại lịch sử mua (subs, inapp) khi đã kết nối
     */
    fun refreshPurchases() {
        // Without a connection, nothing is queried and the in-memory flag is left alone.
        if (!isConnected()) return
        // remove flag in memory
        proGranted.set(false)
        // Async by type
        queryPurchases(BillingClient.ProductType.SUBS)
        // Both queries run asynchronously, so which type's result reaches onPurchasesQueried first
        // is not fixed.
        queryPurchases(BillingClient.ProductType.INAPP)
    }

    /**
     * Query purchases (ASYNC callback) + xử lý proGranted & acknowledge
     * Lưu pending token nếu là inapp
     *
     * @param productType: subs or inapp
     */
    private fun queryPurchases(productType: String) {
        // The async callback does not report which type was asked for, so productType is passed
        // through to onPurchasesQueried.
        val params = QueryPurchasesParams
            .newBuilder()
            .setProductType(productType)
            .build()
        billingClient?.queryPurchasesAsync(params) { billingResult, purchases ->
            this.onPurchasesQueried(productType, billingResult, purchases)
        }
    }

    /**
     * Query ASYNC lấy details sản phẩm cho ID yêu cầu
     *
     * @param productId:  id sản phẩm
     * @param productType:   inapp hoặc subs
     */
    protected fun queryProductDetails(
        productId: String,
        productType: String
    ) {
        // One product per request; the requested id is forwarded so offerMap is keyed by it rather
        // than by the returned product id.
        val productList = ImmutableList.of(
            QueryProductDetailsParams.Product
                .newBuilder()
                .setProductId(productId)
                .setProductType(productType)
                .build()
        )
        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(productList)
            .build()
        billingClient?.queryProductDetailsAsync(params) { billingResult: BillingResult, productDetailsList: List<ProductDetails> ->
            onProductDetailsResponse(productId, productType, billingResult, productDetailsList)
        }
    }

    // Mua subs theo basePlanId, ưu tiên offer có ưu đãi (offerId khác null)
    private fun purchaseOffer(
        activity: Activity,
        productId: String,
        basePlanId: String
    ): Boolean {
        // Two passes over the product's offers. The first launches the first offer on the base
        // plan that has an offerId, a discounted offer. The second, reached only if none exists,
        // launches the first remaining offer on that base plan.
        if (productDetailsMap.containsKey(productId)) {
            productDetailsMap[productId]?.let { details ->
                details.subscriptionOfferDetails?.let { offers ->
                    for (offer in offers) {
                        if (basePlanId == offer.basePlanId && offer.offerId != null) {
                            launchBillingFlow(activity, details, offer.offerToken)
                            return true
                        }
                    }
                    for (offer in offers) {
                        if (basePlanId == offer.basePlanId) {
                            launchBillingFlow(activity, details, offer.offerToken)
                            return true
                        }
                    }
                }
            }
        } else {
            // Details are missing, either because they never loaded or the id is wrong; the user
            // sees a toast and the client is rebuilt so a later tap may find them.
            if (context != null) Toast.makeText(
                context,
                context!!.getString(R.string.product_not_found),
                Toast.LENGTH_SHORT
            )
                .show()
            reconnect(activity.applicationContext)
        }
        // Also false when details exist but no offer matches basePlanId, with no toast or
        // reconnect in that case.
        return false
    }

    /** Query ASYNC lịch sử mua sắm: đồng bộ quyền (grant/revoke) theo purchases hiện có */
    private fun onPurchasesQueried(
        productType: String,
        billingResult: BillingResult,
        purchases: List<Purchase>
    ) {
        Log.d("ttt", "queryPurchasesAsync")
        // The empty check comes before the response code, so an empty list reaches revokePro
        // whatever the code is.
        if (purchases.isEmpty()) {
            revokePro()
            return
        }

        if (billingResult.responseCode == RESPONSE_OK) {
            for (purchase in purchases) {
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    if (productType == "inapp") {
                        // With several owned inapp purchases, the token of the last PURCHASED one
                        // in the list is kept.
                        pendingPurchaseToken = purchase.purchaseToken
                    }
                    if (!purchase.isAcknowledged) {
                        // Play Billing expects purchases to be acknowledged, so any unacknowledged
                        // owned purchase is acknowledged here as well as in onPurchasesUpdated.
                        acknowledgePurchase(purchase)
                    }
                    grantPro()
                } else {
                    // Order within the list matters. A pending purchase listed before a purchased
                    // one runs revokePro first (if the flag was false) and is then overridden by
                    // grantPro. Listed after, its revoke is blocked because the flag is already
                    // true.
                    revokePro()
                }
            }
        }
    }

    /**
     * Callback khi Details đã về: lưu details, giá và danh sách offer
     */
    private fun onProductDetailsResponse(
        firstProductId: String,
        productType: String,
        billingResult: BillingResult,
        productDetailsList: List<ProductDetails>
    ) {
        // Non-OK responses leave all maps untouched and are only logged.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            for (product in productDetailsList) {
                productDetailsMap.put(product.productId, product)
                val productId = product.productId
                // One-time products store their price under the bare product id, which
                // getLifetimePrice and getYearly1MonthPrice read.
                if (product.productType == BillingClient.ProductType.INAPP) {  // Đây là hàng mua 1 lần (Lifetime)
                    product.oneTimePurchaseOfferDetails?.let { offerDetails ->
                        val formattedPrice = offerDetails.formattedPrice // Giá đã định dạng
                        if (formattedPrice != null) priceMap.put(productId, formattedPrice)
                    }
                } else {
                    // --- LOGIC CHO SUBSCRIPTION (Sử dụng Offers) ---
                    product.subscriptionOfferDetails?.let { listOffers ->
                        offerMap.put(firstProductId + "_" + productType, listOffers)
                        // Every offer on every base plan is scanned; both the offer flag and the
                        // base-plan prices come from this loop.
                        for (subOffer in listOffers) {
                            if (subOffer.offerId != null) {
                                // While a sale is active, only offers of the sale subscription id
                                // set hasOffers. Otherwise any subscription offer with an offerId
                                // sets it.
                                if (isSaleActive()) {
                                    if (product.productId == subsId) hasOffers.set(true) // có offerId nghĩa là đang có ưu đãi Sale
                                } else {
                                    hasOffers.set(true) // có offerId nghĩa là đang có ưu đãi Sale
                                }
                            }

                            // The price is taken from the last pricing phase. It is stored only
                            // for offers without an offerId, under productId_basePlanId; for
                            // example "com.package.iap.vip_subs.v2_monthly" is the key
                            // getSubsMonthlyPrice reads.
                            if (!subOffer.pricingPhases.pricingPhaseList.isEmpty()) {
                                val listPricingPhases = subOffer.pricingPhases.pricingPhaseList
                                val subPricingPhase = listPricingPhases.last()
                                val formattedPrice = subPricingPhase.formattedPrice
                                if (subOffer.offerId == null) { // Chỉ lưu giá của base plan
                                    priceMap.put(productId + "_" + subOffer.basePlanId, formattedPrice)
                                }
                            }

                        }
                    }
                }

            }

        } else {
            Log.d("tttt", "queryProductDetailsAsync " + billingResult)
        }
    }

    /// MUA một sản phẩm inapp
    private fun purchaseProduct(activity: Activity, productId: String): Boolean {
        // Becomes true once the flow is launched; the result of launchBillingFlow itself is not
        // checked.
        var did_purchase = false
        if (productDetailsMap.containsKey(productId)) {
            productDetailsMap.get(productId)?.let { details ->
                launchBillingFlow(activity, details)
                did_purchase = true
            }
        } else {
            if (context != null) Toast.makeText(
                context,
                context!!.getString(R.string.product_not_found),
                Toast.LENGTH_SHORT
            ).show()
            reconnect(activity.applicationContext)
        }
        return did_purchase
    }

    /**
     * Subscriptions are bought through a specific offer token; one-time products pass none and use
     * the product details alone.
     */
    private fun launchBillingFlow(activity: Activity, details: ProductDetails, offerToken: String? = null) {
        // offerToken: dùng cho subscriptions
        if (offerToken != null) {
            val params = BillingFlowParams.ProductDetailsParams
                .newBuilder()
                .setProductDetails(details)
                .setOfferToken(offerToken)
                .build()

            val params_list = listOf(
                params
            )

            val billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(params_list)

                .build()
            billingClient?.launchBillingFlow(activity, billingFlowParams)
        } else {
            val params = BillingFlowParams.ProductDetailsParams
                .newBuilder()
                .setProductDetails(details)
                .build()

            val params_list = listOf(
                params
            )

            val billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(params_list)

                .build()
            billingClient?.launchBillingFlow(activity, billingFlowParams)
        }
    }

    /**
     * Kept as one instance so reconnect can cancel a pending retry with removeCallbacks.
     */
    val retryRunnable: () -> Unit = {
        startConnection()
    }

    /**
     * Cancels any queued retry and resets the counter before init builds a fresh client, so a new
     * cycle gets the full MAX_RETRIES attempts.
     */
    fun reconnect(context: Context) {
        mainHandler.removeCallbacks(retryRunnable)
        retryCount = 0
        init(context)
    }

    /**
     * Trace: after reconnect retryCount is 0, and each attempt raises it, to 1 through 5. After
     * the fifth disconnect it is 5, which is not below MAX_RETRIES, so retrying stops until the
     * next reconnect.
     */
    private fun startConnection() {
        retryCount++
        connectionState.set(STATE_CONNECTING)
        billingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // Work is posted 1000 ms later onto the main thread. loadSaleConfig runs even when
                // setup failed, though its own detail queries then go through a client that is not
                // connected.
                mainHandler.postDelayed({
                    // 1. Nạp cấu hình Sale
                    loadSaleConfig()
                    if (billingResult.responseCode == RESPONSE_OK) {
                        // 2. Đổi trạng thái thành Đã kết nối
                        connectionState.set(STATE_CONNECTED)
                        // Reset before fresh details arrive so an offer from an earlier connection
                        // does not linger.
                        hasOffers.set(false)
                        // 3. Query chi tiết sản phẩm (ID gốc)
                        queryProductDetails(defaultLifetimeId, "inapp")
                        // The yearly one-month product is queried as a one-time "inapp" product,
                        // which is why its price is keyed by the bare id.
                        queryProductDetails(defaultYearlyId, "inapp")
                        queryProductDetails(defaultSubsId, "subs")

                        // 4. Load lại lịch sử giao dịch (lifetime, subs)
                        queryPurchases("subs")
                        queryPurchases("inapp")
                    }
                }, 1000)
            }

            override fun onBillingServiceDisconnected() {
                connectionState.set(STATE_DISCONNECTED)
                // Each disconnect schedules another attempt 2500 ms later until the retry cap is
                // reached.
                if (retryCount < MAX_RETRIES) mainHandler.postDelayed(retryRunnable, 2500)
            }
        })
    }

    protected fun acknowledgePurchase(purchase: Purchase) {
        val params = AcknowledgePurchaseParams
            .newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()
        // The acknowledgement result is ignored; an unacknowledged purchase is acknowledged again
        // on the next purchase query.
        billingClient?.acknowledgePurchase(params) { }
    }

    /** Consume purchase theo purchaseToken */
    fun consumePurchase(purchaseToken: String) {
        // Consumption is fire-and-forget; its outcome is not reported anywhere here.
        val consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build()
        // Không cần callback
        val listener = ConsumeResponseListener { billingResult: BillingResult, s: String ->
        }
        billingClient?.consumeAsync(consumeParams, listener)
    }

    private fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?
    ) {
        // Kiểm tra mã kết quả trước tiên
        if (billingResult.responseCode == RESPONSE_OK && purchases != null) {
            for (purchase in purchases) { // Đã trả tiền -> Grant Pro
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    if (!purchase.isAcknowledged) { // Xác nhận purchase
                        acknowledgePurchase(purchase)
                    }
                    grantPro()
                }
            }
            // Không bao giờ được Revoke ở đây.
        }
        // --- NHÁNH THẤT BẠI (PENDING/ERROR) ---
        else {
            // Buying something already owned counts as proof of ownership and grants Pro directly.
            if (billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
                // Sản phẩm đã được sở hữu
                grantPro()
            } else {
                logResponseCode(billingResult.responseCode)
            }
        }
    }

    /**
     * Maps known failure codes to names for the "code" key; any other code becomes "NONE".
     */
    private fun logResponseCode(responseCode: Int) {
        val bundle = Bundle()
        when (responseCode) {
            BillingClient.BillingResponseCode.USER_CANCELED -> bundle.putString(
                "code",
                "USER_CANCELED"
            )

            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> bundle.putString(
                "code", "SERVICE_DISCONNECTED"
            )

            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE -> bundle.putString(
                "code", "SERVICE_UNAVAILABLE"
            )

            BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> bundle.putString(
                "code",
                "ITEM_NOT_OWNED"
            )

            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> bundle.putString(
                "code",
                "ITEM_UNAVAILABLE"
            )

            BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED -> bundle.putString(
                "code", "FEATURE_NOT_SUPPORTED"
            )

            BillingClient.BillingResponseCode.ERROR -> bundle.putString("code", "ERROR")
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> bundle.putString(
                "code", "BILLING_UNAVAILABLE"
            )

            BillingClient.BillingResponseCode.SERVICE_TIMEOUT -> bundle.putString(
                "code",
                "SERVICE_TIMEOUT"
            )

            BillingClient.BillingResponseCode.DEVELOPER_ERROR -> bundle.putString(
                "code", "DEVELOPER_ERROR"
            )

            else -> bundle.putString("code", "NONE")
        }
    }

    /** Singleton holder  */
    private object SingletonHolder {
        /**
         * Created once on first access to BillingManager.instance.
         */
        val instance: BillingManager = BillingManager()
    }

    fun isOffersReady(): Boolean {
        // True only after a details response reported a subscription offer with an offerId; false
        // before that and after each reconnect until details arrive.
        return hasOffers.get()
    }

    // Token của purchase inapp mới nhất
    private var pendingPurchaseToken: String? = null

    private fun getStoredPrice(productId: String): String? {
        // Saved prices live under "iap_" plus the same key priceMap uses, for example
        // "iap_com.package.iap.vip_lifetime".
        return prefs?.getString("iap_" + productId, null)
    }

    /**
     * Order of precedence: a live Google price wins and is saved for later runs, then the saved
     * price, then fixedPrice. On a fresh install before details load, the fixed string is
     * returned.
     */
    private fun getPriceOrDefault(productId: String, fixedPrice: String): String {
        val realPrice = priceMap[productId]
        if (realPrice != null) {
            storePrice(productId, realPrice)
            return realPrice          // giá thật từ Google
        }

        return getStoredPrice(productId) ?: fixedPrice
    }

    fun getLifetimePrice(): String {
        // Uses the active lifetimeId, so after a sale config loads this returns the sale product's
        // price.
        val priceString = getPriceOrDefault(lifetimeId, "$7.99")
        return priceString
    }

    fun getSubsMonthlyPrice(): String {
        // Always uses the default subscription id. Without a sale, subsId equals defaultSubsId, so
        // the sale getters return the same live price and differ only in their fixed fallbacks.
        val key: String = defaultSubsId + "_" + PERIOD_MONTHLY
        val priceString = getPriceOrDefault(key, "$0.99")
        return priceString
    }

    fun getSaleMonthlyPrice(): String {
        val key: String = subsId + "_" + PERIOD_MONTHLY
        val priceString = getPriceOrDefault(key, "$0.59")
        return priceString
    }

    fun getSubsYearlyPrice(): String {

        val key: String = defaultSubsId + "_" + PERIOD_YEARLY
        val priceString = getPriceOrDefault(key, "$5.99")
        return priceString
    }

    fun getYearly1MonthPrice(): String {
        // Keyed by the bare product id because this product is queried as a one-time purchase.
        val priceString = getPriceOrDefault(defaultYearlyId, "$9.99")
        return priceString
    }

    fun getSaleYearlyPrice(): String {
        val key: String = subsId + "_" + PERIOD_YEARLY
        val priceString = getPriceOrDefault(key, "$3.99")
        return priceString
    }

    fun getLifetimeListPrice(): String {
        // Always the default lifetime id, so it can be shown next to getLifetimePrice as the
        // regular price during a sale.
        val priceString = getPriceOrDefault(PRODUCT_LIFETIME, "$11.99")
        return priceString
    }

    fun isSaleActive(): Boolean {
        // A loaded sale counts as active only for users who are not already premium.
        return useSaleIds.get() && !MyApplication.isPremiumUser()
    }

    private fun storePrice(productId: String, price: String) {
        // Written with apply, so the save is asynchronous and this call does not wait for it.
        prefs?.edit()
            ?.putString("iap_" + productId, price)
            ?.apply()
    }

    fun clearSaleFlag() {
        // Only the flag is cleared. lifetimeId and subsId keep the sale ids, so getLifetimePrice
        // and the sale price getters still read them while the buy methods go back to the default
        // ids.
        useSaleIds.set(false)
    }

}
