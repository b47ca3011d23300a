/*
 * Decodes an image from the app's assets or from a content Uri in two passes, each over a freshly
 * opened stream. The first pass reads only the bounds. sampleSize then picks the largest
 * power-of-two downscale that keeps both sides at or above the requested size, and the second pass
 * decodes with that factor. Because the Source is opened twice, it must be able to produce the
 * stream again.
 */
package l9;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes images with a power-of-two sample size that keeps them at least the requested size.
 */
public class BitmapLoader {
    private interface Source {
        InputStream open() throws IOException;
    }

    public static Bitmap loadFromAssets(Context context, String path, int width, int height) throws IOException {
        return decode(() -> context.getAssets().open(path), width, height);
    }

    public static Bitmap loadFromUri(Context context, Uri uri, int width, int height) throws IOException {
        return decode(() -> context.getContentResolver().openInputStream(uri), width, height);
    }

    /**
     * Example: a 4000x3000 image asked at 1000x700 tries 2 (2000x1500 passes), then 4 (1000x750
     * passes), then 8 (500x375 fails), so it returns 4; an image already below the requested size
     * gets 1.
     */
    static int sampleSize(int imageWidth, int imageHeight, int width, int height) {
        int sample = 1;
        while (imageWidth / (sample * 2) >= width && imageHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        return sample;
    }

    private static Bitmap decode(Source source, int width, int height) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = source.open()) {
            BitmapFactory.decodeStream(in, null, options);
        }
        // outWidth and outHeight come from the bounds-only pass, whose stream is already closed,
        // so the real decode opens a new one.
        options.inSampleSize = sampleSize(options.outWidth, options.outHeight, width, height);
        options.inJustDecodeBounds = false;
        try (InputStream in = source.open()) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }
}
