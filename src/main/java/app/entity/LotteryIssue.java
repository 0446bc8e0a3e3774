package app.entity;

/** A lottery issue; the lottery screens are not in this program. */
public final class LotteryIssue {
}
