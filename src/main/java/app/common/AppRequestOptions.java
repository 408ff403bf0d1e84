package app.common;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import f.c.a.o.m_2;

/**
 * Each override casts the parent's result to AppRequestOptions so that chained calls keep this
 * type. The casts only hold while the parent returns this instance or an object of the same class.
 * Anything else throws ClassCastException.
 */
public final class AppRequestOptions extends RequestOptions implements Cloneable {
    @Override
    public BaseRequestOptions apply(BaseRequestOptions requestOptions) {
        return (AppRequestOptions) super.apply(requestOptions);
    }

    @Override
    public BaseRequestOptions b() {
        return (AppRequestOptions) super.b();
    }

    @Override
    public Object clone() {
        // Delegates to the same parent call as d_5, so clone and d_5 stay interchangeable.
        return (AppRequestOptions) super.d_5();
    }

    @Override
    public BaseRequestOptions d_5() {
        return (AppRequestOptions) super.d_5();
    }

    @Override
    public BaseRequestOptions decode(Class resourceClass) {
        return (AppRequestOptions) super.decode(resourceClass);
    }

    @Override
    public BaseRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return (AppRequestOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    public BaseRequestOptions downsample(DownsampleStrategy strategy) {
        return (AppRequestOptions) super.downsample(strategy);
    }

    @Override
    public BaseRequestOptions i() {
        // Sets the inherited flag z directly and returns this. It does not delegate to the parent.
        z = true;
        return this;
    }

    @Override
    public BaseRequestOptions l() {
        return (AppRequestOptions) super.l();
    }

    @Override
    public BaseRequestOptions m() {
        return (AppRequestOptions) super.m();
    }

    @Override
    public BaseRequestOptions n() {
        return (AppRequestOptions) super.n();
    }

    @Override
    public BaseRequestOptions override(int width, int height) {
        return (AppRequestOptions) super.override(width, height);
    }

    @Override
    public BaseRequestOptions priority(Priority priority) {
        return (AppRequestOptions) super.priority(priority);
    }

    @Override
    public BaseRequestOptions set(Option option, Object value) {
        return (AppRequestOptions) super.set(option, value);
    }

    @Override
    public BaseRequestOptions u(m_2 key) {
        return (AppRequestOptions) super.u(key);
    }

    @Override
    public BaseRequestOptions v(boolean flag) {
        return (AppRequestOptions) super.v(flag);
    }

    @Override
    public BaseRequestOptions y(boolean flag) {
        return (AppRequestOptions) super.y(flag);
    }

    /**
     * Typed entry point for AppRequestManager.t. It copies plain options into this subtype, so
     * later casts succeed.
     */
    public AppRequestOptions applyOptions(BaseRequestOptions<?> requestOptions) {
        return (AppRequestOptions) super.apply(requestOptions);

    }
}
