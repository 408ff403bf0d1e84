/*
 * Parcelable record of six strings (name, overs, maidens, runs, wickets and economy), each kept as
 * text rather than a number. The Parcel constructor reads them in the order writeToParcel writes
 * them, so the two must change together.
 */
package app.model.stats;

import android.os.Parcel;
import android.os.Parcelable;

public class ScoreSummary implements Parcelable {

	/**
	 * Rebuilds an instance through the public Parcel constructor.
	 */
	public static final Parcelable.Creator<ScoreSummary> CREATOR = new Parcelable.Creator<ScoreSummary>() {
		@Override
		public ScoreSummary createFromParcel(final Parcel in) {
			return new ScoreSummary(in);
		}

		public ScoreSummary[] newArray(final int size) {
			return new ScoreSummary[size];
		}
	};

	public String name;

	public String overs;

	public String maidens;

	public String runs;

	public String wickets;

	public String economy;

	/**
	 * Leaves all six fields null until they are set.
	 */
	public ScoreSummary() {
	}

	public ScoreSummary(final Parcel in) {
		name = in.readString();
		overs = in.readString();
		maidens = in.readString();
		runs = in.readString();
		wickets = in.readString();
		economy = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel parcel, final int i) {
		parcel.writeString(name);
		parcel.writeString(overs);
		parcel.writeString(maidens);
		parcel.writeString(runs);
		parcel.writeString(wickets);
		parcel.writeString(economy);
	}
}
