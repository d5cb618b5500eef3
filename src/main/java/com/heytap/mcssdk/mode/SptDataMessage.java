package com.heytap.mcssdk.mode;

/** A pass-through data message: its content is for the app, not shown by the system. */
public class SptDataMessage extends Message {
  private String description;
  private String appID;
  private String globalID;

  public void setDescription(String description) {
    this.description = description;
  }

  public void setAppID(String appID) {
    this.appID = appID;
  }

  public void setGlobalID(String globalID) {
    this.globalID = globalID;
  }

  @Override
  public String toString() {
    return super.toString() + "{description=" + description + ", appID=" + appID + ", globalID=" + globalID + "}";
  }
}
