package com.valdevan.games.android.lottery.event;

/** The prize-address form was confirmed: redeem this prize type for this person. */
public class RedeemEvent {
    private final String type;
    private final String name;
    private final String card;
    private final String phone;
    private final String address;

    public RedeemEvent(String type, String name, String card, String phone, String address) {
        this.type = type;
        this.name = name;
        this.card = card;
        this.phone = phone;
        this.address = address;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getCard() {
        return card;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }
}
