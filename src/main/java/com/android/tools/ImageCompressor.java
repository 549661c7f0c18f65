/*
 * Produces a downscaled JPEG copy of an image file in the app's cache folder.
 */
package com.android.tools;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.mellevia.study.AppApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageCompressor {

    /**
     * Writes a JPEG copy scaled to fit within maxW x maxH (never enlarged) to the cache folder and
     * returns its path.
     */
    public static String compress(String srcPath, int maxW, int maxH) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, options);
        int sampleSize = 1;
        // Halves while both halved sides stay at least max: 4000x3000 with 1000x1000 stops at 2,
        // since 3000/4 is below 1000.
        while (options.outWidth / (sampleSize * 2) >= maxW && options.outHeight / (sampleSize * 2) >= maxH) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);

        // Decoded 2000x1500 gives a scale of min(1, 0.5, 0.667) = 0.5, so 1000x750; a smaller
        // image keeps scale 1.
        float scale = Math.min(1f, Math.min((float) maxW / bitmap.getWidth(), (float) maxH / bitmap.getHeight()));
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                Math.round(bitmap.getHeight() * scale), true);

        // The name comes from the source's name alone, so two sources with the same name share one
        // output file.
        File outFile = new File(AppApplication.getAppContext().getCacheDir(), "compressed_" + new File(srcPath).getName());
        try {
            FileOutputStream out = new FileOutputStream(outFile);
            scaled.compress(Bitmap.CompressFormat.JPEG, 80, out);
            out.close();
        } catch (IOException e) {
            // A write failure is only printed; the path is still returned.
            e.printStackTrace();
        }
        return outFile.getPath();
    }
}
