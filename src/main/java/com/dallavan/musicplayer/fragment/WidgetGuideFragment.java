/*
 * Walks through four setup pages in a ViewPager2 with a dot indicator. The adapter pairs each page
 * index with a title and an image. The page callback relabels the button on the last page, and the
 * button either moves forward one page or, on the last page, pops the guide off the back stack.
 * The toolbar's back arrow pops it from any page.
 */
package com.dallavan.musicplayer.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.recorder.music.mp3.musicplayer.pro.R;

import me.relex.circleindicator.CircleIndicator3;

public class WidgetGuideFragment extends Fragment {
    /**
     * Sets both the page count and the last index the button checks. It must equal the length of
     * both resource arrays in the adapter, because binding indexes them directly.
     */
    private static final int PAGE_COUNT = 4;
    private ViewPager2 viewPager;
    private TextView doneButton;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_widget_guide, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((Toolbar) view.findViewById(R.id.toolbar)).setNavigationOnClickListener(this::onBackClicked);
        viewPager = view.findViewById(R.id.view_pager);
        WidgetStepAdapter adapter = new WidgetStepAdapter();
        viewPager.setAdapter(adapter);

        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Example: selecting index 3 shows the got-it label, while indexes 0 to 2 show
                // next.
                if (position == PAGE_COUNT-1) {
                    doneButton.setText(R.string.got_it);
                } else {
                    doneButton.setText(R.string.next);
                }
            }
        });


        CircleIndicator3 indicator = view.findViewById(R.id.indicator);
        indicator.setViewPager(viewPager);

        doneButton = view.findViewById(R.id.btn_next);
        doneButton.setOnClickListener(this::onNextClicked);
    }

    private void onNextClicked(View view) {
        int currentItem = viewPager.getCurrentItem();
        // Example: from index 1 the button moves to 2; from index 3 it closes the guide.
        if (currentItem == PAGE_COUNT-1) {
            finishGuide();
        } else {
            viewPager.setCurrentItem(currentItem + 1);
        }
    }

    private void finishGuide() {
        // WidgetFragment adds this guide on the back stack, so popping returns to the widget
        // picker.
        requireActivity().getSupportFragmentManager().popBackStack();
    }

    private void onBackClicked(View view) {
        finishGuide();
    }

    public static class WidgetStepAdapter extends RecyclerView.Adapter<WidgetStepViewHolder> {
        private final int[] stepTitles = {
                R.string.widget_step_1,
                R.string.widget_step_2,
                R.string.widget_step_3,
                R.string.widget_step_4};

        private final int[] stepImages = {
                R.drawable.step_1,
                R.drawable.step_2,
                R.drawable.step_3,
                R.drawable.step_4};

        @NonNull
        @Override
        public WidgetStepViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_widget_step, parent, false);
            return new WidgetStepViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull WidgetStepViewHolder holder, int position) {
            // Titles and images share one index, so page 0 shows step 1's title with step 1's
            // image.
            holder.titleText.setText(stepTitles[position]);
            holder.stepImage.setImageResource(stepImages[position]);
        }

        @Override
        public int getItemCount() {
            // Tied to PAGE_COUNT rather than to the array lengths, so the two must stay equal.
            return PAGE_COUNT;
        }
    }

    private static class WidgetStepViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;
        ImageView stepImage;

        public WidgetStepViewHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.text_view);
            stepImage = itemView.findViewById(R.id.image_view);
        }
    }
}
