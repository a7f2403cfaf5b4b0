/*
 * Order totals that travel to the pay screen as a Parcelable Intent extra; total_money is an int,
 * while user_money stays a string (for example "25.5") and is not parsed here.
 */
package com.telrevan.dbgk.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PayOrderBean implements Parcelable {
    private int total_money;
    private String user_money;

    public PayOrderBean(int total_money, String user_money) {
        this.total_money = total_money;
        this.user_money = user_money;
    }

    public int getTotal_money() {
        return total_money;
    }

    public String getUser_money() {
        return user_money;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here (int, then string) must match the read order in createFromParcel
        // below; swapping either side would misread the parcel.
        dest.writeInt(total_money);
        dest.writeString(user_money);
    }

    public static final Creator<PayOrderBean> CREATOR = new Creator<PayOrderBean>() {
        @Override
        public PayOrderBean createFromParcel(Parcel in) {
            // Reads in the same order writeToParcel wrote, int first, so the constructor gets
            // total_money and then user_money.
            return new PayOrderBean(in.readInt(), in.readString());
        }

        @Override
        public PayOrderBean[] newArray(int size) {
            return new PayOrderBean[size];
        }
    };
}
