/*
 * Pins down the key order and encoding of buildQueryString, and the length and alphabet of
 * randomString.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class UrlUtilsTest {

    @Test
    public void queryIsSortedByKeyWithEncodedValues() {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("b", 2);
        params.put("a", "x y&z");
        params.put("c", null);
        // Keys come out sorted whatever the insertion order; a space becomes +, & becomes %26, and
        // a null value is written as null.
        assertEquals("a=x+y%26z&b=2&c=null", UrlUtils.buildQueryString(params));
        assertEquals("", UrlUtils.buildQueryString(new HashMap<String, String>()));
    }

    @Test
    public void randomStringHasAsciiLettersOnly() {
        String random = UrlUtils.randomString(40);
        assertEquals(40, random.length());
        assertTrue(random, random.matches("[A-Za-z]+"));
        // A length of 0 gives an empty string.
        assertEquals("", UrlUtils.randomString(0));
    }
}
