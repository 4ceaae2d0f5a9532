package model;

/** One plan on the premium screen: what it costs now and, during a sale, what it cost before. */
public class SubscriptionPlan {
    public enum PlanType {
        YEARLY("Yearly"), MONTHLY("Monthly"), LIFETIME("Lifetime");

        public final String label;

        PlanType(String label) {
            this.label = label;
        }
    }

    public final PlanType plan;
    public final String price;
    /** The price before the sale; null when the plan is not on sale. */
    public final String originalPrice;
    public final boolean hasDiscount;
    /** Percent saved, against the original price or (yearly) against twelve months. */
    public final int discountPercent;

    public SubscriptionPlan(PlanType plan, String price, String originalPrice, int discountPercent) {
        this.plan = plan;
        this.price = price;
        this.originalPrice = originalPrice;
        this.hasDiscount = originalPrice != null;
        this.discountPercent = discountPercent;
    }
}
