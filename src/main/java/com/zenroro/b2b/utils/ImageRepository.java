/*
 * Static helpers that build Glide image requests for image views and notifications, and that
 * prefetch images into the cache. Most helpers log the URL or resource id, then set request
 * options such as fixed override sizes, placeholders, crop modes, priority or disk caching. They
 * then start the load through Glide.with, using the given context, the view's own context or the
 * application context. The Callback variants attach a listener that reports success or failure
 * while leaving Glide's normal display handling in place. The class holds no state and cannot be
 * instantiated.
 */
package com.zenroro.b2b.utils;

import android.app.Notification;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.RemoteViews;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.NotificationTarget;
import com.bumptech.glide.request.target.Target;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.plp.ProductView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class ImageRepository {

    /**
     * Receives the result of a load: the request listener calls onSuccess when the resource is
     * ready and onError when loading fails.
     */
    public interface Callback {
        void onSuccess();
        void onError();
    }
    /**
     * Kept only in source, so it has no effect at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface LifeCycleType {}

    public static final int PAUSE = 1;
    public static final int RESUME = 2;
    public static final int DESTROY = 3;

    /**
     * The width is fixed and the height is left at the image's original size, so the image keeps
     * its own height instead of being scaled to fit.
     */
    public static final void loadImage(Context context, String url, int width, int placeHolder, ImageView imageView, String tag) {
        AppLogger.debug("Glide", url);
        RequestOptions requestOptions = new RequestOptions()
                .override(width, Target.SIZE_ORIGINAL)
                .placeholder(placeHolder);
        // A null or empty tag skips the load entirely, so the view keeps whatever it already shows
        // and no placeholder is set.
        if(tag != null && !tag.isEmpty()) {
            Glide.with(context).load(url).apply(requestOptions).into(imageView);
        }
    }

    public static final void loadImageFitHeight(Context context, String url, int height, int placeHolder, ImageView imageView, String tag) {
        AppLogger.debug("Glide", url);
        RequestOptions requestOptions = new RequestOptions()
                .override(Target.SIZE_ORIGINAL, height)
                .placeholder(placeHolder);
        if(tag != null && !tag.isEmpty()) {
            Glide.with(context).load(url).apply(requestOptions).into(imageView);
        }
    }

    /**
     * Same as the fixed-height variant, except that errorDrawable is shown if the load fails.
     */
    public static final void loadImageFitHeight(Context context, String url, int height, int placeHolder, ImageView imageView, String tag, int errorDrawable) {
        AppLogger.debug("Glide", url);
        RequestOptions requestOptions = new RequestOptions()
                .override(Target.SIZE_ORIGINAL, height)
                .placeholder(placeHolder)
                .error(errorDrawable);
        if(tag != null && !tag.isEmpty()) {
            Glide.with(context).load(url).apply(requestOptions).into(imageView);
        }
    }

    /**
     * The tag is not checked here, so this variant always loads, and the image is center-cropped
     * to fill the view.
     */
    public static final void loadImage(Context context, String url, int placeHolder, ImageView imageView, String tag) {
        AppLogger.debug("Glide", url);
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(placeHolder)
                .centerCrop();
        Glide.with(context).load(url).apply(requestOptions).into(imageView);
    }

    public static final void loadImage(Context context, int resourceId, int placeHolder, ImageView imageView, String tag) {
        AppLogger.debug("Glide", "" + resourceId + " Resource");
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(placeHolder)
                .centerCrop();
        Glide.with(context).load(resourceId).apply(requestOptions).into(imageView);
    }

    public static final void loadImage(Context context, int resourceId, ImageView imageView, String tag, boolean fitCenter) {
        AppLogger.debug("Glide", "" + resourceId + " Resource");
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop();
        // When fitCenter is true the centerCrop options are applied; otherwise the resource loads
        // with Glide's default options.
        if(fitCenter){
            Glide.with(context).load(resourceId).apply(requestOptions).into(imageView);
        }else{
            Glide.with(context).load(resourceId).into(imageView);
        }
    }

    public static final void loadImage(Context context, int resourceId, int placeHolder, int radius, ImageView imageView, String tag) {
        AppLogger.debug("Glide", "" + resourceId + " Resource");
        // The one-argument override uses the same value for both dimensions, so a radius of 48
        // requests a 48 by 48 pixel image.
        RequestOptions requestOptions = new RequestOptions()
                .override(radius)
                .placeholder(placeHolder);
        Glide.with(context).load(resourceId).apply(requestOptions).into(imageView);
    }

    public static final void loadImageNoFit(Context context, String url, int placeHolder, ImageView imageView, String tag) {
        AppLogger.debug("Glide", url);
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(placeHolder);
        Glide.with(context).load(url).apply(requestOptions).into(imageView);
    }


    /**
     * The callback is invoked without a null check, so a non-null Callback is required.
     */
    public static final void loadImage(Context context, String url, int placeHolder, ImageView imageView, String tag, final Callback callback) {
        AppLogger.debug("Glide", url);
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(placeHolder)
                .fitCenter();
        Glide.with(context).load(url).apply(requestOptions).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                callback.onError();
                // Returning false lets Glide continue its usual handling, so the error placeholder
                // or the loaded image still reaches the view after the callback runs.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                callback.onSuccess();
                return false;
            }
        }).into(imageView);
    }

    public static final void loadImage(Context context, String url, int placeHolder, ImageView imageView, String tag, final Callback callback, boolean fitCenter) {
        AppLogger.debug("Glide", url);
        // No RequestOptions are applied, so the load uses Glide defaults; the outcome is reported
        // through callback just as in the variant above.
        Glide.with(context).load(url).listener(new RequestListener<Drawable>() {

            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                callback.onError();
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                callback.onSuccess();
                return false;
            }

        }).into(imageView);
    }

    /**
     * Warms the cache without showing anything: submit() starts the load and the returned future
     * is discarded. DiskCacheStrategy.ALL stores both the source data and the decoded resource,
     * and the application context keeps the request independent of any screen.
     */
    public static final void fetchGlobalImage(String url) {
        AppLogger.debug("Glide", url);
        RequestOptions requestOptions = new RequestOptions()
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        Glide.with(APPNucleus.getAppContext()).load(url)
                .apply(requestOptions)
                .submit();
    }

    /**
     * Using the view's own context ties the request to that view's lifecycle; RESOURCE caching
     * stores only the decoded and transformed image, not the source data.
     */
    public static final void loadGlobalImage(String url, int placeHolder, ImageView imageView) {
        AppLogger.debug("Glide", url);
        RequestOptions requestOptions = new RequestOptions()
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(placeHolder);
        Glide.with(imageView.getContext()).load(url)
                .apply(requestOptions)
                .into(imageView);
    }

    public static final void loadGlobalImage(int resource, ImageView imageView) {
        Glide.with(imageView.getContext()).load(resource).into(imageView);
    }

    /**
     * The image is loaded as a bitmap because NotificationTarget takes bitmaps. Once the bitmap is
     * ready, it is set on the notificationIcon view inside remoteViews, and the notification is
     * reposted under notificationId.
     */
    public static final void loadNotification(Context context,
                                              int notificationId,
                                              RemoteViews remoteViews,
                                              Notification notification,
                                              int notificationIcon,
                                              String url) {
        NotificationTarget notificationTarget = new NotificationTarget(
                context,
                notificationId,
                remoteViews,
                notification,
                notificationIcon);
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(notificationTarget);
    }

    public static final void loadCircularImage(Context context, int placeHolder, String url,
                                                     ImageView imageView) {
        // autoClone makes later changes to these options act on a copy rather than on this
        // instance; circleCrop clips the image to a circle.
        RequestOptions requestOptions = new RequestOptions()
                .circleCrop()
                .autoClone()
                .placeholder(ProductView.getPlaceholderColor(placeHolder));
        Glide.with(context).
                load(url).apply(requestOptions).into(imageView);
    }

    /**
     * Like loadCircularImage but without any cropping, so the image keeps its own shape.
     */
    public static final void loadBrandTopBarImage(Context context, int placeHolder, String url,
                                               ImageView imageView) {
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(ProductView.getPlaceholderColor(placeHolder));
        Glide.with(context).
                load(url).apply(requestOptions).into(imageView);
    }

    /**
     * Takes the placeholder directly as a Drawable rather than deriving it from an int.
     */
    public static final void loadCircularColorImage(Context context, Drawable drawable, String url,
                                               ImageView imageView) {
        RequestOptions requestOptions = new RequestOptions()
                .circleCrop()
                .autoClone()
                .placeholder(drawable);
        Glide.with(context).
                load(url).apply(requestOptions).into(imageView);
    }

    /**
     * Private so the class is used only through its static methods.
     */
    private ImageRepository() {}
}
