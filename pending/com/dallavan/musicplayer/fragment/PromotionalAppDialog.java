package com.dallavan.musicplayer.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.dallavan.core.NativeAdHelper;

import app.ui.binding.DialogPromotionalAppBinding;

/**
 * "Our apps" dialog: shows the promoted video player; download opens its store page.
 */
public class PromotionalAppDialog extends DialogFragment {
    private static final String PROMOTED_APP = "com.recorder.music.bstech.videoplayer";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DialogPromotionalAppBinding binding = DialogPromotionalAppBinding.inflate(inflater, container, false);
        binding.btnDownload.setOnClickListener(v -> {
            NativeAdHelper.openStorePage(requireContext(), PROMOTED_APP);
            dismiss();
        });
        binding.btnClose.setOnClickListener(v -> dismiss());
        return binding.getRoot();
    }
}
