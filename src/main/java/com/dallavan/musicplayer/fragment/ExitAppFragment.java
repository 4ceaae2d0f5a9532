/*
 * Shows an exit confirmation screen with a cancel button and a quit button. For non-premium users,
 * when the ad manager holds at least one native ad, the ad is shown and the large music image is
 * swapped for the small one. Otherwise the layout's default images stay. Cancel unlocks the drawer
 * when the host is MainActivity and pops the back stack; quit finishes the activity.
 */
package com.dallavan.musicplayer.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.dallavan.core.ads.AdManager;
import com.dallavan.core.NativeAdHelper;
import com.dallavan.musicplayer.MyApplication;
import com.dallavan.musicplayer.activity.MainActivity;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.recorder.music.mp3.musicplayer.pro.R;

public class ExitAppFragment extends Fragment {


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_exit_app, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!MyApplication.isPremiumUser()) {
            NativeAdView adView = view.findViewById(R.id.ad_view);
            // With a count of zero, or for premium users, the ad view is left as it is.
            if (AdManager.getInstance().getNativeAdCount() > 0) {
                NativeAdHelper.showNativeAd(getContext(), adView, true);
                view.findViewById(R.id.iv_music).setVisibility(View.VISIBLE);
                view.findViewById(R.id.iv_music_big).setVisibility(View.GONE);
            }
        }
        view.findViewById(R.id.btn_cancel).setOnClickListener(this::goBackToHome);
        view.findViewById(R.id.btn_quit).setOnClickListener(this::exitApp);
    }

    private void goBackToHome(View view) {
        Activity activity = getActivity();
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).setDrawerLock(DrawerLayout.LOCK_MODE_UNLOCKED);
        }
        // Pops the back stack to leave this screen. If the back stack is empty, the call does
        // nothing.
        getActivity().getSupportFragmentManager().popBackStack();
    }

    private void exitApp(View view) {
        // Finishes the host activity directly instead of popping this fragment.
        getActivity().finish();
    }
}
