/*
 * Stand-in for the ads SDK (not served by any registry here): no network and no real ads.
 */
package com.google.android.gms.ads;

import java.util.List;

/**
 * Request configuration naming the test devices, which the stand-in has no use for.
 */
public final class RequestConfiguration
{
    private RequestConfiguration()
    {
    }

    public static final class Builder
    {
        public Builder setTestDeviceIds(List<String> testDeviceIds)
        {
            return this;
        }

        public RequestConfiguration build()
        {
            return new RequestConfiguration();
        }
    }
}
