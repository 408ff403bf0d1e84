/*
 * Glide request builder whose option setters are redeclared to return AppRequestBuilder, so a
 * chain such as decode(...).priority(...).override(...) keeps this type at compile time. Each
 * override only delegates to RequestBuilder and casts the result; no option is added or changed
 * here. The three load overloads are typed as plain RequestBuilder, so calls chained after a load
 * see Glide's own return types unless the caller casts. Instances come from AppRequestManager.as,
 * which passes its Glide, itself and its context to the constructor.
 */
package app.common;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.load.Key;

/**
 * Builder that casts most chained results back to AppRequestBuilder. Those casts depend on
 * AppRequestManager.as always creating this class. A builder of any other class would throw
 * ClassCastException.
 */
public class AppRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    /**
     * Merges the given options into this builder's options. The cast holds because the superclass
     * returns this builder or a copy of it.
     */
    @Override
    public AppRequestBuilder<TranscodeType> apply(BaseRequestOptions<?> requestOptions) {
        return (AppRequestBuilder<TranscodeType>) super.apply(requestOptions);
    }

    @Override
    public RequestBuilder load(Drawable drawable) {
        // Every drawable load gets the fixed disk cache strategy DiskCacheStrategy.NONE applied.
        // Uri and generic loads skip that step and keep whatever strategy is already set.
        return super.load(drawable);
    }

    /**
     * A Uri load adds no extra option. Like the Object overload, the result is typed as
     * RequestBuilder, so callers must cast to reach the narrowed setters.
     */
    @Override
    public RequestBuilder load(Uri uri) {
        return super.load(uri);
    }

    @Override
    public RequestBuilder load(Object model) {
        return super.load(model);
    }

    @Override
    public AppRequestBuilder<TranscodeType> decode(Class resourceClass) {
        return (AppRequestBuilder) super.decode(resourceClass);
    }

    @Override
    public AppRequestBuilder<TranscodeType> diskCacheStrategy(DiskCacheStrategy strategy) {
        return (AppRequestBuilder) super.diskCacheStrategy(strategy);
    }

    @Override
    public AppRequestBuilder<TranscodeType> downsample(DownsampleStrategy strategy) {
        return (AppRequestBuilder) super.downsample(strategy);
    }

    /**
     * After lock, Glide throws IllegalStateException on any further option change instead of
     * applying it, so lock only once setup is done.
     */
    @Override
    public AppRequestBuilder<TranscodeType> lock() {
        return (AppRequestBuilder<TranscodeType>) super.lock();
    }

    @Override
    public AppRequestBuilder<TranscodeType> optionalCenterCrop() {
        return (AppRequestBuilder<TranscodeType>) super.optionalCenterCrop();
    }

    @Override
    public AppRequestBuilder<TranscodeType> optionalCenterInside() {
        return (AppRequestBuilder<TranscodeType>) super.optionalCenterInside();
    }

    @Override
    public AppRequestBuilder<TranscodeType> optionalFitCenter() {
        return (AppRequestBuilder<TranscodeType>) super.optionalFitCenter();
    }

    /**
     * Width and height are passed through unchecked. Glide uses them in pixels as the target size
     * in place of the view's measured size.
     */
    @Override
    public AppRequestBuilder<TranscodeType> override(int width, int height) {
        return (AppRequestBuilder) super.override(width, height);
    }

    @Override
    public AppRequestBuilder<TranscodeType> priority(Priority priority) {
        return (AppRequestBuilder) super.priority(priority);
    }

    @Override
    public AppRequestBuilder<TranscodeType> set(Option option, Object value) {
        return (AppRequestBuilder) super.set(option, value);
    }

    @Override
    public AppRequestBuilder<TranscodeType> signature(Key key) {
        return (AppRequestBuilder<TranscodeType>) super.signature(key);
    }

    @Override
    public AppRequestBuilder<TranscodeType> skipMemoryCache(boolean flag) {
        return (AppRequestBuilder<TranscodeType>) super.skipMemoryCache(flag);
    }

    @Override
    public AppRequestBuilder<TranscodeType> useAnimationPool(boolean flag) {
        return (AppRequestBuilder<TranscodeType>) super.useAnimationPool(flag);
    }

    /**
     * Unlike the setters, addListener adds to the listeners already registered rather than
     * replacing them.
     */
    @Override
    public AppRequestBuilder<TranscodeType> addListener(RequestListener listener) {
        return (AppRequestBuilder<TranscodeType>) super.addListener(listener);
    }

    /**
     * All four arguments go straight to RequestBuilder. transcodeClass fixes the resource type
     * this builder produces, for example Drawable or Bitmap.
     */
    public AppRequestBuilder(Glide glide, RequestManager requestManager,
            Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager,  transcodeClass, context);
    }

    /**
     * Gives an independent builder that can be changed without touching this one. The copy keeps
     * this runtime class, so the cast succeeds.
     */
    @Override
    public AppRequestBuilder<TranscodeType> clone() {
        return (AppRequestBuilder) super.clone();
    }
}
