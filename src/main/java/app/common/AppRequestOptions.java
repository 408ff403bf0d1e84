/*
 * Glide request options whose setters are redeclared to return AppRequestOptions, so chained calls
 * keep the subtype. Each method only delegates to RequestOptions and casts the result. The casts
 * rely on Glide returning this instance or a clone of it. AppRequestManager.setRequestOptions
 * converts plain options into this class through applyOptions before it stores them as its
 * defaults.
 */
package app.common;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.Key;

public final class AppRequestOptions extends RequestOptions implements Cloneable {
    @Override
    public AppRequestOptions apply(BaseRequestOptions requestOptions) {
        return (AppRequestOptions) super.apply(requestOptions);
    }

    /**
     * Locks the options, but later changes work on a copy instead of throwing, so a shared
     * instance is never mutated.
     */
    @Override
    public AppRequestOptions autoClone() {
        return (AppRequestOptions) super.autoClone();
    }

    @Override
    public AppRequestOptions clone() {
        return (AppRequestOptions) super.clone();
    }

    @Override
    public AppRequestOptions decode(Class resourceClass) {
        return (AppRequestOptions) super.decode(resourceClass);
    }

    @Override
    public AppRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return (AppRequestOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    public AppRequestOptions downsample(DownsampleStrategy strategy) {
        return (AppRequestOptions) super.downsample(strategy);
    }

    /**
     * Once locked, setters throw IllegalStateException. Use clone() to get a copy that can be
     * changed.
     */
    @Override
    public AppRequestOptions lock() {
        return (AppRequestOptions) super.lock();
    }

    /**
     * The optional variants apply the transformation only to resource types Glide can transform
     * and skip the others rather than failing.
     */
    @Override
    public AppRequestOptions optionalCenterCrop() {
        return (AppRequestOptions) super.optionalCenterCrop();
    }

    @Override
    public AppRequestOptions optionalCenterInside() {
        return (AppRequestOptions) super.optionalCenterInside();
    }

    @Override
    public AppRequestOptions optionalFitCenter() {
        return (AppRequestOptions) super.optionalFitCenter();
    }

    @Override
    public AppRequestOptions override(int width, int height) {
        return (AppRequestOptions) super.override(width, height);
    }

    @Override
    public AppRequestOptions priority(Priority priority) {
        return (AppRequestOptions) super.priority(priority);
    }

    @Override
    public AppRequestOptions set(Option option, Object value) {
        return (AppRequestOptions) super.set(option, value);
    }

    /**
     * The key becomes part of the cache key, so a different key forces a new load instead of a
     * cache hit.
     */
    @Override
    public AppRequestOptions signature(Key key) {
        return (AppRequestOptions) super.signature(key);
    }

    @Override
    public AppRequestOptions skipMemoryCache(boolean flag) {
        return (AppRequestOptions) super.skipMemoryCache(flag);
    }

    @Override
    public AppRequestOptions useAnimationPool(boolean flag) {
        return (AppRequestOptions) super.useAnimationPool(flag);
    }

    /**
     * Typed entry point for AppRequestManager.setRequestOptions. It copies plain options into this subtype, so
     * later casts succeed.
     */
    public AppRequestOptions applyOptions(BaseRequestOptions<?> requestOptions) {
        // super.apply copies every option set in the argument onto this instance and returns it,
        // so the cast holds.
        return (AppRequestOptions) super.apply(requestOptions);

    }
}
