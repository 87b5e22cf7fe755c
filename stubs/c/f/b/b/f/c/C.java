/*
 * Every filter goes through one of three helpers. colorMatrix draws the input through a
 * ColorMatrixColorFilter onto a new ARGB_8888 bitmap. eachPixel maps each packed pixel through an
 * operator, and channels applies that operator to red, green and blue while keeping alpha.
 * convolve sums a square kernel over neighbours clamped to the border, so edge pixels are reused,
 * and it keeps each pixel's alpha. Only the vignette starts from a copy of the input and paints a
 * radial gradient over it, and b(Context) only reads the active network's connection state.
 */
package c.f.b.b.f.c;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Arrays;
import java.util.function.IntUnaryOperator;

/**
 * Stands in for an outside image-filter library under its short names (not served): each filter
 * returns a new bitmap and leaves its input as it is. The filters that take a Context do not need
 * it here.
 */
public class C {

    /** True when a network is connected. */
    public static boolean b(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Grayscale. */
    public static Bitmap e(Context context, Bitmap bitmap) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        return colorMatrix(bitmap, matrix.getArray());
    }

    /** Sepia. */
    public static Bitmap g(Context context, Bitmap bitmap) {
        return colorMatrix(bitmap, .393f, .769f, .189f, 0, 0, .349f, .686f, .168f, 0, 0,
                .272f, .534f, .131f, 0, 0, 0, 0, 0, 1, 0);
    }

    /** Negative. */
    public static Bitmap b(Context context, Bitmap bitmap) {
        return colorMatrix(bitmap, -1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0);
    }

    /** Brighter. */
    public static Bitmap h(Context context, Bitmap bitmap) {
        return colorMatrix(bitmap, 1, 0, 0, 0, 40, 0, 1, 0, 0, 40, 0, 0, 1, 0, 40, 0, 0, 0, 1, 0);
    }

    /** More contrast. */
    public static Bitmap b(Bitmap bitmap) {
        return colorMatrix(bitmap, 1.5f, 0, 0, 0, -64, 0, 1.5f, 0, 0, -64, 0, 0, 1.5f, 0, -64, 0, 0, 0, 1, 0);
    }

    /** More saturated. */
    public static Bitmap g(Bitmap bitmap) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(2);
        return colorMatrix(bitmap, matrix.getArray());
    }

    /** Cool: less red, more blue. */
    public static Bitmap i(Context context, Bitmap bitmap) {
        return colorMatrix(bitmap, .8f, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 1.25f, 0, 0, 0, 0, 0, 1, 0);
    }

    /** Warm: more red, less blue. */
    public static Bitmap c(Bitmap bitmap) {
        return colorMatrix(bitmap, 1.25f, 0, 0, 0, 0, 0, 1.05f, 0, 0, 0, 0, 0, .8f, 0, 0, 0, 0, 0, 1, 0);
    }

    /** Faded: lower contrast with lifted blacks. */
    public static Bitmap e(Bitmap bitmap) {
        return colorMatrix(bitmap, .8f, 0, 0, 0, 40, 0, .8f, 0, 0, 40, 0, 0, .8f, 0, 40, 0, 0, 0, 1, 0);
    }

    /** Tint: every channel multiplied by the colour's. */
    public static Bitmap b(Bitmap bitmap, int color) {
        float r = Color.red(color) / 255f, g = Color.green(color) / 255f, b = Color.blue(color) / 255f;
        return colorMatrix(bitmap, r, 0, 0, 0, 0, 0, g, 0, 0, 0, 0, 0, b, 0, 0, 0, 0, 0, 1, 0);
    }

    /** Duotone: the brightness shown in shades of the colour. */
    public static Bitmap a(Bitmap bitmap, int color) {
        float r = Color.red(color) / 255f, g = Color.green(color) / 255f, b = Color.blue(color) / 255f;
        return colorMatrix(bitmap, .299f * r, .587f * r, .114f * r, 0, 0, .299f * g, .587f * g, .114f * g, 0, 0,
                .299f * b, .587f * b, .114f * b, 0, 0, 0, 0, 0, 1, 0);
    }

    /** Posterize: four levels per channel. */
    public static Bitmap d(Bitmap bitmap) {
        return eachPixel(bitmap, p -> channels(p, v -> v / 64 * 85));
    }

    /** Solarize: channels above the middle are inverted. */
    public static Bitmap f(Bitmap bitmap) {
        return eachPixel(bitmap, p -> channels(p, v -> v > 127 ? 255 - v : v));
    }

    /** Black and white: each pixel by its brightness against the middle. */
    public static Bitmap c(Context context, Bitmap bitmap) {
        return eachPixel(bitmap, p -> {
            int v = .299f * Color.red(p) + .587f * Color.green(p) + .114f * Color.blue(p) >= 128 ? 255 : 0;
            return Color.argb(Color.alpha(p), v, v, v);
        });
    }

    /** Emboss. */
    public static Bitmap d(Context context, Bitmap bitmap) {
        return convolve(bitmap, new float[]{-2, -1, 0, -1, 1, 1, 0, 1, 2}, 0);
    }

    /** Sharpen. */
    public static Bitmap f(Context context, Bitmap bitmap) {
        return convolve(bitmap, new float[]{0, -1, 0, -1, 5, -1, 0, -1, 0}, 0);
    }

    /** Sketch: dark edges on white. */
    public static Bitmap a(Context context, Bitmap bitmap) {
        return convolve(bitmap, new float[]{1, 1, 1, 1, -8, 1, 1, 1, 1}, 255);
    }

    /** Blur: a box blur of the radius, strength percent of it mixed over the picture. */
    public static Bitmap a(Bitmap bitmap, int radius, float strength) {
        int size = (2 * radius + 1) * (2 * radius + 1);
        float[] kernel = new float[size];
        Arrays.fill(kernel, strength / 100 / size);
        kernel[size / 2] += 1 - strength / 100;
        return convolve(bitmap, kernel, 0);
    }

    /** Vignette: darker towards the corners. */
    public static Bitmap a(Bitmap bitmap) {
        Bitmap out = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        int w = out.getWidth(), h = out.getHeight();
        Paint paint = new Paint();
        paint.setShader(new RadialGradient(w / 2f, h / 2f, (float) Math.hypot(w, h) / 2,
                new int[]{0, 0, 0xCC000000}, new float[]{0, .5f, 1}, Shader.TileMode.CLAMP));
        new Canvas(out).drawRect(0, 0, w, h, paint);
        return out;
    }

    /** Draws the bitmap through a 4x5 colour matrix. */
    static Bitmap colorMatrix(Bitmap bitmap, float... matrix) {
        Bitmap out = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(out).drawBitmap(bitmap, 0, 0, paint);
        return out;
    }

    /** Applies op to every ARGB pixel. */
    static Bitmap eachPixel(Bitmap bitmap, IntUnaryOperator op) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = op.applyAsInt(pixels[i]);
        }
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }

    /** Applies op to the red, green and blue of the pixel. */
    static int channels(int pixel, IntUnaryOperator op) {
        return Color.argb(Color.alpha(pixel), op.applyAsInt(Color.red(pixel)),
                op.applyAsInt(Color.green(pixel)), op.applyAsInt(Color.blue(pixel)));
    }

    /** Each channel becomes the kernel's weighted sum of its neighbours (edges repeated) plus offset. */
    static Bitmap convolve(Bitmap bitmap, float[] kernel, float offset) {
        int w = bitmap.getWidth(), h = bitmap.getHeight(), r = (int) Math.sqrt(kernel.length) / 2;
        int[] in = new int[w * h], out = new int[w * h];
        bitmap.getPixels(in, 0, w, 0, 0, w, h);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                float red = offset, green = offset, blue = offset;
                int k = 0;
                for (int dy = -r; dy <= r; dy++) {
                    for (int dx = -r; dx <= r; dx++, k++) {
                        int p = in[Math.min(h - 1, Math.max(0, y + dy)) * w + Math.min(w - 1, Math.max(0, x + dx))];
                        red += kernel[k] * Color.red(p);
                        green += kernel[k] * Color.green(p);
                        blue += kernel[k] * Color.blue(p);
                    }
                }
                out[y * w + x] = Color.argb(Color.alpha(in[y * w + x]), clamp(red), clamp(green), clamp(blue));
            }
        }
        return Bitmap.createBitmap(out, w, h, Bitmap.Config.ARGB_8888);
    }

    static int clamp(float v) {
        return Math.round(Math.min(255, Math.max(0, v)));
    }
}
