package com.heytap.mcssdk.mode;

/** A message the push service hands the app: its id, task, package and content. */
public abstract class Message {
  private int messageID;
  private String taskID;
  private String appPackage;
  private String content;

  public int getMessageID() {
    return messageID;
  }

  public void setMessageID(int messageID) {
    this.messageID = messageID;
  }

  public String getTaskID() {
    return taskID;
  }

  public void setTaskID(String taskID) {
    this.taskID = taskID;
  }

  public String getAppPackage() {
    return appPackage;
  }

  public void setAppPackage(String appPackage) {
    this.appPackage = appPackage;
  }

  public String getContent() {
    return content;
  }

  public void setContent(String content) {
    this.content = content;
  }

  @Override
  public String toString() {
    return getClass().getSimpleName() + "{messageID=" + messageID + ", taskID=" + taskID + ", appPackage="
        + appPackage + ", content=" + content + "}";
  }
}
