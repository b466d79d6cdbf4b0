/*
 * Checks that OrderStore keeps one entry per orderID inside a single JSON object, replaces an
 * entry that is saved again under the same id, and drops an entry on removal.
 */
package billing;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OrderStoreTest {

    @Test
    public void keepsReplacesAndRemovesOrdersById() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Removing LP1, which may be left from an earlier run, leaves the store empty, and an
        // empty store reads back as an empty string rather than {}.
        OrderStore.removeOrder(context, "LP1");
        assertEquals("", OrderStore.getOrderInfo(context));

        OrderStore.saveOrderInfo(context, new JSONObject().put("orderID", "LP1").put("price", "1"));
        OrderStore.saveOrderInfo(context, new JSONObject().put("orderID", "LP2").put("price", "2"));
        // Same id as the first save: the count stays 2 and LP1 now holds price 3.
        OrderStore.saveOrderInfo(context, new JSONObject().put("orderID", "LP1").put("price", "3"));
        JSONObject kept = new JSONObject(OrderStore.getOrderInfo(context));
        assertEquals(2, kept.length());
        assertEquals("3", new JSONObject(kept.getString("LP1")).getString("price"));

        // After this removal only LP2, with its price of 2, is left.
        OrderStore.removeOrder(context, "LP1");
        kept = new JSONObject(OrderStore.getOrderInfo(context));
        assertEquals(1, kept.length());
        assertEquals("2", new JSONObject(kept.getString("LP2")).getString("price"));
    }
}
