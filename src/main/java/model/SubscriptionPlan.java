package model;

/** One plan on the premium screen: its regular price and, during a sale, the price the sale offers. */
public class SubscriptionPlan {
    public enum PlanType {
        /**
         * label is the display text of the plan type.
         */
        YEARLY("Yearly"), MONTHLY("Monthly"), LIFETIME("Lifetime");

        public final String label;

        PlanType(String label) {
            this.label = label;
        }
    }

    public final PlanType plan;
    /** The regular price (struck through during a sale). */
    public final String price;
    /** The price the sale offers; null when the plan is not on sale. */
    public final String originalPrice;
    /**
     * Derived: true exactly when originalPrice is not null.
     */
    public final boolean hasDiscount;
    /** Percent saved, against the regular price or (yearly) against twelve months. */
    public final int discountPercent;

    /**
     * originalPrice null means no sale. discountPercent is stored as given, not computed from the
     * prices.
     */
    public SubscriptionPlan(PlanType plan, String price, String originalPrice, int discountPercent) {
        this.plan = plan;
        this.price = price;
        this.originalPrice = originalPrice;
        this.hasDiscount = originalPrice != null;
        this.discountPercent = discountPercent;
    }
}
