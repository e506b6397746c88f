/*
 * RecyclerView adapter that builds every cell in code as a square ImageView, then has Glide load
 * the list entry at that position into it.
 */
package com.ralsaria.wzc.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Grid of picked photos (file paths or URLs) for a RecyclerView; each cell is a square image.
 * CarBanshouActivity keeps a field of this type.
 */
public class GoodsGridImageAdapter extends RecyclerView.Adapter<GoodsGridImageAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Held by reference, not copied, so changes to the caller's list show once the caller notifies
     * the adapter.
     */
    private List<String> mList;

    public GoodsGridImageAdapter(Context context, List<String> list) {
        this.mContext = context;
        this.mList = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(mContext) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                // Passing the width spec as the height too makes each cell as tall as it is wide;
                // for example, a 300 px column gives a 300 by 300 cell.
                super.onMeasure(widthMeasureSpec, widthMeasureSpec);
            }
        };
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The WRAP_CONTENT height is overridden by onMeasure above.
        imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Glide.with(mContext).load(mList.get(position)).into(holder.imageView);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        ViewHolder(ImageView itemView) {
            super(itemView);
            imageView = itemView;
        }
    }
}
