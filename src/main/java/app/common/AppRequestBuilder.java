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
import com.bumptech.glide.request.RequestOptions;

import f.c.a.o.m_2;

/**
 * Builder that casts every chained result back to AppRequestBuilder. Those casts depend on
 * AppRequestManager.as always creating this class. A builder of any other class would throw
 * ClassCastException.
 */
public class AppRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    @Override
    public RequestBuilder B_2(BaseRequestOptions requestOptions) {
        return (AppRequestBuilder) super.B_2(requestOptions);
    }

    @Override
    public RequestBuilder load(Drawable drawable) {
        // Every drawable load gets the fixed disk cache strategy DiskCacheStrategy.a_4 applied.
        // Uri and generic loads skip that step and keep whatever strategy is already set.
        return (AppRequestBuilder) L(drawable).B_2(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.a_4));
    }

    @Override
    public RequestBuilder load(Uri uri) {
        return (AppRequestBuilder) L(uri);
    }

    @Override
    public RequestBuilder J(Object model) {
        return (AppRequestBuilder) L(model);
    }

    @Override
    public BaseRequestOptions apply(BaseRequestOptions requestOptions) {
        // Routes apply through B_2, so both entry points share one path.
        return (AppRequestBuilder) super.B_2(requestOptions);
    }

    @Override
    public BaseRequestOptions decode(Class resourceClass) {
        return (AppRequestBuilder) super.decode(resourceClass);
    }

    @Override
    public BaseRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return (AppRequestBuilder) super.diskCacheStrategy(strategy);
    }

    @Override
    public BaseRequestOptions downsample(DownsampleStrategy strategy) {
        return (AppRequestBuilder) super.downsample(strategy);
    }

    @Override
    public BaseRequestOptions i() {
        // Like AppRequestOptions.i, this sets the inherited flag z and returns this without
        // calling the parent.
        z = true;
        return this;
    }

    @Override
    public BaseRequestOptions l() {
        return (AppRequestBuilder) super.l();
    }

    @Override
    public BaseRequestOptions m() {
        return (AppRequestBuilder) super.m();
    }

    @Override
    public BaseRequestOptions n() {
        return (AppRequestBuilder) super.n();
    }

    @Override
    public BaseRequestOptions override(int width, int height) {
        return (AppRequestBuilder) super.override(width, height);
    }

    @Override
    public BaseRequestOptions priority(Priority priority) {
        return (AppRequestBuilder) super.priority(priority);
    }

    @Override
    public BaseRequestOptions set(Option option, Object value) {
        return (AppRequestBuilder) super.set(option, value);
    }

    @Override
    public BaseRequestOptions u(m_2 key) {
        return (AppRequestBuilder) super.u(key);
    }

    @Override
    public BaseRequestOptions v(boolean flag) {
        return (AppRequestBuilder) super.v(flag);
    }

    @Override
    public BaseRequestOptions y(boolean flag) {
        return (AppRequestBuilder) super.y(flag);
    }

    @Override
    public RequestBuilder z(RequestListener listener) {
        return (AppRequestBuilder) super.z(listener);
    }

    /**
     * Passes every argument straight to RequestBuilder. It is normally created only by
     * AppRequestManager.as.
     */
    public AppRequestBuilder(Glide glide, RequestManager requestManager,
            Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager,  transcodeClass, context);
    }

    @Override
    public AppRequestBuilder<TranscodeType> clone() {
        return (AppRequestBuilder) super.clone();
    }

    @Override
    public BaseRequestOptions d_5() {
        // Forwards to clone(), so both calls return an AppRequestBuilder copy.
        return clone();
    }
}
