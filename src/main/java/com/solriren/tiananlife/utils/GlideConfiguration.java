/*
 * Glide module that sets cache sizes when Glide builds its instance: an in-memory resource cache
 * sized from the heap limit, a 12 MB disk cache in the app's internal cache directory under
 * glide_cache, and a 4 MB bitmap pool.
 */
package com.solriren.tiananlife.utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.module.GlideModule;

/**
 * 在使用Glide作为图片加载库的过程中，我们可以通过自定义GlideModule来改变Glide对图片缓存的策略，
 * 以更好的权衡内存/硬盘/网络
 */
public class GlideConfiguration implements GlideModule {
    private final int MAX_MEMORY_CACHE = 4 * 1024 * 1024;
    private final int MAX_DISK_CACHE = 12 * 1024 * 1024;

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // For a 256 MB heap limit this gives 32 MB for the memory cache.
        long cacheSize = Runtime.getRuntime().maxMemory() / 8;//使用内存的1/8作为缓存
        // A zero result falls back to 4 MB; otherwise the long is cast to int for the cache
        // constructor.
        builder.setMemoryCache(new LruResourceCache(cacheSize == 0 ? 4 * 1024 * 1024 : (int) cacheSize));
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, "glide_cache", MAX_DISK_CACHE));
        // The constant named MAX_MEMORY_CACHE sizes the bitmap pool, not the memory cache set two
        // lines above.
        builder.setBitmapPool(new LruBitmapPool(MAX_MEMORY_CACHE));
    }

    /**
     * No custom loaders or decoders are registered, so Glide keeps its default components.
     */
    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {

    }
}
