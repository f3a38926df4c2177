/*
 * Stand-in for the ads SDK (not served by any registry here): no network and no real ads.
 */
package b2;

/**
 * An ad request, made from its builder a_2.
 */
public final class e_2
{
    public e_2(a_2 builder)
    {
    }

    public static final class a_2
    {
    }
}
