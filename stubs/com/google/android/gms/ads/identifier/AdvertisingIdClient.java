package com.google.android.gms.ads.identifier;

import android.content.Context;

import java.io.IOException;

import device.D2DD2D8D8;

/**
 * Stand-in for Google Play services' advertising id: this host has no Google Play services, so
 * every look-up says they are not available.
 */
public class AdvertisingIdClient {

    public static class Info {
        public final String id;

        public Info(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }

    public static Info getAdvertisingIdInfo(Context context)
            throws IOException, D2DD2D8D8.DDD2DDDDD8D_2, D2DD2D8D8.DDD2DDDDD8_2 {
        throw new D2DD2D8D8.DDD2DDDDD8D_2("Google Play services are not available");
    }
}
