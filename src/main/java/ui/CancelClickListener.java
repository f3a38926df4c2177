package ui;

import android.app.Dialog;
import android.view.View;

/**
 * Cancel in the more-apps pop-up: closes the dialog.
 */
public final class CancelClickListener implements View.OnClickListener
{
    private final Dialog dialog;

    public CancelClickListener(Dialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v)
    {
        dialog.dismiss();
    }
}
