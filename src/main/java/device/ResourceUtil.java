package device;

import android.content.Context;

public class ResourceUtil {
    /**
     * Looks a resource up by type and name in the app's own package. Returns 0 when there is none.
     */
    public static int getResourceId(Context context, String type, String name) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
