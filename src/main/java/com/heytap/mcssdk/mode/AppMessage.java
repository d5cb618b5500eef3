package com.heytap.mcssdk.mode;

/** A notification message: its title, the time it may be shown in and its delivery rules. */
public class AppMessage extends Message {
  private int balanceTime;
  private long startDate;
  private long endDate;
  private String timeRanges;
  private String title;
  private String rule;
  private int forcedDelivery;
  private int distinctBycontent;

  public void setBalanceTime(int balanceTime) {
    this.balanceTime = balanceTime;
  }

  public void setStartDate(long startDate) {
    this.startDate = startDate;
  }

  public void setEndDate(long endDate) {
    this.endDate = endDate;
  }

  public void setTimeRanges(String timeRanges) {
    this.timeRanges = timeRanges;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setRule(String rule) {
    this.rule = rule;
  }

  public void setForcedDelivery(int forcedDelivery) {
    this.forcedDelivery = forcedDelivery;
  }

  public void setDistinctBycontent(int distinctBycontent) {
    this.distinctBycontent = distinctBycontent;
  }

  @Override
  public String toString() {
    return super.toString() + "{title=" + title + ", balanceTime=" + balanceTime + ", startDate=" + startDate
        + ", endDate=" + endDate + ", timeRanges=" + timeRanges + ", rule=" + rule + ", forcedDelivery="
        + forcedDelivery + ", distinctBycontent=" + distinctBycontent + "}";
  }
}
