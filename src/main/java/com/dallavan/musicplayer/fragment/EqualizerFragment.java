/*
 * Drives a screen that adjusts the playback audio effects: five equalizer band sliders, a
 * bass-boost dial, a "3D" dial that picks a reverb preset, an on/off switch and a horizontally
 * snapping list of presets. The effects live in static fields of PlaybackService, and choices are
 * stored through EqualizerPrefs. onCreateView inflates the layout, then onViewCreated hands the
 * view to initViews, which looks up widgets, calls initBandSeekBars, fills the preset list and
 * builds the recycler. currentPreset, the selected flags in presets and bandLevels are shared by
 * the preset list and the band sliders. Touching any band slider moves the selection to the custom
 * entry. onDestroyView writes the final band levels to preferences.
 */
package com.dallavan.musicplayer.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;
import androidx.recyclerview.widget.LinearSnapHelper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallavan.musicplayer.adapter.EqualizerAdapter;
import com.dallavan.musicplayer.service.PlaybackService;
import com.dallavan.musicplayer.utils.AnalyticsUtils;
import com.dallavan.musicplayer.utils.DebugLog;
import com.dallavan.musicplayer.utils.EqualizerPrefs;
import com.dallavan.musicplayer.view.equalizer.CircularSeekBar;
import com.recorder.music.mp3.musicplayer.pro.R;

import java.util.ArrayList;

import model.EqualizerPreset;

public class EqualizerFragment extends Fragment {

    /**
     * Adapter over presets; it is notified after the selected flags change so the highlighted
     * entry redraws.
     */
    private EqualizerAdapter presetAdapter;
    /**
     * LinearSnapHelper attached in initViews; it finds the centered preset and measures how far an
     * item is from the center.
     */
    private SnapHelper snapHelper;
    /**
     * Horizontal LinearLayoutManager of presetRecycler, passed to the snap helper for its lookups.
     */
    private RecyclerView.LayoutManager presetLayoutManager;
    /**
     * Null until initViews runs, so selectCustomPreset and snapToPosition check it before
     * scrolling.
     */
    private RecyclerView presetRecycler;

    /**
     * Overlay shown while the equalizer is disabled and set to GONE while it is enabled.
     */
    private View equalizerBlocker;
    private ImageView switchImage;

    /**
     * Lower end of the equalizer band level range; a slider position is the band level minus this
     * value.
     */
    private short minBandLevel;
    /**
     * Upper end of the range; together with minBandLevel it sets each slider's max in
     * initBandSeekBars.
     */
    private short maxBandLevel;

    /**
     * Last bass dial position set by the user, written to preferences when the touch ends.
     */
    private int bassProgress;
    /**
     * Last 3D dial position set by the user, stored the same way as bassProgress.
     */
    private int threeDProgress;

    short bandCount = 5;

    // seek bars

    private SeekBar bandSeekBar1;
    private SeekBar bandSeekBar2;
    private SeekBar bandSeekBar3;
    private SeekBar bandSeekBar4;
    private SeekBar bandSeekBar5;


    /**
     * level of each of the five bands, relative to the minimum band level
     */
    private final float[] bandLevels = new float[5];



    /**
     * Entries shown by the preset list, with exactly one marked selected once initViews has run.
     */
    private final ArrayList<EqualizerPreset> presets = new ArrayList<>();


    /**
     * Index into presets; 8 is the custom entry.
     */
    private int currentPreset;

    /**
     * Stays -1 until the user moves the 3D dial; the dial's touch-release handler then passes it
     * to setPreset.
     */
    private short reverbPreset = -1;
    /**
     * Stays -1 until the user moves the bass dial; the dial's touch-release handler then passes it
     * to setStrength.
     */
    private short bassStrength = -1;

    /**
     * Band indices given to the equalizer and used as slots in bandLevels.
     */
    private final short band0 = 0;
    private final short band1 = 1;
    private final short band2 = 2;
    private final short band3 = 3;
    private final short band4 = 4;


    /**
     * Defaults only; initViews replaces the preset position and initBandSeekBars replaces the
     * level range.
     */
    public EqualizerFragment() {
        currentPreset = 0;
        minBandLevel = 0;
        maxBandLevel = 0;
    }

    /**
     * The order matters: index 8 must stay the custom entry, because selectPreset,
     * selectCustomPreset and the clamp in initViews all rely on it. The list is refilled each
     * time the view is created, so a recreated view starts from fresh entries.
     */
    private void initPresets() {
        presets.clear();
        presets.add(new EqualizerPreset(getString(R.string.equalizer_normal)));
        presets.add(new EqualizerPreset(getString(R.string.equalizer_classical)));
        presets.add(new EqualizerPreset(getString(R.string.equalizer_dance)));
        presets.add(new EqualizerPreset(getString(R.string.equalizer_flat)));
        presets.add(new EqualizerPreset(getString(R.string.equalizer_folk)));
        presets.add(new EqualizerPreset(getString(R.string.equalizer_heavy_metal)));
        presets.add(new EqualizerPreset(getString(R.string.equalizer_hiphop)));
        presets.add(new EqualizerPreset(getString(R.string.equalizer_jazz)));
        presets.add(new EqualizerPreset(getString(R.string.equalizer_custom)));
    }

    /**
     * Flips the stored enabled flag and applies the new state to the equalizer, bass boost and
     * reverb. The flag, the blocker and the icon change only after all three effects accept the
     * state. If any call throws, for example because an effect field is null, nothing is stored
     * and the screen keeps its old state. Instead the service is started with
     * ACTION_REFRESH_EQUALIZER.
     */
    private void toggleEqualizer(View view) {
        boolean isEnable = !EqualizerPrefs.isEqualizerEnabled(getContext());
        try {
            PlaybackService.equalizer.setEnabled(isEnable);
            PlaybackService.bassBoost.setEnabled(isEnable);
            PlaybackService.presetReverb.setEnabled(isEnable);

            EqualizerPrefs.setEqualizerEnabled(getContext(), isEnable);

            equalizerBlocker.setVisibility(isEnable ? View.GONE : View.VISIBLE);
            switchImage.setImageResource(isEnable ? R.drawable.ic_equalizer_on : R.drawable.ic_equalizer_off);
            if (isEnable) {
                AnalyticsUtils.logEvent("on_equalizer_enable");
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                // getContext() can be null once the fragment is detached, so this call sits in its
                // own try block.
                getContext().startService(new Intent(getContext(), PlaybackService.class).setAction("ACTION_REFRESH_EQUALIZER"));
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * Called by the adapter's click callback and by the scroll listener when a centered item is
     * clicked. A position of -1, or the one already selected, is ignored. Otherwise the item is
     * centered, the selected flags are swapped and the position is stored. For the built-in
     * entries the equalizer preset is applied and the sliders are moved to match.
     */
    private void selectPreset(Context context, int pos) {
        if (pos == -1 || pos == currentPreset) {
            return;
        }

        snapToPosition(snapHelper, pos);
        // Setting the new flag before clearing the old one is safe because the early return
        // ensures pos differs from currentPreset.
        presets.get(pos).selected = true;
        presets.get(currentPreset).selected = false;
        currentPreset = pos;
        presetAdapter.notifyDataSetChanged();

        EqualizerPrefs.setPresetPosition(context, pos);

        // position 8 is the custom preset, which has no built-in band levels
        if (pos != 8) {
            try {
                // The list position is used directly as the equalizer preset number, so entries 0
                // to 7 must follow the equalizer's preset order.
                PlaybackService.equalizer.usePreset((short) pos);

                // The range minimum is read fresh here rather than taken from minBandLevel.
                short minLevel = PlaybackService.equalizer.getBandLevelRange()[0];

                bandLevels[band0] = (PlaybackService.equalizer.getBandLevel(band0) - minLevel);
                bandLevels[band1] = (PlaybackService.equalizer.getBandLevel(band1) - minLevel);
                bandLevels[band2] = (PlaybackService.equalizer.getBandLevel(band2) - minLevel);
                bandLevels[band3] = (PlaybackService.equalizer.getBandLevel(band3) - minLevel);
                bandLevels[band4] = (PlaybackService.equalizer.getBandLevel(band4) - minLevel);

                // setProgress fires each slider's onProgressChanged (fromUser false) when the
                // value changes. That writes the same level back through setBandLevel. It does not
                // call onStartTrackingTouch, so the selection stays on this preset instead of
                // jumping to custom.
                bandSeekBar1.setProgress((int) bandLevels[band0]);
                bandSeekBar2.setProgress((int) bandLevels[band1]);
                bandSeekBar3.setProgress((int) bandLevels[band2]);
                bandSeekBar4.setProgress((int) bandLevels[band3]);
                bandSeekBar5.setProgress((int) bandLevels[band4]);
            } catch (Exception e) {
                // Any failure, such as a null equalizer, is reported with a toast; the selection
                // and stored position have already changed.
                Toast.makeText(context, getString(R.string.update_equalizer_error), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Run when the user starts dragging a band slider. It selects the custom entry without calling
     * usePreset, so the current band levels stay in place for editing. Nothing happens if custom
     * is already selected.
     */
    private void selectCustomPreset() {
        if(currentPreset != 8) {
            presets.get(currentPreset).selected = false;
            presets.get(8).selected = true;
            EqualizerPrefs.setPresetPosition(getContext(), 8);
            currentPreset = 8;

            if (presetRecycler != null) {
                presetRecycler.scrollToPosition(8);
                // Posting lets the scroll finish laying out item 8 before centering it. When the
                // list then goes idle, the scroll listener clicks the centered item 8, which
                // selectPreset ignores because it is already current.
                presetRecycler.post((this::centerCurrentPreset));
            }
            presetAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sets up every widget. initBandSeekBars must run after the five sliders are looked up, and
     * initPresets must run before the stored position indexes into presets.
     */
    private void initViews(View view) {

        Toolbar toolbar = view.findViewById(R.id.toolbar);

        toolbar.setNavigationOnClickListener(this::onNavigationClick);
        // The switch icon and blocker start from the stored flag, not from the effects' current
        // state.
        boolean isEnable = EqualizerPrefs.isEqualizerEnabled(getContext());
        equalizerBlocker = view.findViewById(R.id.equalizerBlocker);
        equalizerBlocker.setVisibility(isEnable ? View.GONE:View.VISIBLE);

        switchImage = view.findViewById(R.id.img_switch);
        switchImage.setImageResource(isEnable ? R.drawable.ic_equalizer_on : R.drawable.ic_equalizer_off);
        view.findViewById(R.id.btn_switch).setOnClickListener(this::toggleEqualizer);

        bandSeekBar1 = view.findViewById(R.id.seekBar1);
        bandSeekBar2 = view.findViewById(R.id.seekBar2);
        bandSeekBar3 = view.findViewById(R.id.seekBar3);
        bandSeekBar4 = view.findViewById(R.id.seekBar4);
        bandSeekBar5 = view.findViewById(R.id.seekBar5);
        try {
            bandSeekBar1.setProgressDrawable(getResources().getDrawable(R.drawable.bg_progress_vertical_seekbar));
            bandSeekBar2.setProgressDrawable(getResources().getDrawable(R.drawable.bg_progress_vertical_seekbar));
            bandSeekBar3.setProgressDrawable(getResources().getDrawable(R.drawable.bg_progress_vertical_seekbar));
            bandSeekBar4.setProgressDrawable(getResources().getDrawable(R.drawable.bg_progress_vertical_seekbar));
            bandSeekBar5.setProgressDrawable(getResources().getDrawable(R.drawable.bg_progress_vertical_seekbar));
        } catch (Exception e) {
            e.printStackTrace();
        }

        TextView tv1 = view.findViewById(R.id.textView1);
        TextView tv2 = view.findViewById(R.id.textView2);
        TextView tv3 = view.findViewById(R.id.textView3);
        TextView tv4 = view.findViewById(R.id.textView4);
        TextView tv5 = view.findViewById(R.id.textView5);

        try {
            // Labels are filled only when the equalizer exists; otherwise they keep the layout's
            // text.
            if (PlaybackService.equalizer != null) {
                // getCenterFreq returns milliHertz, so the integer division gives whole hertz:
                // 60000 becomes "60Hz" and 14000000 becomes "14000Hz".
                tv1.setText(PlaybackService.equalizer.getCenterFreq(band0) / 1000 + "Hz");
                tv2.setText(PlaybackService.equalizer.getCenterFreq(band1) / 1000 + "Hz");
                tv3.setText(PlaybackService.equalizer.getCenterFreq(band2) / 1000 + "Hz");
                tv4.setText(PlaybackService.equalizer.getCenterFreq(band3) / 1000 + "Hz");
                tv5.setText(PlaybackService.equalizer.getCenterFreq(band4) / 1000 + "Hz");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        final Context context = getContext();

        final CircularSeekBar seekBarBass = view.findViewById(R.id.seek_bar_bass);
        final CircularSeekBar seekBar3D = view.findViewById(R.id.seek_bar_3d);

        seekBarBass.setCircleProgressColor(ContextCompat.getColor(context, R.color.colorAccent));
        seekBarBass.setCircleColor(ContextCompat.getColor(context, R.color.whiteTrans));
        seekBarBass.setPointerColor(ContextCompat.getColor(context, R.color.colorAccent));
        seekBarBass.setPointerHaloColor(ContextCompat.getColor(context, R.color.colorAccent));

        seekBar3D.setCircleProgressColor(ContextCompat.getColor(context, R.color.colorAccent));
        seekBar3D.setCircleColor(ContextCompat.getColor(context, R.color.whiteTrans));
        seekBar3D.setPointerColor(ContextCompat.getColor(context, R.color.colorAccent));
        seekBar3D.setPointerHaloColor(ContextCompat.getColor(context, R.color.colorAccent));

        // Only the dial positions are restored here; the bass and reverb effects are not set from
        // them at this point.
        bassProgress = EqualizerPrefs.getBassProgress(context);
        threeDProgress = EqualizerPrefs.getThreeDProgress(context);

        seekBarBass.setProgress(bassProgress);
        // reverb
        seekBar3D.setProgress(threeDProgress);

        seekBarBass.setOnSeekBarChangeListener(new CircularSeekBar.OnCircularSeekBarChangeListener() {
            @Override
            public void onProgressBarChanged(CircularSeekBar bar, int progress, boolean isFromUser) {
                // Only user moves update the pending value, so the setProgress calls above do not
                // change bassStrength.
                if (isFromUser) {
                    // scale the progress to a bass boost strength
                    bassStrength = (short) (progress * 52.63158F);
                    bassProgress = progress;
                }
            }

            @Override
            public void onStartTrackingTouch(CircularSeekBar bar) {

            }

            @Override
            public void onStopTrackingTouch(CircularSeekBar bar) {
                // The value is stored and applied once, when the finger lifts, rather than on
                // every step of the drag.
                EqualizerPrefs.setBassProgress(context, bassProgress);
                DebugLog.log("zzEqua", "onStopTrackingTouch: " + bassProgress);
                try {
                    PlaybackService.bassBoost.setStrength(bassStrength);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });


        seekBar3D.setOnSeekBarChangeListener(new CircularSeekBar.OnCircularSeekBarChangeListener() {
            @Override
            public void onProgressBarChanged(CircularSeekBar bar, int progress, boolean isFromUser) {
                if (isFromUser) {
                    // map the progress onto a reverb preset
                    reverbPreset = (short) (progress * 6 / 19);
                    threeDProgress = progress;
                }


            }

            @Override
            public void onStartTrackingTouch(CircularSeekBar bar) {

            }

            @Override
            public void onStopTrackingTouch(CircularSeekBar bar) {
                // As with the bass dial, the reverb preset is stored and applied only on release.
                EqualizerPrefs.setThreeDProgress(context, threeDProgress);
                DebugLog.log("zzEqua", "onStopTrackingTouch: " + threeDProgress);
                try {
                    PlaybackService.presetReverb.setPreset(reverbPreset);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });

        initBandSeekBars();

        Button btnSave = new Button(context);
        btnSave.setBackgroundColor(ContextCompat.getColor(context, R.color.colorAccent));
        btnSave.setTextColor(Color.WHITE);

        // The list is rebuilt on every view creation, so a recreated view starts with no stale
        // selected flags.
        initPresets();

        currentPreset = EqualizerPrefs.getPresetPosition(context);
        // Stored values above 8 fall back to the custom entry so that presets.get cannot go out of
        // range.
        if (currentPreset > 8) {
            currentPreset = 8;
        }
        presets.get(currentPreset).selected = true;

        presetRecycler = view.findViewById(R.id.rvEqualizer);
        snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(presetRecycler);
        // Clicking an item, whether by the user or through callOnClick from the scroll listener,
        // goes through selectPreset.
        presetAdapter = new EqualizerAdapter(getContext(), presets, pos -> selectPreset(context, pos));
        presetLayoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        presetRecycler.setLayoutManager(presetLayoutManager);
        presetRecycler.setAdapter(presetAdapter);
        // half-screen padding so the first and last presets can be centered
        DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
        // Half-screen padding on both sides, with clipping off, lets the first and last presets
        // scroll to the center.
        presetRecycler.setPadding(displayMetrics.widthPixels / 2, 0, displayMetrics.widthPixels / 2, 0);
        presetRecycler.setClipToPadding(false);

        presetRecycler.addOnScrollListener(new RecyclerView.OnScrollListener(){
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // On every scroll state change the snapped center view is looked up. Only when
                // scrolling stops is its item clicked, which turns a swipe into a preset
                // selection.
                View centerView = snapHelper.findSnapView(presetLayoutManager);
                EqualizerAdapter.EqualizerViewHolder viewHolder = (EqualizerAdapter.EqualizerViewHolder) recyclerView.findViewHolderForAdapterPosition(presetLayoutManager.getPosition(centerView));
                if(viewHolder!=null && newState == RecyclerView.SCROLL_STATE_IDLE)
                    viewHolder.itemView.callOnClick();
             }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // Jump first so the item gets laid out, then center it after layout; snapToPosition does
        // nothing for an item without a view.
        presetRecycler.scrollToPosition(currentPreset);
        presetRecycler.post((this::centerCurrentPresetDelayed));
        AnalyticsUtils.logEvent("on_screen_equalizer");
    }

    /**
     * Scrolls the list so that the item at pos sits where the snap helper would settle it. It
     * returns early if the item has no laid-out view, if no distance can be computed, or if the
     * recycler is missing. A zero distance causes no scroll.
     */
    private void snapToPosition(SnapHelper snapHelper, int pos) {
        View newFocus = presetLayoutManager.findViewByPosition(pos);
        if (newFocus == null) {
            return;
        }

        int[] snapDistance = snapHelper.calculateDistanceToFinalSnap(presetLayoutManager, newFocus);
        if (snapDistance == null) {
            return;
        }

        if (snapDistance[0] != 0 || snapDistance[1] != 0) {
            if (presetRecycler == null) {
                return;
            }
            presetRecycler.scrollBy(snapDistance[0], snapDistance[1]);
        }
    }


    /**
     * Reads the level range, sets each slider's max to the span and moves each slider to its
     * band's current level. It then attaches the listeners. Because the listeners are attached
     * afterwards, these first setProgress calls do not write to the equalizer. If the equalizer is
     * null, the catch leaves the layout values and minBandLevel at 0, but the listeners are still
     * attached.
     */
    @SuppressLint("SetTextI18n")
    private void initBandSeekBars() {
        try {
            minBandLevel = PlaybackService.equalizer.getBandLevelRange()[0];
            maxBandLevel = PlaybackService.equalizer.getBandLevelRange()[1];
            // Example: a range of -1500 to 1500 gives max 3000, and a band at 0 shows progress
            // 1500.
            bandSeekBar1.setMax(maxBandLevel - minBandLevel);
            bandSeekBar2.setMax(maxBandLevel - minBandLevel);
            bandSeekBar3.setMax(maxBandLevel - minBandLevel);
            bandSeekBar4.setMax(maxBandLevel - minBandLevel);
            bandSeekBar5.setMax(maxBandLevel - minBandLevel);

            bandLevels[band0] = (PlaybackService.equalizer.getBandLevel(band0) - minBandLevel);
            bandLevels[band1] = (PlaybackService.equalizer.getBandLevel(band1) - minBandLevel);
            bandLevels[band2] = (PlaybackService.equalizer.getBandLevel(band2) - minBandLevel);
            bandLevels[band3] = (PlaybackService.equalizer.getBandLevel(band3) - minBandLevel);
            bandLevels[band4] = (PlaybackService.equalizer.getBandLevel(band4) - minBandLevel);

            bandSeekBar1.setProgress((int) bandLevels[band0]);
            bandSeekBar2.setProgress((int) bandLevels[band1]);
            bandSeekBar3.setProgress((int) bandLevels[band2]);
            bandSeekBar4.setProgress((int) bandLevels[band3]);
            bandSeekBar5.setProgress((int) bandLevels[band4]);


        } catch (Exception e) {
            e.printStackTrace();
        }


        bandSeekBar1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                try {
                    // Runs for user and programmatic changes alike. With min -1500, progress 2000
                    // sets the band to 500. The level is read back so that bandLevels holds what
                    // the equalizer accepted.
                    PlaybackService.equalizer.setBandLevel(band0, (short) (progress + minBandLevel));
                    bandLevels[band0] = (PlaybackService.equalizer.getBandLevel(band0) - minBandLevel);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Touching a slider switches the selection to custom before any level changes.
                selectCustomPreset();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        bandSeekBar2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                try {
                    // Same mapping as the first slider, applied to band 1.
                    PlaybackService.equalizer.setBandLevel(band1, (short) (progress + minBandLevel));
                    bandLevels[band1] = (PlaybackService.equalizer.getBandLevel(band1) - minBandLevel);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                selectCustomPreset();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        bandSeekBar3.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                try {
                    // Same mapping, applied to band 2.
                    PlaybackService.equalizer.setBandLevel(band2, (short) (progress + minBandLevel));
                    bandLevels[band2] = (PlaybackService.equalizer.getBandLevel(band2) - minBandLevel);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                selectCustomPreset();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        bandSeekBar4.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                try {
                    // Same mapping, applied to band 3.
                    PlaybackService.equalizer.setBandLevel(band3, (short) (progress + minBandLevel));
                    bandLevels[band3] = (PlaybackService.equalizer.getBandLevel(band3) - minBandLevel);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                selectCustomPreset();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


        bandSeekBar5.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                try {
                    // Same mapping, applied to band 4.
                    PlaybackService.equalizer.setBandLevel(band4, (short) (progress + minBandLevel));
                    bandLevels[band4] = (PlaybackService.equalizer.getBandLevel(band4) - minBandLevel);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                selectCustomPreset();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

    }


    /**
     * Saves each band's level as a string (equalizer levels are in millibels), but only when all
     * three effects exist. Any failure is caught so that super.onDestroyView still runs.
     */
    @Override
    public void onDestroyView() {
        try {
            if (PlaybackService.equalizer != null && PlaybackService.bassBoost != null && PlaybackService.presetReverb != null) {
                Context context = getContext();
                EqualizerPrefs.setBand1Level(context, String.valueOf(PlaybackService.equalizer.getBandLevel(band0)));
                EqualizerPrefs.setBand2Level(context, String.valueOf(PlaybackService.equalizer.getBandLevel(band1)));
                EqualizerPrefs.setBand3Level(context, String.valueOf(PlaybackService.equalizer.getBandLevel(band2)));
                EqualizerPrefs.setBand4Level(context, String.valueOf(PlaybackService.equalizer.getBandLevel(band3)));
                EqualizerPrefs.setBand5Level(context, String.valueOf(PlaybackService.equalizer.getBandLevel(band4)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // All setup waits until the view is inflated, since initViews looks up children of this
        // view.
        initViews(view);
    }

    /**
     * Recenters the selected preset; used through post so that it runs after layout.
     */
    private void centerCurrentPreset() {
        snapToPosition(snapHelper, currentPreset);
    }

    /**
     * Same work as centerCurrentPreset; posted from initViews after the first scroll to the stored
     * preset.
     */
    private void centerCurrentPresetDelayed() {
        snapToPosition(snapHelper, currentPreset);
    }

    /**
     * Leaves the screen by popping the fragment back stack, which triggers onDestroyView and the
     * level save.
     */
    private void onNavigationClick(View view) {
        getActivity().getSupportFragmentManager().popBackStack();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching; the fragment manager adds the returned view to the
        // container.
        return inflater.inflate(R.layout.fragment_equalizer, container, false);
    }
}
