/*
 * Parcelable batting line for one player, filled from the JSON keys Name, OtherInfo, Run, Ball,
 * 4s, 6s and SR through Gson's SerializedName mapping; every figure stays a string as received.
 * The Parcel constructor reads the seven strings in the order writeToParcel writes them, so both
 * must change together.
 */
package app.model.stats;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class BattingScore implements Parcelable {

	@SerializedName("Name")
	public String name;

	@SerializedName("OtherInfo")
	public String otherInfo;

	@SerializedName("Run")
	public String runs;

	@SerializedName("Ball")
	public String balls;

	/**
	 * Java names cannot start with a digit, so the keys 4s and 6s map onto fours and sixes.
	 */
	@SerializedName("4s")
	public String fours;

	@SerializedName("6s")
	public String sixes;

	@SerializedName("SR")
	public String strikeRate;

	public static final Parcelable.Creator<BattingScore> CREATOR = new Parcelable.Creator<BattingScore>() {
		public BattingScore createFromParcel(final Parcel in) {
			return new BattingScore(in);
		}

		public BattingScore[] newArray(final int size) {
			return new BattingScore[size];
		}
	};

	/**
	 * Leaves all seven fields null until they are set.
	 */
	public BattingScore() {
	}

	public BattingScore(final Parcel in) {
		name = in.readString();
		otherInfo = in.readString();
		runs = in.readString();
		balls = in.readString();
		fours = in.readString();
		sixes = in.readString();
		strikeRate = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel parcel, final int i) {
		parcel.writeString(name);
		parcel.writeString(otherInfo);
		parcel.writeString(runs);
		parcel.writeString(balls);
		parcel.writeString(fours);
		parcel.writeString(sixes);
		parcel.writeString(strikeRate);
	}
}
