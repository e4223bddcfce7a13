/*
 * Glide RequestManager subclass whose builders are all ImageRequestBuilder: as() constructs that
 * type, and the as* and load methods cast what the superclass returns. These casts hold as long as
 * the superclass builds those requests through as(). setRequestOptions makes the stored options an
 * ImageRequestOptions in every case.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import com.bumptech.glide.request.RequestOptions;

public class ImageRequestManager extends RequestManager {

    /**
     * Arguments pass unchanged to RequestManager, which ties its requests to the given lifecycle.
     */
    public ImageRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public ImageRequestBuilder asDrawable() {
        return (ImageRequestBuilder) super.asDrawable();
    }

    @Override
    public ImageRequestBuilder asGif() {
        return (ImageRequestBuilder) super.asGif();
    }

    /**
     * Named wrapper for super.asBitmap(); its result is narrowed like the rest.
     */
    public ImageRequestBuilder asBitmapRequest() {
        return (ImageRequestBuilder) super.asBitmap();
    }

    @Override
    public ImageRequestBuilder asFile() {
        return (ImageRequestBuilder) super.asFile();
    }

    /**
     * Starts a drawable request for the model, so the result has the same type as asDrawable().
     */
    @Override
    public ImageRequestBuilder load(Bitmap bitmap) {
        return (ImageRequestBuilder) super.load(bitmap);
    }

    @Override
    public ImageRequestBuilder load(Uri uri) {
        return (ImageRequestBuilder) super.load(uri);
    }

    @Override
    public ImageRequestBuilder load(Integer resourceId) {
        return (ImageRequestBuilder) super.load(resourceId);
    }

    @Override
    public ImageRequestBuilder load(Object model) {
        return (ImageRequestBuilder) super.load(model);
    }

    @Override
    public ImageRequestBuilder load(String string) {
        return (ImageRequestBuilder) super.load(string);
    }

    /**
     * Options of any other type are copied into an {@link ImageRequestOptions} before being set.
     */
    @Override
    public void setRequestOptions(RequestOptions options) {
        // Ensures super.setRequestOptions always receives an ImageRequestOptions, so casts to that type on the
        // stored options hold.
        if (options instanceof ImageRequestOptions) {
            super.setRequestOptions(options);
        } else {
            // Example: a plain RequestOptions with centerCrop is copied by apply into a new
            // ImageRequestOptions that also has centerCrop, and that copy is what gets stored.
            super.setRequestOptions(new ImageRequestOptions().apply(options));
        }
    }

    @Override
    public ImageRequestBuilder asBitmap() {
        return (ImageRequestBuilder) super.asBitmap();
    }

    @Override
    public ImageRequestBuilder as(Class resourceClass) {
        // Constructs directly instead of calling super, using the superclass's protected glide and
        // context fields, so every builder this manager hands out is an ImageRequestBuilder.
        return new ImageRequestBuilder(glide, this, resourceClass, context);
    }
}
