/*
 * Parcelable holder for one innings of a scoreboard: team name, innings title, over status,
 * extras, and lists of batting, bowling and wicket rows. The parcel constructor must read the
 * fields in exactly the order writeToParcel writes them, four strings and then three typed lists.
 */
package app.model.stats

import android.os.Parcel
import android.os.Parcelable

class ScoreBoardModel() : Parcelable {
    @JvmField
    var teamName: String? = null
    var inningsTitle: String? = null
    var overStatus: String? = null
    @JvmField
    var extras: String? = null
    @JvmField
    var scoreDataList = ArrayList<BattingScore?>()
    @JvmField
    var bowlersList = ArrayList<ScoreSummary?>()
    @JvmField
    var wicketsList = ArrayList<OverSummary?>()

    constructor(parcel: Parcel) : this() {
        teamName = parcel.readString()
        inningsTitle = parcel.readString()
        overStatus = parcel.readString()
        extras = parcel.readString()
        // readTypedList fills the lists already created by the initializers, using each element
        // type's CREATOR.
        parcel.readTypedList(scoreDataList, BattingScore.CREATOR)
        parcel.readTypedList(bowlersList, ScoreSummary.CREATOR)
        parcel.readTypedList(wicketsList, OverSummary.CREATOR)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(teamName)
        parcel.writeString(inningsTitle)
        parcel.writeString(overStatus)
        parcel.writeString(extras)
        parcel.writeTypedList(scoreDataList)
        parcel.writeTypedList(bowlersList)
        parcel.writeTypedList(wicketsList)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ScoreBoardModel> {
            override fun createFromParcel(parcel: Parcel): ScoreBoardModel {
                return ScoreBoardModel(parcel)
            }

            override fun newArray(size: Int): Array<ScoreBoardModel?> {
                // Returns an array of nulls for the framework to fill.
                return arrayOfNulls(size)
            }
        }
    }
}
