/*
 * Each Request holds one source, its options and a flag for bitmap output. Loading happens inside
 * into, synchronously, by turning the source into a Drawable in decode. The ImageView form shows
 * the placeholder, then the result or the error drawable. The target form reports success or
 * failure to an ImageTarget, converting to a Bitmap when that was asked for.
 */
package com.jalleno.seasons;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import java.io.InputStream;

/**
 * The app's image loader: with(context).load(source)...into(view or target). Sources are drawable
 * ids, file paths and file/content/android.resource Uris, read on the calling thread; other sources
 * (web addresses) are not loaded, so the error drawable of the options shows.
 */
public class ComponentConfig {

    public static Request<Drawable> with(Context context) {
        return new Request<>(context, false);
    }

    public static class Request<T> {
        public final Context context;
        public final boolean bitmap;
        public Object source;
        public ImageOptionsBuilder options = new ImageOptionsBuilder();
        public MediaHelper transition;

        Request(Context context, boolean bitmap) {
            this.context = context;
            this.bitmap = bitmap;
        }

        /**
         * Starts a fresh request that drops any source and options already set, so it must be
         * called before load and apply.
         */
        public Request<Bitmap> asBitmap() {
            return new Request<>(context, true);
        }

        public Request<Drawable> asGif() {
            return new Request<>(context, false);
        }

        public Request<T> load(String url) {
            this.source = url;
            return this;
        }

        public Request<T> load(Integer resId) {
            this.source = resId;
            return this;
        }

        public Request<T> apply(ImageOptionsBuilder options) {
            this.options = options;
            return this;
        }

        public Request<T> options(ImageOptionsBuilder options) {
            return apply(options);
        }

        public Request<T> transition(MediaHelper transition) {
            this.transition = transition;
            return this;
        }

        public void into(ImageView imageView) {
            // With no result and no error drawable the placeholder stays; with no placeholder
            // either, the view keeps its old image.
            if (options.placeholderRes != 0) {
                imageView.setImageDrawable(drawable(options.placeholderRes));
            }
            Drawable result = decode();
            if (result != null) {
                imageView.setImageDrawable(result);
            } else if (options.errorRes != 0) {
                imageView.setImageDrawable(drawable(options.errorRes));
            }
        }

        @SuppressWarnings("unchecked")
        public void into(ImageTarget<T> target) {
            Drawable result = decode();
            if (result == null) {
                // onLoadFailed gets null when no error drawable was set or when it failed to load.
                target.onLoadFailed(options.errorRes != 0 ? drawable(options.errorRes) : null);
            } else {
                target.onResourceReady((T) (bitmap ? toBitmap(result) : result), null);
            }
        }

        private Drawable drawable(int resId) {
            // A bad id throws Resources.NotFoundException, a RuntimeException, and gives null
            // instead of a crash.
            try {
                return ContextCompat.getDrawable(context, resId);
            } catch (RuntimeException e) {
                return null;
            }
        }

        private Drawable decode() {
            if (source instanceof Integer) {
                return drawable((Integer) source);
            }
            // A request with no load call has a null source, which ends here as null.
            String text = (String) source;
            if (text == null || text.isEmpty()) {
                return null;
            }
            Uri uri = Uri.parse(text);
            String scheme = uri.getScheme();
            if (ContentResolver.SCHEME_ANDROID_RESOURCE.equals(scheme)) {
                try {
                    return drawable(Integer.parseInt(uri.getLastPathSegment()));
                } catch (NumberFormatException e) {
                    return null;
                }
            }
            Bitmap decoded = null;
            if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
                // No scheme means a plain path such as /sdcard/a.png, and a file Uri is reduced to
                // its path.
                decoded = BitmapFactory.decodeFile(scheme == null ? text : uri.getPath());
            } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
                // try-with-resources closes the stream. Any failure, such as a missing file or a
                // permission error, gives null.
                try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                    decoded = BitmapFactory.decodeStream(in);
                } catch (Exception e) {
                    decoded = null;
                }
            }
            // http and other schemes reach this point undecoded and so give null.
            return decoded == null ? null : new BitmapDrawable(context.getResources(), decoded);
        }

        private static Bitmap toBitmap(Drawable drawable) {
            if (drawable instanceof BitmapDrawable) {
                return ((BitmapDrawable) drawable).getBitmap();
            }
            // A drawable with no intrinsic size reports -1, so both sides are kept at least 1 px;
            // for example, a ColorDrawable becomes a 1x1 bitmap.
            int w = Math.max(drawable.getIntrinsicWidth(), 1);
            int h = Math.max(drawable.getIntrinsicHeight(), 1);
            Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(out);
            drawable.setBounds(0, 0, w, h);
            drawable.draw(canvas);
            return out;
        }
    }
}
