/*
 * Decodes Base64 text with the platform decoder's default flags.
 */
package zw.co.mobility.advert;

import android.util.Base64;

public class Base64Decoder {

    public static byte[] decode(String data) {
        return Base64.decode(data, Base64.DEFAULT);
    }
}
