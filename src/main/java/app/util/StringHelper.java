/*
 * Static helpers that build strings by + concatenation or by appending to a caller's
 * StringBuilder. A few end in a side effect: logging a warning, setting a TextView's text, or
 * asking Firebase Storage for a download URL. Helpers given a builder change it in place, so the
 * appended text stays after the call. Some check a value with Kotlin's Intrinsics, which throws
 * with the given message when the value is null.
 */
package app.util;

import android.net.Uri;
import android.util.JsonReader;
import android.util.Log;

import com.google.android.material.textview.MaterialTextView;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.storage.StorageReference;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import org.xmlpull.v1.XmlPullParser;

public class StringHelper {
    /**
     * Logs the builder's whole content, including anything already in it, at warning level. For
     * example, an empty builder with "a", "b" and "c" logs "abc".
     */
    public static void logWarning(StringBuilder sb, String first, String second, String third, String tag) {
        sb.append(first);
        sb.append(second);
        sb.append(third);
        Log.w(tag, sb.toString());
    }

    /**
     * Formats with only the first count args, because Arrays.copyOf drops the rest or pads with
     * nulls. So args ["x","y","z"], count 2 and "%s-%s" give "x-y". A negative count throws.
     */
    public static void formatAndSetText(Object[] args, int count, String format, String message, MaterialTextView textView) {
        String formatted = String.format(format, Arrays.copyOf(args, count));
        Intrinsics.checkNotNullExpressionValue(formatted, message);
        textView.setText(formatted);
    }

    /**
     * getData is null when the snapshot's document doesn't exist, and checkNotNull then throws
     * instead of returning false.
     */
    public static boolean mapContainsKey(DocumentSnapshot source, String key) {
        Map<String, Object> data = source.getData();
        Intrinsics.checkNotNull(data);
        return data.containsKey(key);
    }

    /**
     * The reader must be positioned at a property name inside an object, or nextName throws.
     * Reading the name advances the reader past it.
     */
    public static String readName(JsonReader jsonReader) throws IOException {
        String nextName = jsonReader.nextName();
        nextName.hashCode();
        return nextName;
    }

    /**
     * Writes the simple name twice around separator, then suffix: String.class with ":" and ";"
     * appends "String:String;".
     */
    public static String appendClassNames(Class<?> cls, StringBuilder sb, String separator, String suffix) {
        sb.append(cls.getSimpleName());
        sb.append(separator);
        sb.append(cls.getSimpleName());
        sb.append(suffix);
        return sb.toString();
    }

    public static String concatInt(String prefix, int value) {
        return prefix + value;
    }

    public static String concatIntString(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }

    public static String concatTwoInts(String prefix, int first, String separator, int second) {
        return prefix + first + separator + second;
    }

    /**
     * Value 5, start 2, scale 3 and offset 1 give (5 - 2) * 3 + 1 = 10.
     */
    public static float lerp(float value, float start, float scale, float offset) {
        return (value - start) * scale + offset;
    }

    /**
     * Multiplies first, then divides with truncation toward zero, so 7, 3, 2, 1 gives 21 / 2 = 10,
     * plus 1 = 11. value * multiplier can overflow int before the division, and a divisor of 0
     * throws ArithmeticException.
     */
    public static int scaleInt(int value, int multiplier, int divisor, int offset) {
        return (value * multiplier) / divisor + offset;
    }

    public static String concatLong(String prefix, long value) {
        return prefix + value;
    }

    public static String concatUri(String prefix, Uri uri) {
        return prefix + uri;
    }

    /**
     * A null obj is appended as the text null, so ("id=", null) gives "id=null".
     */
    public static String concat(String prefix, Object obj) {
        return prefix + obj;
    }

    public static String concatTwo(String first, String second) {
        return first + second;
    }

    public static String concatThree(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * value and name go only to the null check, and the returned string uses just the last three
     * arguments.
     */
    public static String concatFour(String value, String name, String first, String second, String third) {
        Intrinsics.checkNotNullParameter(value, name);
        return first + second + third;
    }

    public static String concatType(String prefix, Type type) {
        return prefix + type;
    }

    public static String appendIntString(StringBuilder sb, int value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static String appendTwoStrings(StringBuilder sb, String first, String second) {
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }

    /**
     * The whole builder content after suffix becomes the child path, so a builder holding "logos/"
     * plus "team.png" asks for "logos/team.png". The returned task completes later with the URL,
     * or fails when no object is stored at that path.
     */
    public static Task<Uri> appendAndGetRef(StringBuilder sb, String suffix, StorageReference reference, String message) {
        sb.append(suffix);
        StorageReference child = reference.child(sb.toString());
        Intrinsics.checkNotNullExpressionValue(child, message);
        return child.getDownloadUrl();
    }

    public static String appendThree(StringBuilder sb, String first, String second, String third) {
        sb.append(first);
        sb.append(second);
        sb.append(third);
        return sb.toString();
    }

    public static String appendPositionDescription(XmlPullParser xmlPullParser, StringBuilder sb, String suffix) {
        sb.append(xmlPullParser.getPositionDescription());
        sb.append(suffix);
        return sb.toString();
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder().append(text);
    }

    public static StringBuilder newBuilderWithInt(String prefix, int value, String suffix) {
        return new StringBuilder().append(prefix).append(value).append(suffix);
    }

    public static StringBuilder newBuilderTwo(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    public static StringBuilder newBuilderThree(String first, String second, String third) {
        return new StringBuilder().append(first).append(second).append(third);
    }

    /**
     * capacity only presizes the builder and never changes the result, so (8, "over ", 3) gives
     * "over 3". A negative capacity throws.
     */
    public static String buildWithCapacity(int capacity, String text, int value) {
        return new StringBuilder(capacity).append(text).append(value).toString();
    }

    public static void appendFour(StringBuilder sb, String first, String second, String third, String fourth) {
        sb.append(first);
        sb.append(second);
        sb.append(third);
        sb.append(fourth);
    }
}
