package app.model.stats;

import android.os.Parcel;
import android.os.Parcelable;

public class OverSummary implements Parcelable {

	public static final Creator<OverSummary> CREATOR = new Creator<OverSummary>() {
		@Override
		public OverSummary createFromParcel( Parcel in ) {
			 return new OverSummary( in );
		}

		public OverSummary[] newArray( int size ) {
			 return new OverSummary[size];
		}
	};

	public String bowlerName;
	public String overNumber;
	public String runsConceded;

	public OverSummary() {
	}

	/**
	 * overNumber is read before bowlerName, matching writeToParcel rather than the declaration
	 * order; change both methods together.
	 */
	public OverSummary( Parcel in ) {
		overNumber = in.readString();
		this.bowlerName = in.readString();
		runsConceded = in.readString();
	}

	@Override
	public int describeContents() {
		 return 0;
	}

	@Override
	public void writeToParcel( Parcel parcel, int i ) {
		parcel.writeString( overNumber );
		parcel.writeString( this.bowlerName );
		parcel.writeString( runsConceded );
	}

}
