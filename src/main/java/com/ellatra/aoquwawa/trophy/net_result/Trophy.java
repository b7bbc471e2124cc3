/*
 * Holds one trophy entry and carries it between Activities as a Parcelable. writeToParcel writes
 * the nine fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads
 * them back in that same order. After creation, only ischeck can change, through setIscheck.
 */
package com.ellatra.aoquwawa.trophy.net_result;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One kind of doll the user holds: total caught, change_num already exchanged or shipped, and
 * what one exchanges for. type 1 is a big doll. Parcelable, since a selection travels between
 * screens as "data_ss".
 */
public class Trophy implements Parcelable {
    private String name;
    private String img;
    private int type;
    private int total;
    private int change_num;
    private int change_score;
    private int change_coins;
    private int sum;
    private boolean ischeck;

    /**
     * Reads strictly in writeToParcel's order: adding, removing or moving a field on one side only
     * would shift every later value into the wrong field.
     */
    protected Trophy(Parcel in) {
        name = in.readString();
        img = in.readString();
        type = in.readInt();
        total = in.readInt();
        change_num = in.readInt();
        change_score = in.readInt();
        change_coins = in.readInt();
        sum = in.readInt();
        // The boolean travels as one byte, and any non-zero value reads back as true.
        ischeck = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(img);
        dest.writeInt(type);
        dest.writeInt(total);
        dest.writeInt(change_num);
        dest.writeInt(change_score);
        dest.writeInt(change_coins);
        dest.writeInt(sum);
        dest.writeByte((byte) (ischeck ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are written into the parcel.
        return 0;
    }

    /**
     * Android needs this static CREATOR to rebuild Trophy objects, for example when
     * ExchangeActivity calls getParcelableArrayListExtra.
     */
    public static final Creator<Trophy> CREATOR = new Creator<Trophy>() {
        @Override
        public Trophy createFromParcel(Parcel in) {
            return new Trophy(in);
        }

        @Override
        public Trophy[] newArray(int size) {
            return new Trophy[size];
        }
    };

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public int getType() {
        return type;
    }

    public int getTotal() {
        return total;
    }

    public int getChange_num() {
        return change_num;
    }

    public int getChange_score() {
        return change_score;
    }

    public int getChange_coins() {
        return change_coins;
    }

    public int getSum() {
        return sum;
    }

    public boolean ischeck() {
        return ischeck;
    }

    public void setIscheck(boolean ischeck) {
        this.ischeck = ischeck;
    }
}
