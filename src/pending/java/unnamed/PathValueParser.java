/*
 * Reads Lottie animation JSON into keyframe data. parse accepts either an array of keyframes, each
 * read by ValueParser and then passed to KeyframeUtils.setEndFrames, or a single bare value
 * wrapped as one keyframe. parseSplitPoint reads an object whose "k" entry is handed to parse,
 * while separate "x" and "y" entries become float series combined into a split-point keyframe;
 * string entries count as expressions and only raise a warning.
 */
package unnamed;

import android.graphics.PointF;
import android.util.JsonReader;
import android.util.JsonToken;

import com.airbnb.lottie.LottieComposition;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PathValueParser {

    public static KeyframeData parse(JsonReader reader,
                                                   LottieComposition composition) throws IOException {
        List keyframes = new ArrayList<>();

        // An opening array means several keyframes; anything else is treated as a single static
        // value.
        if (reader.peek() == JsonToken.BEGIN_ARRAY) {
            reader.beginArray();
            while (reader.hasNext()) {
                keyframes.add(ValueParser.parse(reader, composition));
            }
            reader.endArray();
            // Runs after the array is closed, with the complete keyframe list.
            KeyframeUtils.setEndFrames(keyframes);
        } else {
            keyframes.add(new Keyframe(JsonValueReader.parse(reader, FloatParser.parse())));
        }

        return new KeyframeData(keyframes);
    }

    /**
     * Parses either a combined value under "k" or separate "x" and "y" values.
     */
    static KeyframePair<PointF, PointF> parseSplitPoint(
            JsonReader reader,
            LottieComposition composition) throws IOException {
        boolean hasExpression = false;
        FloatSeries xSeries = null;
        FloatSeries ySeries = null;
        KeyframeData keyframeData = null;

        reader.beginObject();
        while (reader.peek() != JsonToken.END_OBJECT) {
            switch (reader.nextName()) {
                case "x":
                    // A string here is an expression, which is skipped rather than parsed, leaving
                    // that series null.
                    if (reader.peek() == JsonToken.STRING) {
                        reader.skipValue();
                        hasExpression = true;
                    } else {
                        xSeries = PointValueParser.parse(reader, composition);
                    }
                    break;
                case "y":
                    if (reader.peek() == JsonToken.STRING) {
                        reader.skipValue();
                        hasExpression = true;
                    } else {
                        ySeries = PointValueParser.parse(reader, composition);
                    }
                    break;
                case "k":
                    keyframeData = parse(reader, composition);
                    break;
                default:
                    reader.skipValue();
            }
        }
        reader.endObject();

        if (hasExpression) {
            composition.addWarning("Lottie doesn't support expressions.");
        }

        // A "k" entry takes precedence: when present, any x or y series read alongside it are
        // discarded.
        if (keyframeData != null) {
            return keyframeData;
        }

        return new SplitPointKeyframe(xSeries, ySeries);
    }

}
