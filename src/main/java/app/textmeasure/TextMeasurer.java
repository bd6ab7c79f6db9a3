/*
 * Lazily created singleton that estimates the space a TextView's text takes. Each result is capped
 * by the view's size minus insets: height uses only top and bottom, width only left and right. A
 * null view yields 0.
 */
package app.textmeasure;

import android.text.TextPaint;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TextMeasurer {
    private static TextMeasurer instance = null;

    private TextMeasurer() {
    }

    public static TextMeasurer getInstance() {
        // The outer test skips the lock once an instance exists; the inner test stops two threads
        // that both saw null from each creating one.
        if (instance == null) {
            synchronized (TextMeasurer.class) {
                if (instance == null) {
                    instance = new TextMeasurer();
                }
            }
        }
        return instance;
    }

    public float measureHeight(TextView tv, int top, int left, int right, int bottom){
        if(tv == null){
            return 0;
        }
        TextPaint tp = tv.getPaint();
        // Line height times line count: metrics top -20 and bottom 5 give 25 per line, so three
        // lines make 75, returned if the view offers 80.
        float heightFromPaint = (Math.abs(tp.getFontMetrics().bottom - tp.getFontMetrics().top)) * tv.getLineCount();

        float heightFromView = tv.getHeight() - top - bottom;
        return heightFromPaint > heightFromView ? heightFromView : heightFromPaint;
    }

    public float measureWidth(TextView tv, int top, int left, int right, int bottom){

        if(tv == null){
            return 0;
        }
        float widthFromPaint;
        String text = tv.getText().toString();
        if (text.contains("\n")) {
            // Limit -1 keeps trailing empty lines, so the list has at least two entries and
            // Collections.max never sees it empty.
            String[] lines = text.split("\n", -1);
            List<Float> widths = new ArrayList<>(lines.length);
            for (String line : lines) {
                widths.add(tv.getPaint().measureText(line));
            }
            widthFromPaint = Collections.max(widths);
        } else {
            widthFromPaint = tv.getPaint().measureText(tv.getText().toString());
        }

        float widthFromView = tv.getWidth() - left - right;
        return widthFromPaint > widthFromView ? widthFromView : widthFromPaint;
    }

}
