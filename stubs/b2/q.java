/*
 * Stand-in for the ads SDK (not served by any registry here): no network and no real ads.
 */
package b2;

import java.util.List;

/**
 * Request configuration naming the test devices, which the stand-in has no use for.
 */
public final class q
{
    public q(List<String> testDeviceIds)
    {
    }
}
