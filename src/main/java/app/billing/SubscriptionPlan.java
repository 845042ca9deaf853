/*
 * Plan identifiers whose label starts as the constant's own name. Because enum constants are
 * singletons, setLabel changes the label everywhere in the process.
 */
package app.billing;

public enum SubscriptionPlan {
    FIRST_SUB("FIRST_SUB"),
    SECOND_SUB("SECOND_SUB"),
    THIRD_SUB("THIRD_SUB"),
    TEMPORARY_SUB("TEMPORARY_SUB");


    private String label;


    SubscriptionPlan(String s) {
        this.label = s;
    }

    public final String getLabel() {
        return this.label;
    }

    public final void setLabel(String str) {
        this.label = str;
    }
}
