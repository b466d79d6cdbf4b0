package adjust;

import android.content.Context;

import java.util.UUID;

/**
 * Stand-in for the attribution tracker's device id: one random id per process.
 */
public class AdjustIdProvider {

    public static AdjustIdProvider instance;

    public final String adjustId = UUID.randomUUID().toString().replace("-", "");

    public static AdjustIdProvider getInstance() {
        if (instance == null) {
            instance = new AdjustIdProvider();
        }
        return instance;
    }

    public String getAdjustId(Context context) {
        return adjustId;
    }
}
