/*
 * Binds one plan item layout, item_vip_plan, whose root is a ConstraintLayout, and exposes a
 * selection image and five text views as fields. inflate builds the view, and bind checks the six
 * children in a fixed order. bind throws a NullPointerException naming the first missing id, so a
 * returned binding never holds a null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.recorder.music.mp3.musicplayer.pro.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemVipPlanBinding implements ViewBinding {
  /**
   * Named root here rather than rootView, and returned by getRoot() unchanged.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvPlanDiscount;

  @NonNull
  public final TextView tvPlanName;

  @NonNull
  public final TextView tvPlanPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceSale;

  private ItemVipPlanBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivSelect,
      @NonNull TextView tvPlanDiscount, @NonNull TextView tvPlanName, @NonNull TextView tvPlanPrice,
      @NonNull TextView tvPrice, @NonNull TextView tvPriceSale) {
    this.root = root;
    this.ivSelect = ivSelect;
    this.tvPlanDiscount = tvPlanDiscount;
    this.tvPlanName = tvPlanName;
    this.tvPlanPrice = tvPlanPrice;
    this.tvPrice = tvPrice;
    this.tvPriceSale = tvPriceSale;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemVipPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters during inflation. A null parent with
    // attachToParent true fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.item_vip_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in field order. For example, with tv_price and tv_price_sale both absent, tv_price
   * is checked first, so the exception names tv_price.
   */
  @NonNull
  public static ItemVipPlanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_plan_discount;
      TextView tvPlanDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanDiscount == null) {
        break missingId;
      }

      id = R.id.tv_plan_name;
      TextView tvPlanName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanName == null) {
        break missingId;
      }

      id = R.id.tv_plan_price;
      TextView tvPlanPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_sale;
      TextView tvPriceSale = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceSale == null) {
        break missingId;
      }

      // The root is cast only after all six lookups pass, so a root that is not a ConstraintLayout
      // throws ClassCastException here rather than a missing-view error.
      return new ItemVipPlanBinding((ConstraintLayout) rootView, ivSelect, tvPlanDiscount,
          tvPlanName, tvPlanPrice, tvPrice, tvPriceSale);
    }
    // id still holds the resource whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
