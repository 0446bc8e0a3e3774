/*
 * A bean filled through its setters. A new chip has amount 0 and is not chosen.
 */
package entity;

/** One betting chip: its amount and whether it is the chosen one. */
public final class ChipEntity {
    private int chipAmount;
    private boolean flag;

    public void setChipAmount(int chipAmount) {
        this.chipAmount = chipAmount;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
