/*
 * A full-screen translucent dialog that promotes one other app. Its download button opens that
 * app's store page through NativeAdHelper and then closes the dialog. The close button and taps on
 * the outer layout also close it.
 */
package com.dallavan.musicplayer.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.dallavan.core.NativeAdHelper;
import com.recorder.music.mp3.musicplayer.pro.R;

import app.ui.binding.DialogPromotionalAppBinding;

/**
 * "Our apps" dialog: shows the promoted video player; download opens its store page.
 */
public class PromotionalAppDialog extends DialogFragment {
    /**
     * Package name of the promoted app, handed to the store-page opener.
     */
    private static final String PROMOTED_APP = "com.recorder.music.bstech.videoplayer";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout draws its own dimmed full-screen backdrop around the card.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DialogPromotionalAppBinding binding = DialogPromotionalAppBinding.inflate(inflater, container, false);
        binding.appTitle.setText(R.string.video_player_app);
        binding.appDes.setText(R.string.promo_video_player_des);
        // The store page opens before dismiss, while the fragment still has its context for
        // requireContext.
        binding.btnDownload.setOnClickListener(v -> {
            NativeAdHelper.openStorePage(requireContext(), PROMOTED_APP);
            dismiss();
        });
        binding.btnClose.setOnClickListener(v -> dismiss());
        // The outer layout surrounds the card, so a tap outside the card closes the dialog.
        binding.layoutOutSite.setOnClickListener(v -> dismiss());
        return binding.getRoot();
    }
}
