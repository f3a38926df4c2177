/*
 * Stand-in for the ads SDK (not served by any registry here): no network and no real ads.
 */
package g2;

/**
 * Told when the ads initialisation is complete.
 */
public interface b_2
{
    void a();
}
