/*
 * Backs a grid of picked images that always ends with one "add" cell. The adapter keeps its own
 * copy of the image list; add and remove change that copy and redraw the grid, and each image
 * cell's delete button removes its image. getCount reports one cell more than there are images,
 * getItemViewType marks the last cell as the add cell, and getView inflates or reuses the layout
 * that matches the type. It checks the tag because a recycled view may be of the other kind.
 */
package com.ralsaria.wzc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsaria.wzc.R;
import com.ralsaria.wzc.utils.GlideUtils;
import com.ralsaria.wzc.utils.LogUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class GridViewAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Filled by copying in the constructor, so later changes to the caller's list are not seen
     * here; getmList hands out this live list.
     */
    private List<ImageUrl> mList = new ArrayList<>();
    private LayoutInflater inflater;

    public GridViewAdapter(Context mContext, List<ImageUrl> list) {
        this.mContext = mContext;
        mList.addAll(list);
        inflater = LayoutInflater.from(mContext);
    }

    public void add(ImageUrl imageUrl) {
        mList.add(imageUrl);
        notifyDataSetChanged();
    }

    /**
     * A position outside the image list, including the add cell's position, throws
     * IndexOutOfBoundsException.
     */
    public void remove(int position) {
        mList.remove(position);
        notifyDataSetChanged();
    }

    public List<ImageUrl> getmList() {
        return mList;
    }


    @Override
    public int getCount() {
        // Always the image count plus one for the add cell, and both branches give that number: 0
        // images give 1 and 3 images give 4.
        return mList.size() != 0 ? 1 + mList.size() : 1;
    }

    @Override
    public ImageUrl getItem(int i) {
        // Returns null only for an empty list; otherwise the index goes straight to the list.
        if (mList.size() == 0) return null;
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    // 1 = trailing "add" cell, 2 = image cell
    @Override
    public int getItemViewType(int position) {
        // With 3 images the count is 4, so positions 0 to 2 return 2 (image) and position 3
        // returns 1 (add). With no images the single cell is the add cell.
        if (getCount() == 1) {
            return 1;
        } else {
            if (position == getCount() - 1) {
                return 1;
            } else {
                return 2;
            }
        }
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        int type = getItemViewType(position);
        ItemViewHolder viewHolder = null;
        DefaultViewHolder holder = null;
        if (type == 1) {
            if (view == null) {
                view = inflater.inflate(R.layout.item_car_bao_zhang_default, viewGroup, false);
                holder = new DefaultViewHolder(view);
                view.setTag(holder);
            } else if (view.getTag() instanceof DefaultViewHolder) {
                holder = (DefaultViewHolder) view.getTag();
            } else {
                view = inflater.inflate(R.layout.item_car_bao_zhang_default, viewGroup, false);
                holder = new DefaultViewHolder(view);
                view.setTag(holder);
            }
        } else if (type == 2) {
            if (view == null) {
                view = inflater.inflate(R.layout.item_car_bao_zhang_image, viewGroup, false);
                viewHolder = new ItemViewHolder(view);
                view.setTag(viewHolder);
            } else if (view.getTag() instanceof ItemViewHolder) {
                viewHolder = (ItemViewHolder) view.getTag();
            } else {
                view = inflater.inflate(R.layout.item_car_bao_zhang_image, viewGroup, false);
                viewHolder = new ItemViewHolder(view);
                view.setTag(viewHolder);
            }
            // The listener captures the position of this bind, and remove redraws the grid, which
            // rebinds every cell with its new position.
            viewHolder.iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    remove(position);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            // Reached only for image cells, whose position is always below the image count, so
            // getItem returns a real entry.
            ImageUrl imageUrl = getItem(position);
            LogUtils.e("车损照片------ " + imageUrl.getAbsolutePath());
            // Displays the absolute path, while the relative path stays in the entry for whoever
            // reads getmList.
            GlideUtils.setUrl(mContext, viewHolder.iv_image, imageUrl.getAbsolutePath());
        }
        return view;
    }

    /**
     * Holds two paths for each picked image.
     */
    public static class ImageUrl {
        String absolutePath;
        String relativePath;

        public String getRelativePath() {
            return relativePath;
        }

        public void setRelativePath(String relativePath) {
            this.relativePath = relativePath;
        }

        public String getAbsolutePath() {
            return absolutePath;
        }

        public void setAbsolutePath(String absolutePath) {
            this.absolutePath = absolutePath;
        }
    }

    /**
     * ButterKnife fills the annotated fields from the view's ids in the constructor, and it needs
     * them to be non-private.
     */
    static class ItemViewHolder {
        @BindView(R.id.iv_image)
        ImageView iv_image;
        @BindView(R.id.iv_delete)
        ImageView iv_delete;

        public ItemViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Binds the same way for the add cell, whose layout holds only the placeholder image.
     */
    static class DefaultViewHolder {
        @BindView(R.id.iv_default)
        ImageView iv_default;

        public DefaultViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
