/*
 * Feeds the more-apps grid from two parallel arrays, pairing names[N] with icons[N] in one centred
 * TextView that has the icon above its text.
 */
package ui;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * Adapter of the more-apps grid: item N shows names[N] under icons[N].
 */
public final class AppGridAdapter extends BaseAdapter
{
    private final Context context;
    private final String[] names;
    private final int[] icons;

    public AppGridAdapter(Context context, String[] names, int[] icons)
    {
        this.context = context;
        this.names = names;
        this.icons = icons;
    }

    @Override
    public final int getCount()
    {
        // The count comes from names only, so icons needs at least as many entries or getView
        // throws for the last cells.
        return names.length;
    }

    @Override
    public final Object getItem(int position)
    {
        return names[position];
    }

    @Override
    public final long getItemId(int position)
    {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        // A recycled cell is cast straight back, which holds because getView only ever creates
        // TextViews.
        TextView item = convertView == null ? new TextView(context) : (TextView) convertView;
        item.setGravity(Gravity.CENTER);
        item.setText(names[position]);
        // The icon goes in the top slot, and the zeros leave the other three sides without a
        // drawable.
        item.setCompoundDrawablesWithIntrinsicBounds(0, icons[position], 0, 0);
        return item;
    }
}
