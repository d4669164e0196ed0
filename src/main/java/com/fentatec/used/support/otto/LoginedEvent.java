/*
 * Login notice that names its intended receiver. who holds the toString of the activity or
 * fragment concerned, and isMe compares against it. The class is Parcelable, but only who and type
 * are written, so userinfo is null after unparcelling.
 */
package com.fentatec.used.support.otto;

import android.os.Parcel;
import android.os.Parcelable;

import com.fentatec.used.network.model.Userinfo;
import com.fentatec.used.ui.base.BaseActivity;
import com.fentatec.used.ui.base.BaseFragment;

public class LoginedEvent implements Parcelable {

    public Userinfo userinfo;
    public int type;
    public String who;

    public final boolean isMe(BaseActivity activity) {
        // who must be non-null or this throws NullPointerException. The default Object.toString
        // includes an identity hash, so it tells instances apart unless overridden.
        return who.equals(activity.toString());
    }

    public final boolean isMe(BaseFragment fragment) {
        return who.equals(fragment.toString());
    }

    public LoginedEvent(String who, int type) {
        this.who = who;
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor: who, then type.
        dest.writeString(this.who);
        dest.writeInt(this.type);
    }

    protected LoginedEvent(Parcel in) {
        this.who = in.readString();
        this.type = in.readInt();
    }

    public static final Parcelable.Creator<LoginedEvent> CREATOR = new Parcelable.Creator<LoginedEvent>() {
        @Override
        public LoginedEvent createFromParcel(Parcel source) {
            return new LoginedEvent(source);
        }

        @Override
        public LoginedEvent[] newArray(int size) {
            return new LoginedEvent[size];
        }
    };
}
