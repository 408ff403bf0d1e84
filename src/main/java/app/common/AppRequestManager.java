/*
 * Glide request manager that hands out AppRequestBuilder instances and keeps its default options
 * as AppRequestOptions. asDrawable and the load overloads only delegate to RequestManager.
 */
package app.common;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class AppRequestManager extends RequestManager {

    @Override
    protected void setRequestOptions(RequestOptions requestOptions) {
        // Options of any other class are copied into a new AppRequestOptions, so a later cast of
        // the stored defaults to AppRequestOptions does not fail. An AppRequestOptions argument is
        // stored as given.
        if (!(requestOptions instanceof AppRequestOptions)) {
            requestOptions = new AppRequestOptions().applyOptions(requestOptions);
        }
        super.setRequestOptions(requestOptions);
    }
    @Override
    public RequestBuilder asBitmap() {
        // Bitmap requests start from the shared options RequestManager.DECODE_TYPE_BITMAP.
        return super.asBitmap();
    }
    public AppRequestManager(Glide glide, Lifecycle lifecycle,
            RequestManagerTreeNode treeNode, Context context) {
        super(glide,lifecycle,treeNode,context);
    }
    @Override
    public RequestBuilder asDrawable() {
        return super.asDrawable();
    }
    @Override
    public RequestBuilder load(Drawable drawable) {
        // Glide builds this as asDrawable().load(drawable), so the request passes through as(...)
        // and ends in AppRequestBuilder.load.
        return super.load(drawable);
    }
    @Override
    public RequestBuilder load(Uri uri) {
        return super.load(uri);
    }
    @Override
    public RequestBuilder as(Class klass) {
        // Every resource class gets an AppRequestBuilder. This is what keeps each cast in the
        // builder class AppRequestBuilder always valid.
        return new AppRequestBuilder<>(glide, this, klass, context);
    }
}
