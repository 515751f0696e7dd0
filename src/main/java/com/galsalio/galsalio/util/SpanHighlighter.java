/*
 * Builds SpannableStrings in which every regex match in the source text is colored. A match gets
 * either a plain foreground color or a clickable span that reports to an IntValueListener. Each
 * method compiles its pattern or patterns, walks matcher.find() over the text and attaches one
 * span per match. An invalid pattern or any other exception inside the try is swallowed, and the
 * text comes back with whatever spans were set before the failure.
 */
package com.galsalio.galsalio.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SpanHighlighter {

    public static SpannableString highlightText(final int color, final String sourceStr, final String regularExpression) {
        SpannableString spannableString = new SpannableString(sourceStr);
        try {
            Pattern pattern = Pattern.compile(regularExpression);
            Matcher matcher = pattern.matcher(spannableString);
            // Matches do not overlap; for example "\\d+" over "a12b3" colors 1..3 ("12") and 4..5
            // ("3").
            while (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();
                // EXCLUSIVE_EXCLUSIVE keeps text inserted later at either edge from taking the
                // color.
                spannableString.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } catch (Exception ignored) {
        }
        return spannableString;
    }

    public static SpannableString highlightClickableText(final int color, final String sourceStr, final String regularExpression,
                                                         final IntValueListener listener) {
        SpannableString spannableString = new SpannableString(sourceStr);
        try {

            Pattern pattern = Pattern.compile(regularExpression);
            Matcher matcher = pattern.matcher(spannableString);
            while (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();
                // A new span per match, so each match is tappable on its own; a TextView only
                // dispatches these clicks when it has a movement method such as
                // LinkMovementMethod.
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        if (listener != null) {
                            // Every match reports the same value 1, so the listener cannot tell
                            // which match was tapped.
                            listener.onValue(1);
                        }
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        // super applies the link color and underline, then the given color
                        // replaces the link color while the underline stays.
                        super.updateDrawState(ds);
                        ds.setColor(color);
                    }
                }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } catch (Exception ignored) {
        }
        return spannableString;
    }

    public static SpannableString highlightTexts(final int color, final String sourceStr, final String[] regularExpression) {
        SpannableString spannableString = new SpannableString(sourceStr);
        try {

            // Patterns run in array order, and overlapping matches from different patterns each
            // get a span. A bad pattern ends the loop, skipping later patterns but keeping spans
            // from earlier ones.
            for (int i = 0; i < regularExpression.length; i++) {
                Pattern pattern = Pattern.compile(regularExpression[i]);
                Matcher matcher = pattern.matcher(spannableString);
                while (matcher.find()) {
                    int start = matcher.start();
                    int end = matcher.end();
                    spannableString.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }

        } catch (Exception ignored) {
        }
        return spannableString;
    }

}
