/*
 * Persists a subclass's state as JSON in the SDK's Volley disk cache and restores it. saveCache
 * stores buildCacheJson() under getCacheKey() with an expiry getCacheDuration() ahead, and
 * loadCache reads the same key, parses it and hands it to applyCache. Both return false when no
 * disk cache is available; loadCache also returns false on a missing entry or bad JSON.
 */
package cn.m4399.common.api;

import cn.m4399.operate.data.SdkContext;

import com.android.volley.Cache;
import com.android.volley.toolbox.DiskBasedCache;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonCache {
    /** 磁盘缓存的有效时长（以毫秒为单位），目前为 2 * 604800000，缓存两周 */
    private final long cacheDuration = 1209600000;

    /** 加载缓存查询结果 */
    protected boolean loadCache() {
        DiskBasedCache cache = SdkContext.getInstance().getDiskCache();
        if (cache != null) {
            Cache.Entry entry = cache.get(getCacheKey());
            if (entry != null && entry.data != null) {
                try {
                    // Bytes are decoded with the platform default charset, the same charset
                    // getBytes uses in saveCache.
                    JSONObject jo = new JSONObject(new String(entry.data));
                    if (jo != null) {
                        applyCache(jo);
                        return true;
                    }
                } catch (JSONException e) {
                    // A parse failure is printed and falls through to false, so callers treat it
                    // as a cache miss.
                    e.printStackTrace();
                }
            }
        }

        return false;
    }

    /** 缓存查询结果 */
    protected boolean saveCache(JSONObject jo) {
        // Only the null check uses jo; the stored bytes come from buildCacheJson.
        boolean needCache = (jo != null);
        if (needCache) {
            DiskBasedCache diskCache = SdkContext.getInstance().getDiskCache();
            if (diskCache != null) {
                Cache.Entry cacheEntry = new Cache.Entry();
                cacheEntry.etag = getCacheKey();
                cacheEntry.data = buildCacheJson().toString().getBytes();
                // ttl is an absolute time: saving at 1,000,000,000 ms gives 2,209,600,000 ms.
                cacheEntry.ttl = System.currentTimeMillis() + getCacheDuration();
                diskCache.put(getCacheKey(), cacheEntry);

                return true;
            }
        }
        
        return false;
    }
    
    /** 已缓存数据的有效期 */
    public long getCacheDuration() {
        return cacheDuration;
    }
    
    /** 需要写入缓存的数据 */
    public abstract JSONObject buildCacheJson();
    
    /** 初始化缓存数据的对象 */
    public abstract void applyCache(JSONObject json);
    
    /** 为保存到磁盘缓存而设立的 key */
    public abstract String getCacheKey();
}
