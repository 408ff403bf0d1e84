package app.model.session;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class SessionSettings implements Parcelable {

	public int count;
	public String name;
	public String label;
	public String type;
	public String code;
	public boolean isEnabled;
	public boolean isVisible;
	public boolean isSelected;

	/**
	 * Reads mirror writeToParcel: count, four strings, then three flags stored as one byte each,
	 * where any nonzero byte reads as true.
	 */
	protected SessionSettings( final Parcel in ) {
		count = in.readInt();
		name = in.readString();
		label = in.readString();
		type = in.readString();
		code = in.readString();
		isEnabled = in.readByte() != 0;
		isVisible = in.readByte() != 0;
		isSelected = in.readByte() != 0;
	}

	public SessionSettings() {
	}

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
		dest.writeString( name );
		dest.writeString( label );
		dest.writeString( type );
		dest.writeString( code );
		// Each flag is written as byte 1 or 0; the constructor turns it back into a boolean with
		// != 0.
		dest.writeByte( (byte) (isEnabled ? 1 : 0) );
		dest.writeByte( (byte) (isVisible ? 1 : 0) );
		dest.writeByte( (byte) (isSelected ? 1 : 0) );
	}
}
