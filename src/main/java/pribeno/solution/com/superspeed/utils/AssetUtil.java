/*
 * Reads a whole asset file into a String decoded as UTF-8.
 */
package pribeno.solution.com.superspeed.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class AssetUtil {

    /**
     * Gives the asset's text, or null when it cannot be read.
     */
    public static String loadJSONFromAsset(Context context, String fileName) {
        try {
            InputStream in = context.getAssets().open(fileName);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Writes only the bytes read, since the last chunk is usually shorter than 4096.
            for (int read; (read = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, read);
            }
            in.close();
            // Decoding once at the end keeps multi-byte characters intact even when they span two
            // chunks.
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            // A missing asset or any read failure ends here with null.
            return null;
        }
    }
}
