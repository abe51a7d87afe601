/*
 * Groups helpers for logging, overflow-checked arithmetic, HTTP Basic headers and purchase
 * tracking done through reflection. queryPurchases sets up PurchaseCache once under its lock. It
 * then either starts a purchase-history query, at most once per 86400 seconds, or reads current
 * purchases and caches each purchase JSON by productId in PurchaseCache.purchaseDetailsMap.
 * persistPurchaseDetails drains that map: it stores unconsumed tokens in shared preferences, logs
 * purchases from the last day that have SKU details, and clears the map. Both call
 * PurchaseStorage.initialize() before reading its preferences.
 */
package unnamed

import android.content.Context
import android.text.TextUtils
import android.util.Log
import java.io.UnsupportedEncodingException
import java.lang.reflect.Proxy
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.HashMap
import okio.ByteString
import org.json.JSONException
import org.json.JSONObject

object OmidBillingUtils {
    fun logError(msg: String?, tr: Exception?) {
        if (OmidLogConfig.DEBUG) {
            TextUtils.isEmpty(msg)
        }
        Log.e("OMIDLIB", msg, tr)
    }

    /**
     * Maps v against offset and limit, with mirrored checks when reverse is set. For example, v=5,
     * offset=2, limit=10 gives 5-2=3 forward and 5 in reverse, since 10-2=8 > 5. With v=1 forward,
     * 2<=1 fails but 8>1 holds, so 1 is returned.
     */
    fun computeOffset(v: Int, offset: Int, limit: Int, reverse: Boolean) = when {
        offset < limit -> {
            if (if (reverse) limit - offset > v else offset <= v) {
                if (reverse) v else v - offset
            } else if (if (reverse) offset <= v else limit - offset > v) {
                if (reverse) v - offset else v
            } else if (reverse) limit - offset else 0
        }

        // When offset >= limit, reverse yields 0 and forward yields limit - offset, which is zero
        // or negative.
        reverse -> 0
        else -> limit - offset
    }

    /**
     * Encodes "user:password" as ISO-8859-1 bytes, Base64-encodes them with okio and prefixes the
     * result with "Basic ".
     */
    fun basicAuthHeader(user: String, password: String): String {
        try {
            return "Basic " + ByteString.of(*"$user:$password".toByteArray(charset("ISO-8859-1"))).base64()
        } catch (e: UnsupportedEncodingException) {
            throw AssertionError()
        }
    }

    fun persistPurchaseDetails() {
        val map = PurchaseCache.purchaseDetailsMap
        val jsonObject = PurchaseCache.skuDetailsMap
        PurchaseStorage.initialize()
        val currentUnixTime = System.currentTimeMillis() / 1000
        // Iterating the copy made by toMap() keeps map.remove below from disturbing the loop.
        val it = map.toMap().iterator()
        val purchaseSet = PurchaseStorage.tokens
        while (it.hasNext()) {
            val entry = it.next()
            val key = entry.key as String
            val value = entry.value as JSONObject
            try {
                if (value.has("purchaseToken")) {
                    val token = value.getString("purchaseToken")
                    // Consumed tokens are dropped from the cache, so they are neither stored again
                    // nor logged below.
                    if (PurchaseStorage.consumedTokens.containsKey(token)) {
                        map.remove(key)
                    } else {
                        // Each entry is stored as the token, a semicolon, then the current epoch
                        // seconds.
                        purchaseSet.add(token + ";" + currentUnixTime)
                    }
                }
            } catch (e: Exception) {
            }
        }
        PurchaseStorage.sharedPreferences.edit().putStringSet("PURCHASE_DETAILS_SET", purchaseSet)
            .apply()
        val copiedMap: Map<String, JSONObject> = HashMap(map)
        val currentTime = System.currentTimeMillis() / 1000
        val purchasesToLog = LinkedHashMap<String, String>()
        for ((key, value) in copiedMap) {
            val skuDetail = jsonObject[key]
            if (value != null && value.has("purchaseTime")) {
                try {
                    // purchaseTime is in milliseconds, so it is divided by 1000 before the
                    // comparison. For example, now=200000 s and purchaseTime=150000000 ms give
                    // 50000 s elapsed, which is within 86400 and is logged if SKU details exist.
                    if (currentTime - value.getLong("purchaseTime") / 1000 <= 86400 && skuDetail != null) {
                        purchasesToLog[value.toString()] = skuDetail.toString()
                    }
                } catch (e: Exception) {
                }
            }
        }
        for ((key, value) in purchasesToLog) {
            if (key != null && value != null) {
                PurchaseLogger.log(key, value, false)
            }
        }
        // The cache is emptied after logging, so the next call only sees purchases cached after
        // this one.
        PurchaseCache.purchaseDetailsMap.clear()
    }

    fun Throwable.rethrow() {
        throw this.wrap()
    }

    /**
     * addExact throws ArithmeticException on overflow instead of wrapping, for example with
     * Long.MAX_VALUE + 1.
     */
    fun safeAdd(a: Long, b: Long): Long {
        return Math.addExact(a, b)
    }

    /**
     * multiplyExact likewise throws ArithmeticException when the product overflows a Long.
     */
    fun safeMultiply(a: Long, b: Long): Long {
        return Math.multiplyExact(a, b)
    }

    fun queryPurchases(context: Context) {
        // Returns quietly when the billing library's Purchase class cannot be loaded.
        if (loadClassOrNull("com.android.billingclient.api.Purchase") == null) {
            return
        }
        // The initialized flag is set after initialize whatever instance results, and a null
        // instance ends the call.
        val instance = synchronized(PurchaseCache.lock) {
            if (PurchaseCache.initialized.get()) {
                PurchaseCache.instance
            } else {
                PurchaseCache.initialize(context)
                PurchaseCache.initialized.set(true)
                PurchaseCache.instance
            }
        } ?: return
        if (!PurchaseCache.queryEnabled.get()) {
            return
        }
        PurchaseStorage.initialize()
        val currentTime = System.currentTimeMillis() / 1000
        val lastQueryTime = PurchaseStorage.sharedPreferences.getLong("LAST_QUERY_PURCHASE_HISTORY_TIME", 0L)
        // A stored time of 0 means no query has run yet. Otherwise a query runs once 86400 seconds
        // have passed, for example with last=1000 and now=87400.
        if (lastQueryTime == 0L || currentTime - lastQueryTime >= 86400) {
            // The time is saved before the query starts, so a failed query still waits a full day.
            PurchaseStorage.sharedPreferences.edit()
                .putLong("LAST_QUERY_PURCHASE_HISTORY_TIME", currentTime).apply()
            val queryPurchaseHistoryRunnable = PurchaseHistoryRunnable()
            val historyListener = ViewActionRunnable(0, instance, queryPurchaseHistoryRunnable)
            val listenerClass = instance.purchaseHistoryListenerClass
            // The listener interface is known only by reflection, so a dynamic proxy implements it
            // and routes its calls to ListenerHandler.
            val listenerProxy = Proxy.newProxyInstance(
                listenerClass.classLoader,
                arrayOf(listenerClass),
                instance.ListenerHandler(historyListener),
            )
            invokeMethodSafely(instance.purchaseClass, instance.billingClient, instance.queryPurchaseHistoryMethod, "inapp", listenerProxy)
        } else {
            val querySkuRunnable = QuerySkuRunnable()
            val querySkuDetails = invokeMethodSafely(instance.purchaseClass, instance.billingClient, instance.queryPurchasesMethod, "inapp")
            // A null or non-list result ends the call without querying SKU details.
            val iterator = (invokeMethodSafely(instance.resultClass, querySkuDetails, instance.getPurchasesListMethod) as? List<*>)?.iterator() ?: return
            // A malformed purchase JSON throws JSONException, which abandons the rest of the
            // batch, including the querySkuDetails call.
            try {
                val skuIds = ArrayList<String>()
                while (iterator.hasNext()) {
                    val originalJson = invokeMethodSafely(instance.purchaseItemClass, iterator.next(), instance.getOriginalJsonMethod)
                    // Purchases whose original JSON is not a String are skipped.
                    val purchaseString = originalJson as? String ?: continue
                    val purchaseJson = JSONObject(purchaseString)
                    if (purchaseJson.has("productId")) {
                        val skuId = purchaseJson.getString("productId")
                        skuIds.add(skuId)
                        PurchaseCache.purchaseDetailsMap[skuId] = purchaseJson
                    }
                }
                instance.querySkuDetails(skuIds, querySkuRunnable)
            } catch (e: JSONException) {
            }
        }
    }

    /**
     * Rethrows only VirtualMachineError, ThreadDeath and LinkageError. Every other throwable
     * returns normally for the caller to handle.
     */
    fun Throwable.rethrowFatal() {
        when (this) {
            is VirtualMachineError -> throw this
            is ThreadDeath -> throw this
            is LinkageError -> throw this
            else -> Unit
        }

    }
}
