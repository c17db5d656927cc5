package com.miraro.cosmo.mazahuaappversion2.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.miraro.cosmo.mazahuaappversion2.Model.SliderItem;
import com.miraro.cosmo.mazahuaappversion2.R;

import java.util.List;

/**
 * One page per SliderItem for a ViewPager2. When the next to last page is bound, the items are
 * appended once more, so the slider goes on from the first image after the last.
 */
public class SliderAdapter extends RecyclerView.Adapter<SliderAdapter.MyViewHolder> {

    private List<SliderItem> sliderItems;
    private ViewPager2 viewPager2;

    public SliderAdapter(List<SliderItem> sliderItems, ViewPager2 viewPager2) {
        this.sliderItems = sliderItems;
        this.viewPager2 = viewPager2;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.slide_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.imageSlide.setImageResource(sliderItems.get(position).getImage());
        // Posted, because the adapter may not change while the pager is binding.
        if (position == sliderItems.size() - 2) {
            viewPager2.post(appendItems);
        }
    }

    @Override
    public int getItemCount() {
        return sliderItems.size();
    }

    private Runnable appendItems = new Runnable() {
        @Override
        public void run() {
            sliderItems.addAll(sliderItems);
            notifyDataSetChanged();
        }
    };

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imageSlide;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            imageSlide = itemView.findViewById(R.id.imageSlide);
        }
    }
}
