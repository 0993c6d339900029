package com.mivorio.dev127958.app126345;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Grid adapter whose item count and text come from the title and subtitle string arrays;
 * thumbnails load through an ImageCache on a background thread.
 */
public final class ButtonGridAdapter extends BaseAdapter
{
    protected int rowLayoutId;
    protected int thumbnailId;
    protected int titleId;
    protected int subtitleId;

    protected final LayoutInflater inflater;

    // shared resources
    private String[] titles;
    private String[] subtitles;

    private final Context context;
    private TypedArray iconArray;
    private ImageCache loader = null;
    private Bitmap placeholder = null;

    // the secondary color, with a fallback default
    private int backgroundColor;

    // whether or not to show the subtitle
    private final boolean showSubtitles;

    public ButtonGridAdapter(Context inContext)
    {
        super();

        context = inContext;

        // cache the layout inflater and init defaults
        inflater = LayoutInflater.from(inContext);

        // set IDs and flags
        rowLayoutId = R.layout.mivorio_dashboard_buttongrid_row;
        thumbnailId = R.id.dashboard_thumbnail;
        titleId = R.id.dashboard_title;
        subtitleId = R.id.dashboard_subtitle;
        showSubtitles = true;

        // fetch the titles and subtitles
        Resources res = inContext.getResources();

        if (res != null)
        {
            titles = res.getStringArray(R.array.activity_000_titles);
            subtitles = res.getStringArray(R.array.activity_000_subtitles);

            loader = new ImageCache(new LruImageCache(inContext), inContext);

            // fetch the secondary color
            try
            {
                backgroundColor = res.getColor(R.color.secondary_color);
            }
            catch (Resources.NotFoundException nfe)
            {
                // Fallback when the secondary color resource is missing.
                backgroundColor = -16743231;
            }
        }
        else
        {
            // Without resources titles stays null and loader is never created, so getCount and
            // getView will fail.
            backgroundColor = -16743231;
        }
    }

    /**
     * Releases the icon typed array and the loader's array; neither can be used once recycled.
     */
    public final void release()
    {
        if (iconArray != null)
            iconArray.recycle();

        if (loader != null)
            loader.recycleTypedArray();
    }

    // refresh an existing bitmap cache adapter when the activity is modified
    public final void updateResources(Context newContext)
    {
        if (newContext != null && loader != null)
        {
            Resources newResources = newContext.getResources();

            if (newResources != null)
            {
                loader.reloadTypedArray(newResources);
            }
        }
    }

    // inherited methods
    // /////////////////
    // the number of items in the list is determined by the number of names
    // in the titles string array
    @Override
    public final int getCount()
    {
        // Subtitles are indexed by the same position, so the subtitles array must be at least as
        // long as this.
        return titles.length;
    }

    // since the data comes from an array, just returning null for the object
    @Override
    public final Object getItem(int position)
    {
        return null;
    }

    // use the array index as a unique id
    @Override
    public final long getItemId(int position)
    {
        return position;
    }

    // item ids are the array indices, so they are stable
    @Override
    public final boolean hasStableIds()
    {
        return true;
    }

    // create a new view for each item referenced by the adapter
    @Override
    public final View getView(int position, View convertView,
            ViewGroup parent)
    {
        if (convertView == null)
        {
            convertView = inflater.inflate(rowLayoutId, parent,
                    false);

            if (convertView != null)
            {
                GridItemHolder holder = new GridItemHolder();

                holder.title = (TextView) convertView
                        .findViewById(titleId);
                holder.subtitle = (TextView) convertView
                        .findViewById(subtitleId);
                holder.thumbnail = (ImageView) convertView
                        .findViewById(thumbnailId);

                convertView.setTag(holder);
            }
        }

        if (convertView != null)
        {
            // fetch the holder
            GridItemHolder holder = (GridItemHolder) convertView.getTag();

            if (holder != null)
            {
                if (holder.thumbnail != null)
                {
                    ImageLoadTarget target = new ImageLoadTarget(
                            holder.thumbnail, position);

                    // The position tag marks which request this view is waiting for; it is cleared
                    // once a drawable is set.
                    holder.thumbnail.setTag(Integer.valueOf(position));

                    // first try the cache
                    Drawable drawable = null;
                    // The cache is checked on the UI thread so already loaded icons show at once
                    // without queueing.
                    if (loader.cache.contains(position))
                        drawable = loader.cache.get(position);

                    // otherwise queue a request for the background thread
                    if (drawable == null)
                    {
                        FallbackSlot slot = new FallbackSlot(loader);
                        slot.index = position;
                        slot.callback = target;
                        synchronized (loader)
                        {
                            loader.pendingIcons.add(slot);

                            // A thread can only be started once, so a finished one, or one whose
                            // runner has already found the queue empty, is replaced with a new
                            // thread on the same runner.
                            if (loader.thread.getState() == Thread.State.NEW)
                            {
                                loader.thread.start();
                            }
                            else if (loader.thread.getState() == Thread.State.TERMINATED || !loader.draining)
                            {
                                loader.thread = new Thread(loader.runner);
                                loader.thread.start();
                            }
                            loader.draining = true;
                        }
                    }

                    if (drawable != null)
                    {
                        holder.thumbnail.setImageDrawable(drawable);
                        holder.thumbnail.setTag(null);
                    }
                    else
                    {
                        // Clears any icon left over from a recycled row while the request is
                        // pending.
                        holder.thumbnail.setImageBitmap(null);
                    }
                }

                if (holder.subtitle != null)
                {
                    final String subtitle = subtitles[position];
                    holder.subtitle.setText(subtitle);

                    // Empty subtitles are hidden so they take up no space in the row.
                    if (showSubtitles == false
                            || subtitle.equals(""))
                        holder.subtitle.setVisibility(View.GONE);
                    else
                        holder.subtitle.setVisibility(View.VISIBLE);
                }

                if (holder.title != null)
                    holder.title.setText(titles[position]);
            }
        }

        return convertView;
    }
}
