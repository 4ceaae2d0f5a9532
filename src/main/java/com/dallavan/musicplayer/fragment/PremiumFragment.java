/*
 * Shows the purchase screen: a list of plans priced from BillingManager, a sale countdown, and a
 * buy button for the plan picked in the list. onViewCreated sets up the list, reads the sale end
 * time from remote config and starts the countdown. The countdown reposts itself every second on
 * the main-thread handler until the sale ends or the view is destroyed. onResume refills the
 * plans, and onDestroyView removes the billing listener and any pending tick. Gaining pro finishes
 * the hosting activity.
 */
package com.dallavan.musicplayer.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dallavan.musicplayer.adapter.PlanAdapter;
import com.dallavan.musicplayer.iap.BillingManager;
import com.dallavan.musicplayer.utils.RemoteConfigHelper;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Locale;

import app.ui.binding.PremiumFragmentBinding;
import kotlin.Unit;
import model.SubscriptionPlan;
import model.SubscriptionPlan.PlanType;

/**
 * The premium screen: the plans with their prices from billing, a countdown while a sale runs,
 * and a button that buys the selected plan through BillingManager.
 */
public class PremiumFragment extends Fragment implements BillingManager.BillingListener {
    private PremiumFragmentBinding binding;
    private PlanAdapter adapter;
    /**
     * Plan that the button buys; starts as YEARLY and follows the list's selection callback.
     */
    private PlanType selectedPlan = PlanType.YEARLY;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single Runnable instance, so removeCallbacks in onDestroyView can cancel the tick already
     * posted.
     */
    private final Runnable countdown = this::updateCountdown;
    /**
     * Sale end in epoch milliseconds. It is 0 when the config has none, which makes the first tick
     * hide the sale at once.
     */
    private long saleEndMillis;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = PremiumFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        BillingManager billing = BillingManager.getInstance();
        // The list starts empty and onResume fills it. The selection callback returns
        // Unit.INSTANCE because the adapter takes a Kotlin function.
        adapter = new PlanAdapter(requireContext(), new ArrayList<>(), plan -> {
            selectedPlan = plan;
            return Unit.INSTANCE;
        });
        binding.rvVipPlan.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.rvVipPlan.setAdapter(adapter);
        binding.btnFreeTrial.setOnClickListener(v -> buySelectedPlan());
        binding.btnClose.setOnClickListener(v -> requireActivity().onBackPressed());

        // The offer group and the plain membership group are exclusive: one shows and the other
        // hides, depending on whether billing has its offers ready.
        boolean offers = billing.isOffersReady();
        binding.groupIapOffer.setVisibility(offers ? View.VISIBLE : View.GONE);
        binding.groupBecomeVipMember.setVisibility(offers ? View.GONE : View.VISIBLE);
        saleEndMillis = readSaleEndMillis();
        // The first tick runs now and schedules the following ones itself.
        updateCountdown();
        billing.addListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Prices reach BillingManager asynchronously, so the list is rebuilt whenever the screen shows.
        adapter.updateItems(buildPlans(BillingManager.getInstance()));
    }

    @Override
    public void onDestroyView() {
        BillingManager.getInstance().removeListener(this);
        // Cancels the pending tick before the binding is cleared; a tick that still runs
        // afterwards returns on the null binding.
        handler.removeCallbacks(countdown);
        binding = null;
        super.onDestroyView();
    }

    /**
     * Maps the selection to a purchase; any plan other than LIFETIME or MONTHLY buys yearly.
     */
    private void buySelectedPlan() {
        BillingManager billing = BillingManager.getInstance();
        switch (selectedPlan) {
            case LIFETIME:
                billing.buyLifetime(requireActivity());
                break;
            case MONTHLY:
                billing.buyMonthly(requireActivity());
                break;
            default:
                billing.buyYearly(requireActivity());
                break;
        }
    }

    /**
     * Builds three rows in the order YEARLY, MONTHLY, LIFETIME. During a sale, each row pairs the
     * list price with the sale price and the percent saved. Otherwise, yearly is compared with
     * twelve monthly payments: a $2.99 monthly price makes 35.88, so a $19.99 yearly price shows
     * 44% off. The other two rows then show none.
     */
    static ArrayList<SubscriptionPlan> buildPlans(BillingManager billing) {
        ArrayList<SubscriptionPlan> plans = new ArrayList<>();
        String yearly = billing.getSubsYearlyPrice();
        String monthly = billing.getSubsMonthlyPrice();
        if (billing.isSaleActive()) {
            String saleYearly = billing.getSaleYearlyPrice();
            String saleMonthly = billing.getSaleMonthlyPrice();
            String lifetime = billing.getLifetimePrice();
            String lifetimeList = billing.getLifetimeListPrice();
            plans.add(new SubscriptionPlan(PlanType.YEARLY, yearly, saleYearly, percentOff(saleYearly, parsePrice(yearly))));
            plans.add(new SubscriptionPlan(PlanType.MONTHLY, monthly, saleMonthly, percentOff(saleMonthly, parsePrice(monthly))));
            plans.add(new SubscriptionPlan(PlanType.LIFETIME, lifetimeList, lifetime, percentOff(lifetime, parsePrice(lifetimeList))));
        } else {
            plans.add(new SubscriptionPlan(PlanType.YEARLY, yearly, null, percentOff(yearly, 12 * parsePrice(monthly))));
            plans.add(new SubscriptionPlan(PlanType.MONTHLY, monthly, null, 0));
            plans.add(new SubscriptionPlan(PlanType.LIFETIME, billing.getLifetimePrice(), null, 0));
        }
        return plans;
    }

    /** Whole percent that {@code price} saves against {@code reference}; 0 when either is unknown. */
    static int percentOff(String price, double reference) {
        double value = parsePrice(price);
        // There is no saving when either amount failed to parse (0) or the price is not below the
        // reference; this also rules out dividing by zero and negative percents.
        if (value <= 0 || reference <= 0 || value >= reference) return 0;
        // Example: 3.99 against 7.99 gives 100 × (1 − 0.4994) = 50.06, which rounds to 50.
        return (int) Math.round(100 * (1 - value / reference));
    }

    /** The amount in a store-formatted price such as "$5.99", "5,99 €" or "1,299.00"; 0 if none. */
    static double parsePrice(String price) {
        // Keeps only digits and separators, so currency symbols, spaces and codes drop out; null
        // becomes an empty string.
        String digits = price == null ? "" : price.replaceAll("[^0-9.,]", "");
        // The last '.' or ',' counts as the decimal mark only if at most two digits follow it. In
        // "1,299" three follow, so every separator is a thousands mark and the amount is 1299.
        int sep = Math.max(digits.lastIndexOf('.'), digits.lastIndexOf(','));
        String whole = digits;
        String fraction = "0";
        if (sep >= 0 && digits.length() - sep - 1 <= 2) {
            whole = digits.substring(0, sep);
            fraction = digits.substring(sep + 1);
        }
        // Removes thousands marks left in the whole part: for "1,299.00", whole becomes "1299" and
        // fraction "00".
        whole = whole.replaceAll("[.,]", "");
        try {
            // Empty parts become "0", so ",99" still parses and an empty input yields 0.0.
            return Double.parseDouble((whole.isEmpty() ? "0" : whole) + "." + (fraction.isEmpty() ? "0" : fraction));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * sale_time in the remote config JSON is in seconds, hence the factor 1000. A missing key
     * gives 0, and any read or parse failure also returns 0.
     */
    private static long readSaleEndMillis() {
        try {
            return 1000L * new JSONObject(RemoteConfigHelper.getSaleInfo()).optLong("sale_time", 0);
        } catch (Exception e) {
            return 0;
        }
    }

    /** Shows the time left in the sale, once a second; hides the sale when none runs or it ends. */
    private void updateCountdown() {
        // A tick can still run after onDestroyView cleared the binding; it stops here without
        // reposting.
        if (binding == null) return;
        BillingManager billing = BillingManager.getInstance();
        long left = saleEndMillis - System.currentTimeMillis();
        // Ends the loop when billing reports no sale or the time is up. If billing still flags a
        // sale that has expired, the flag is cleared and the plans are rebuilt at regular prices;
        // no further tick is posted.
        if (!billing.isSaleActive() || left <= 0) {
            binding.saleOff.setVisibility(View.GONE);
            if (billing.isSaleActive()) {
                billing.clearSaleFlag();
                adapter.updateItems(buildPlans(billing));
            }
            return;
        }
        // Splits the remaining seconds: 90061 s shows as 01 day, 01 hour, 01 minute, 01 second.
        long seconds = left / 1000;
        binding.saleOff.setVisibility(View.VISIBLE);
        binding.tvDay.setText(String.format(Locale.US, "%02d", seconds / 86400));
        binding.tvHour.setText(String.format(Locale.US, "%02d", seconds / 3600 % 24));
        binding.tvMinute.setText(String.format(Locale.US, "%02d", seconds / 60 % 60));
        binding.tvSecond.setText(String.format(Locale.US, "%02d", seconds % 60));
        // Reposts the same Runnable on the main looper, where the views may be updated.
        handler.postDelayed(countdown, 1000);
    }

    @Override
    public void onProGained() {
        // Billing can report after the fragment is detached, when requireActivity would throw.
        if (isAdded()) {
            requireActivity().finish();
        }
    }

    @Override
    public void onProLost() {
    }
}
