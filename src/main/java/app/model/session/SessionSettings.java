/*
 * Parcelable holder for session settings: a count, two team names, match detail and overs text,
 * and three flags. Fields are written and read in one fixed order (an int, four strings, then
 * three bytes), so writeToParcel and the Parcel constructor must change together.
 */
package app.model.session;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class SessionSettings implements Parcelable {

	public int count;
	public String team1Name;
	public String team2Name;
	public String matchDetail;
	public String matchOver;
	public boolean isEnabled;
	public boolean isShowFlag;
	public boolean isToss;

	protected SessionSettings( final Parcel in ) {
		count = in.readInt();
		team1Name = in.readString();
		team2Name = in.readString();
		matchDetail = in.readString();
		matchOver = in.readString();
		// Any nonzero byte reads as true; writeToParcel writes only 1 or 0.
		isEnabled = in.readByte() != 0;
		isShowFlag = in.readByte() != 0;
		isToss = in.readByte() != 0;
	}

	/**
	 * Leaves count at 0, strings null and flags false until they are set.
	 */
	public SessionSettings() {
	}

	/**
	 * The platform rebuilds instances through this field, using the protected Parcel constructor.
	 */
	public static final Creator<SessionSettings> CREATOR = new Creator<SessionSettings>() {
		@Override
		public SessionSettings createFromParcel( final Parcel in ) {
			return new SessionSettings( in );
		}

		@Override
		public SessionSettings[] newArray( final int size ) {
			return new SessionSettings[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel( final Parcel dest, final int flags ) {
		Intrinsics.checkNotNullParameter( dest, "dest" );
		dest.writeInt( count );
		dest.writeString( team1Name );
		dest.writeString( team2Name );
		dest.writeString( matchDetail );
		dest.writeString( matchOver );
		dest.writeByte( (byte) (isEnabled ? 1 : 0) );
		dest.writeByte( (byte) (isShowFlag ? 1 : 0) );
		dest.writeByte( (byte) (isToss ? 1 : 0) );
	}
}
