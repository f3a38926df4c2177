package com.tz.roseflowerclock;

import android.content.DialogInterface;

/**
 * Dialog listener that does nothing; the button's own dismissal is its whole effect.
 */
public final class  ClockNoOpClickListener implements DialogInterface.OnClickListener{

     @Override
     public final void onClick(DialogInterface dialog, int which)
      {
           
      }
}
