/*
 * A plain holder for one order: the server and role that buy, the goods' name and id, how many,
 * and the money, set by the game and read by the adapter when pay() hands it to child_pay. Nothing
 * is checked; in QuickDoTest, QuickDo still accepts a fresh instance with null text, count 0 and
 * money 0.0.
 */
package com.mellerel.common.bean;

/** One purchase asked for by the game; count is a whole number. */
public class MellerelPay {

    private String service_id;
    private String service_name;
    private String role_name;
    private String role_id;
    private String good_name;
    private int count;
    /**
     * A double, so 6 set from an int reads back as 6.0.
     */
    private double money;
    private String good_id;

    public String getService_id() {
        return service_id;
    }

    public void setService_id(String service_id) {
        this.service_id = service_id;
    }

    public String getService_name() {
        return service_name;
    }

    public void setService_name(String service_name) {
        this.service_name = service_name;
    }

    public String getRole_name() {
        return role_name;
    }

    public void setRole_name(String role_name) {
        this.role_name = role_name;
    }

    public String getRole_id() {
        return role_id;
    }

    public void setRole_id(String role_id) {
        this.role_id = role_id;
    }

    public String getGood_name() {
        return good_name;
    }

    public void setGood_name(String good_name) {
        this.good_name = good_name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getGood_id() {
        return good_id;
    }

    public void setGood_id(String good_id) {
        this.good_id = good_id;
    }
}
