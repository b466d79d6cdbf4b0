/*
 * Helpers for request strings: a sorted, URL-encoded query string built from a map, and a random
 * string of ASCII letters.
 */
package app.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class UrlUtils {

    /**
     * Keys are sorted case-sensitively and left unencoded, while values are UTF-8 encoded, and a
     * null value becomes "null"; for example, {b=1, a="x y"} gives "a=x+y&b=1".
     */
    public static String buildQueryString(Map<String, ?> params) {
        List<String> keys = new ArrayList<String>(params.keySet());
        //按照字母顺序排序
        Collections.sort(keys);
        String queryString = "";
        for (int i = 0; i < keys.size(); i++) {
            String key = keys.get(i);
            String value = String.valueOf(params.get(key));
            try {
                value = URLEncoder.encode(value, "UTF-8");
                if (i == (keys.size() - 1)) {
                    queryString = queryString +  key + "=" + value ;
                } else {
                    queryString = queryString + (key + "=" + value +"&");
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return queryString;
    }
    public static String randomString(int length) {
        Random random = new Random();
        String retStr = "";
        for (int i = 0; i < length; i++) {
            // Adds 0 to 25 to base 65 or 97, each base chosen with equal chance, giving one letter
            // A–Z or a–z.
            retStr += (char) ((random.nextInt(2) % 2 == 0 ? 65 : 97) + random.nextInt(26));
        }
        return retStr;
    }
}
