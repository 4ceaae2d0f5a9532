/*
 * Lists subscription plans as selectable cards and tracks one selected plan type. Each bind fills
 * the price views by whether the plan is LIFETIME and whether it has a discount, then highlights
 * the card when its plan equals selectedPlan. A tap changes selectedPlan, reports the plan through
 * callback and rebinds every row. updateItems swaps the contents of the list passed at
 * construction.
 */
package com.dallavan.musicplayer.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemVipPlanBinding
import com.recorder.music.mp3.musicplayer.pro.R
import model.SubscriptionPlan
import java.util.Locale

class PlanAdapter(
    private val context: Context,
    private val items: ArrayList<SubscriptionPlan>,
    private val callback: (SubscriptionPlan.PlanType) -> Unit
) : RecyclerView.Adapter<PlanAdapter.PlanViewHolder>() {

    /**
     * Starts as YEARLY before any tap and changes only through a card click, since the setter is
     * private.
     */
    var selectedPlan = SubscriptionPlan.PlanType.YEARLY
        private set

    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    override fun onBindViewHolder(holder: PlanViewHolder, position: Int) {
        val item = items[position]

        holder.binding.tvPlanName.text = item.plan.label

        // Lifetime plans never show the per-period line in tvPlanPrice.
        if (item.plan == SubscriptionPlan.PlanType.LIFETIME) {
            holder.binding.tvPlanPrice.visibility = View.GONE
            if (item.hasDiscount) {
                holder.binding.tvPriceSale.text = item.originalPrice
                holder.binding.tvPrice.text = item.price
                holder.binding.tvPrice.paintFlags =
                    holder.binding.tvPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                holder.binding.tvPrice.visibility = View.GONE
                holder.binding.tvPriceSale.visibility = View.GONE
                // Without a discount the lifetime price goes into the badge view in white.
                // clearAnimation stops any shake left over from a row this recycled view showed
                // before.
                holder.binding.tvPlanDiscount.run {
                    clearAnimation()
                    text = item.price
                    setTextColor(Color.WHITE)
                    visibility = View.VISIBLE
                }
            }
        } else {
            if (item.hasDiscount) {
                holder.binding.tvPriceSale.text = item.originalPrice
                holder.binding.tvPrice.text = item.price
                holder.binding.tvPrice.paintFlags =
                    holder.binding.tvPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                holder.binding.tvPlanPrice.visibility = View.GONE
            } else {
                holder.binding.tvPrice.visibility = View.GONE
                holder.binding.tvPriceSale.visibility = View.GONE
                // Builds text such as "<then> 4.99/<month>" from string resources. Any plan type
                // other than YEARLY gets the month suffix.
                holder.binding.tvPlanPrice.run {
                    text = context.getString(R.string.then) + " " +
                            item.price + "/" +
                            if (item.plan == SubscriptionPlan.PlanType.YEARLY)
                                context.getString(R.string.year) else context.getString(R.string.month)
                    visibility = View.VISIBLE
                }
                holder.binding.tvPlanDiscount.run {
                    // A discountPercent of 30 gives "-30%". The badge is hidden for zero or
                    // negative values.
                    text = String.format(Locale.getDefault(), "-%d%%", item.discountPercent)
                    setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
                    visibility =
                        if (item.discountPercent <= 0) View.GONE else View.VISIBLE
                    if (item.discountPercent > 0) {
                        // Clearing first makes the shake restart from the beginning when a
                        // recycled view is rebound.
                        clearAnimation()
                        startAnimation(
                            AnimationUtils.loadAnimation(
                                context,
                                R.anim.animation_shake
                            )
                        )
                    } else {
                        clearAnimation()
                    }
                }
            }
        }

        // Selection compares plan types, so two items with the same type would both show as
        // selected.
        if (item.plan == selectedPlan) {
            holder.binding.ivSelect.setImageResource(R.drawable.ic_plan_select)
            holder.itemView.setBackgroundResource(R.drawable.bg_vip_plan_selected)
        } else {
            holder.binding.ivSelect.setImageResource(R.drawable.ic_plan_unselect)
            holder.itemView.setBackgroundResource(R.drawable.bg_vip_plan)
        }

        // The listener captures this row's item. notifyDataSetChanged rebinds all rows so the
        // previously selected card loses its highlight.
        holder.binding.root.setOnClickListener {
            selectedPlan = item.plan
            callback.invoke(item.plan)
            notifyDataSetChanged()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateItems(items: ArrayList<SubscriptionPlan>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlanViewHolder {
        val binding =
            ItemVipPlanBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PlanViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class PlanViewHolder(val binding: ItemVipPlanBinding) : RecyclerView.ViewHolder(binding.root)
}
