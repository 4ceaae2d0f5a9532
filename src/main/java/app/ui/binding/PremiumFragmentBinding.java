/*
 * Gives typed access to the 25 named views of the fragment_premium layout, whose root is a
 * ConstraintLayout. These include two Group helpers, a Guideline, a RecyclerView and thirteen
 * TextViews. inflate builds the tree and passes the root to bind. bind resolves all 25 IDs in
 * alphabetical order and constructs the holder only if each one is found. The first absent ID ends
 * in a NullPointerException naming it, so a constructed binding holds no null view, and because
 * every field is final it never changes which views it refers to.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.recorder.music.mp3.musicplayer.pro.R;

public final class PremiumFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  /**
   * btnFreeTrial is typed ConstraintLayout, not a button class, so the view under btn_free_trial
   * must be a ConstraintLayout or the lookup fails with a cast error.
   */
  @NonNull
  public final ConstraintLayout btnFreeTrial;

  @NonNull
  public final TextView dayDivider;

  /**
   * Group and Guideline are ConstraintLayout helper views. They are looked up like any other
   * child, so the layout must give each of them an ID under the root.
   */
  @NonNull
  public final Group groupBecomeVipMember;

  @NonNull
  public final Group groupIapOffer;

  @NonNull
  public final Guideline guideline;

  /**
   * Both half-circle fields are typed AppCompatImageView rather than ImageView, so the views under
   * these IDs must be of that class or a subclass.
   */
  @NonNull
  public final AppCompatImageView halfCircleBottom;

  @NonNull
  public final AppCompatImageView halfCircleTop;

  @NonNull
  public final ImageView ivDone;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout layoutDays;

  @NonNull
  public final RecyclerView rvVipPlan;

  /**
   * saleOff and tvSaleOff are distinct views: saleOff is a ConstraintLayout under sale_off, and
   * tvSaleOff is a TextView under tv_sale_off.
   */
  @NonNull
  public final ConstraintLayout saleOff;

  @NonNull
  public final TextView tvBecomeVipMember;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvEndingIn;

  @NonNull
  public final TextView tvFreeTrial;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvIapHint;

  @NonNull
  public final TextView tvIapHint2;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvRemoveAds;

  @NonNull
  public final TextView tvSaleOff;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvVip;

  private PremiumFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClose,
      @NonNull ConstraintLayout btnFreeTrial, @NonNull TextView dayDivider,
      @NonNull Group groupBecomeVipMember, @NonNull Group groupIapOffer,
      @NonNull Guideline guideline, @NonNull AppCompatImageView halfCircleBottom,
      @NonNull AppCompatImageView halfCircleTop, @NonNull ImageView ivDone,
      @NonNull ImageView ivVip, @NonNull LinearLayout layoutDays, @NonNull RecyclerView rvVipPlan,
      @NonNull ConstraintLayout saleOff, @NonNull TextView tvBecomeVipMember,
      @NonNull TextView tvDay, @NonNull TextView tvEndingIn, @NonNull TextView tvFreeTrial,
      @NonNull TextView tvHour, @NonNull TextView tvIapHint, @NonNull TextView tvIapHint2,
      @NonNull TextView tvMinute, @NonNull TextView tvRemoveAds, @NonNull TextView tvSaleOff,
      @NonNull TextView tvSecond, @NonNull TextView tvVip) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnFreeTrial = btnFreeTrial;
    this.dayDivider = dayDivider;
    this.groupBecomeVipMember = groupBecomeVipMember;
    this.groupIapOffer = groupIapOffer;
    this.guideline = guideline;
    this.halfCircleBottom = halfCircleBottom;
    this.halfCircleTop = halfCircleTop;
    this.ivDone = ivDone;
    this.ivVip = ivVip;
    this.layoutDays = layoutDays;
    this.rvVipPlan = rvVipPlan;
    this.saleOff = saleOff;
    this.tvBecomeVipMember = tvBecomeVipMember;
    this.tvDay = tvDay;
    this.tvEndingIn = tvEndingIn;
    this.tvFreeTrial = tvFreeTrial;
    this.tvHour = tvHour;
    this.tvIapHint = tvIapHint;
    this.tvIapHint2 = tvIapHint2;
    this.tvMinute = tvMinute;
    this.tvRemoveAds = tvRemoveAds;
    this.tvSaleOff = tvSaleOff;
    this.tvSecond = tvSecond;
    this.tvVip = tvVip;
  }

  /**
   * Returns the ConstraintLayout given to bind, narrowed from View so callers can use
   * ConstraintLayout methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater has nothing to build the root's layout params from and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PremiumFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the ConstraintLayout root that bind casts, not the
    // parent. The addView below reproduces attaching and needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremiumFragmentBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out and is reported by its ID.
    int id;
    // Each break leaves this block with id set to the ID just tried and skips the constructor
    // call. The checks run in the order written, so reordering them changes which ID is reported
    // when several are missing.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_free_trial;
      ConstraintLayout btnFreeTrial = ViewBindings.findChildViewById(rootView, id);
      if (btnFreeTrial == null) {
        break missingId;
      }

      id = R.id.day_divider;
      TextView dayDivider = ViewBindings.findChildViewById(rootView, id);
      if (dayDivider == null) {
        break missingId;
      }

      id = R.id.group_become_vip_member;
      // The declared variable type drives the generic return of findChildViewById. If this ID
      // names a view that is not a Group, a ClassCastException is thrown here rather than the
      // missing-ID error.
      Group groupBecomeVipMember = ViewBindings.findChildViewById(rootView, id);
      if (groupBecomeVipMember == null) {
        break missingId;
      }

      id = R.id.group_iap_offer;
      Group groupIapOffer = ViewBindings.findChildViewById(rootView, id);
      if (groupIapOffer == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.half_circle_bottom;
      AppCompatImageView halfCircleBottom = ViewBindings.findChildViewById(rootView, id);
      if (halfCircleBottom == null) {
        break missingId;
      }

      id = R.id.half_circle_top;
      AppCompatImageView halfCircleTop = ViewBindings.findChildViewById(rootView, id);
      if (halfCircleTop == null) {
        break missingId;
      }

      id = R.id.iv_done;
      ImageView ivDone = ViewBindings.findChildViewById(rootView, id);
      if (ivDone == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.layout_days;
      LinearLayout layoutDays = ViewBindings.findChildViewById(rootView, id);
      if (layoutDays == null) {
        break missingId;
      }

      id = R.id.rv_vip_plan;
      // rv_vip_plan must resolve to a RecyclerView; nothing here sets its adapter or layout
      // manager.
      RecyclerView rvVipPlan = ViewBindings.findChildViewById(rootView, id);
      if (rvVipPlan == null) {
        break missingId;
      }

      id = R.id.sale_off;
      ConstraintLayout saleOff = ViewBindings.findChildViewById(rootView, id);
      if (saleOff == null) {
        break missingId;
      }

      id = R.id.tv_become_vip_member;
      TextView tvBecomeVipMember = ViewBindings.findChildViewById(rootView, id);
      if (tvBecomeVipMember == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_ending_in;
      TextView tvEndingIn = ViewBindings.findChildViewById(rootView, id);
      if (tvEndingIn == null) {
        break missingId;
      }

      id = R.id.tv_free_trial;
      TextView tvFreeTrial = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeTrial == null) {
        break missingId;
      }

      id = R.id.tv_hour;
      TextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tv_iap_hint;
      TextView tvIapHint = ViewBindings.findChildViewById(rootView, id);
      if (tvIapHint == null) {
        break missingId;
      }

      id = R.id.tv_iap_hint_2;
      TextView tvIapHint2 = ViewBindings.findChildViewById(rootView, id);
      if (tvIapHint2 == null) {
        break missingId;
      }

      id = R.id.tv_minute;
      TextView tvMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvMinute == null) {
        break missingId;
      }

      id = R.id.tv_remove_ads;
      TextView tvRemoveAds = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveAds == null) {
        break missingId;
      }

      id = R.id.tv_sale_off;
      TextView tvSaleOff = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleOff == null) {
        break missingId;
      }

      id = R.id.tv_second;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      TextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException after
      // all 25 lookups have passed.
      return new PremiumFragmentBinding((ConstraintLayout) rootView, btnClose, btnFreeTrial,
          dayDivider, groupBecomeVipMember, groupIapOffer, guideline, halfCircleBottom,
          halfCircleTop, ivDone, ivVip, layoutDays, rvVipPlan, saleOff, tvBecomeVipMember, tvDay,
          tvEndingIn, tvFreeTrial, tvHour, tvIapHint, tvIapHint2, tvMinute, tvRemoveAds, tvSaleOff,
          tvSecond, tvVip);
    }
    // Example: if the first 19 IDs resolve and tv_iap_hint_2 does not, id equals
    // R.id.tv_iap_hint_2 here. getResourceName turns it into the full package:type/name string
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
