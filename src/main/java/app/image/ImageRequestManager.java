package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import com.bumptech.glide.request.RequestOptions;

/**
 * The builder casts in this class hold only when the superclass creates its builders through a,
 * which is overridden below.
 */
public class ImageRequestManager extends RequestManager {

    public ImageRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public ImageRequestBuilder c() {
        return (ImageRequestBuilder) super.c();
    }

    @Override
    public ImageRequestBuilder d() {
        return (ImageRequestBuilder) super.d();
    }

    /**
     * Named wrapper for super.e(); its result is narrowed like the rest.
     */
    public ImageRequestBuilder asBitmapRequest() {
        return (ImageRequestBuilder) super.e();
    }

    @Override
    public ImageRequestBuilder h() {
        return (ImageRequestBuilder) super.h();
    }

    @Override
    public ImageRequestBuilder l(Bitmap bitmap) {
        return (ImageRequestBuilder) super.l(bitmap);
    }

    @Override
    public ImageRequestBuilder m(Uri uri) {
        return (ImageRequestBuilder) super.m(uri);
    }

    @Override
    public ImageRequestBuilder n(Integer resourceId) {
        return (ImageRequestBuilder) super.n(resourceId);
    }

    @Override
    public ImageRequestBuilder o(Object model) {
        return (ImageRequestBuilder) super.o(model);
    }

    @Override
    public ImageRequestBuilder p(String string) {
        return (ImageRequestBuilder) super.p(string);
    }

    /**
     * Options of any other type are copied into an {@link ImageRequestOptions} before being set.
     */
    @Override
    public void u(RequestOptions options) {
        // Ensures super.u always receives an ImageRequestOptions, so casts to that type on the
        // stored options hold.
        if (options instanceof ImageRequestOptions) {
            super.u(options);
        } else {
            super.u(new ImageRequestOptions().a(options));
        }
    }

    @Override
    public ImageRequestBuilder b() {
        return (ImageRequestBuilder) super.b();
    }

    @Override
    public ImageRequestBuilder a(Class resourceClass) {
        // Every builder created through this manager is an ImageRequestBuilder, which the
        // narrowing casts above depend on.
        return new ImageRequestBuilder(a, this, resourceClass, b);
    }
}
