/*
 * Does nothing on click; Sun uses it for the No button, and the alert dialog closes itself after
 * the click.
 */
package com.tz.roseflowerclock;

import android.content.DialogInterface;

public final class SunCancelListener implements DialogInterface.OnClickListener
{
    @Override
    public final void onClick(DialogInterface dialog, int which)
    { }
}
