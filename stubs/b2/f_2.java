/*
 * Stand-in for the ads SDK (not served by any registry here): no network and no real ads.
 */
package b2;

import android.content.Context;

/**
 * A banner size in dp: the width asked for, at the standard banner height of 50 dp.
 */
public final class f_2
{
    final int widthDp;
    final int heightDp = 50;

    private f_2(int widthDp)
    {
        this.widthDp = widthDp;
    }

    public static f_2 a(Context context, int widthDp)
    {
        return new f_2(widthDp);
    }
}
