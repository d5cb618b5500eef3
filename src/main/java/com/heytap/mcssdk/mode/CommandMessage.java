package com.heytap.mcssdk.mode;

/** The push service's answer to a command of the app (register, ...): the command, its result code and value. */
public class CommandMessage extends Message {
  private int command;
  private int responseCode;
  private String appKey;
  private String appSecret;

  public int getCommand() {
    return command;
  }

  public void setCommand(int command) {
    this.command = command;
  }

  public int getResponseCode() {
    return responseCode;
  }

  public void setResponseCode(int responseCode) {
    this.responseCode = responseCode;
  }

  public void setAppKey(String appKey) {
    this.appKey = appKey;
  }

  public void setAppSecret(String appSecret) {
    this.appSecret = appSecret;
  }

  @Override
  public String toString() {
    return super.toString() + "{command=" + command + ", responseCode=" + responseCode + "}";
  }
}
