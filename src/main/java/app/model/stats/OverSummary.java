/*
 * Parcelable record of three strings, score, name and over, passed through a Parcel in the order
 * name, score, over.
 */
package app.model.stats;

import android.os.Parcel;
import android.os.Parcelable;

public class OverSummary implements Parcelable {

	/**
	 * The platform looks up this static field to rebuild instances from a Parcel.
	 */
	public static final Creator<OverSummary> CREATOR = new Creator<OverSummary>() {
		@Override
		public OverSummary createFromParcel( Parcel in ) {
			 return new OverSummary( in );
		}

		public OverSummary[] newArray( int size ) {
			 return new OverSummary[size];
		}
	};

	public String score;
	public String name;
	public String over;

	/**
	 * Leaves all three fields null until they are set.
	 */
	public OverSummary() {
	}

	/**
	 * name is read before score, matching writeToParcel rather than the declaration
	 * order; change both methods together.
	 */
	public OverSummary( Parcel in ) {
		name = in.readString();
		this.score = in.readString();
		over = in.readString();
	}

	/**
	 * No file descriptors are written, so no content flags are reported.
	 */
	@Override
	public int describeContents() {
		 return 0;
	}

	@Override
	public void writeToParcel( Parcel parcel, int i ) {
		parcel.writeString( name );
		parcel.writeString( this.score );
		parcel.writeString( over );
	}

}
